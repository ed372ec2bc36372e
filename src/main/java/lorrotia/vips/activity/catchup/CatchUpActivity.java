/*
 * Builds a landscape, fullscreen catch-up screen that keeps the display on, lays out a two-column
 * grid, and starts LoadCategoriesTask as the last step of onCreate. updateEmptyState shows either
 * the grid or an inflated no-data view, depending on whether items is empty. It reads items,
 * recyclerView and emptyContainer, so it must not run before onCreate has assigned them. onDestroy
 * cancels the progress dialog if it is still showing, and onKeyDown consumes Back and Home.
 */
package lorrotia.vips.activity.catchup;

import app.holder.MultiPurposeHolder;

import base.BaseActivity;

import loaders.LoadCategoriesTask;

import dialog.NetworkHelper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lorrotia.vips.R;

import util.ActivityUtils;

import clicks.ActivityClickListener;

import adapters.DataHolder;

import views.RecyclerUtils;


import handlers.ClickHandler;

import listeners.CatchUpLoadCallback;

public class CatchUpActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public NetworkHelper progressDialog;
    public FrameLayout emptyContainer;
    public MultiPurposeHolder loader;
    public MultiPurposeHolder helper;
    public DataHolder dataHolder;
    public RecyclerView recyclerView;
    public ArrayList items;

    public final ClickHandler actionHandler = new ClickHandler(this, 8);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ActivityUtils.applyFullscreen(this);
        ActivityUtils.keepScreenOn(this);
        ActivityUtils.setupNavigation(this);

        findViewById(R.id.transparent_view).setBackgroundResource(ActivityUtils.getBackgroundRes(this)); // Apply background

        findViewById(R.id.toolbar_back)
                .setOnClickListener(new ActivityClickListener(this, 23));

        // On a television the toolbar back button is hidden, so leaving the screen relies on the
        // Back key, which onKeyDown handles.
        if (ActivityUtils.isTelevision(this))
            findViewById(R.id.toolbar_back).setVisibility(View.GONE);

        progressDialog = new NetworkHelper(this);
        helper = new MultiPurposeHolder(this, 3);
        loader = new MultiPurposeHolder(this, 3, new CatchUpLoadCallback(this));
        // Created before the task at the end of onCreate starts, so items is not null by the time
        // the load begins.
        items = new ArrayList<>();

        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.rv_catch_up);

        int columnCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        // Sets the same span count the constructor already received, so the grid has two columns.
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerUtils.applyDefaults(recyclerView);
        recyclerView.setHasFixedSize(true);

        // Started last, after items, both holders and both views are assigned.
        new LoadCategoriesTask(this, 5).execute();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_catch_up;
    }

    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On a television, focus moves into the grid so the remote's D-pad can move through
            // the items at once.
            if (ActivityUtils.isTelevision(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps a single placeholder: two empty calls in a row still leave one
            // child, not two.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View root = inflater.inflate(R.layout.view_not_data_found, null);
            root.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
            emptyContainer.addView(root);
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still on screen is cancelled before super.onDestroy, so its window does not
        // outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return super.onKeyDown(keyCode, event);

        // Handle Back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        // Handle Home button
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ActivityUtils.goHome(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
