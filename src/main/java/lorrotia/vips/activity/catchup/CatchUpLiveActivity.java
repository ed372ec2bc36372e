/*
 * Builds a landscape, fullscreen catch-up screen for one category taken from the launching intent,
 * titles it with that category's name, lays out a two-column grid and starts LoadCategoriesTask as
 * the last step of onCreate. items, recyclerView and emptyContainer are assigned in onCreate.
 * updateEmptyState reads all three to show either the grid or a no-data view, so it must not run
 * earlier. onDestroy cancels the progress dialog if it is still showing, and onKeyDown consumes
 * Back and Home.
 */
package lorrotia.vips.activity.catchup;

import actions.LoadState;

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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lorrotia.vips.R;

import util.ActivityUtils;

import clicks.ActivityClickListener;

import views.RecyclerUtils;


import handlers.ClickHandler;

import listeners.CatchUpLiveLoadCallback;

public class CatchUpLiveActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public NetworkHelper progressDialog;
    public ArrayList items;
    public MultiPurposeHolder helper;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    /**
     * Holds "0" only until onCreate replaces it with the intent's cat_id extra.
     */
    public String categoryId = "0";
    public MultiPurposeHolder loader;
    public LoadState loadState;

    public final ClickHandler actionHandler = new ClickHandler(this, 9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ActivityUtils.applyFullscreen(this);
        ActivityUtils.keepScreenOn(this);
        ActivityUtils.setupNavigation(this);

        findViewById(R.id.transparent_view).setBackgroundResource(ActivityUtils.getBackgroundRes(this)); // Apply background

        findViewById(R.id.toolbar_back)
                .setOnClickListener(new ActivityClickListener(this, 25));

        if (ActivityUtils.isTelevision(this))
            findViewById(R.id.toolbar_back).setVisibility(View.GONE);

        // getStringExtra gives null when the extra is absent, so a missing cat_id replaces the "0"
        // default with null, and a missing cat_name appears as the text null in the title.
        categoryId = getIntent().getStringExtra("cat_id");
        // The title is the catch_up string, then " | ", then this name.
        String categoryName = getIntent().getStringExtra("cat_name");
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.catch_up) + " | " + categoryName);

        progressDialog = new NetworkHelper(this);
        helper = new MultiPurposeHolder(this, 3);
        // Only loader receives a load callback; helper is built with the same arguments but
        // without one.
        loader = new MultiPurposeHolder(this, 3, new CatchUpLiveLoadCallback(this));
        items = new ArrayList<>();

        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.rv_catch_up);

        int columnCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        // Repeats the span count from the constructor, so the grid keeps two columns.
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerUtils.applyDefaults(recyclerView);
        recyclerView.setHasFixedSize(true);

        // Started last, once items, both holders and the views are assigned.
        new LoadCategoriesTask(this, 7).execute();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_catch_up;
    }

    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On a television, focus moves into the grid so the D-pad can move through the items
            // at once.
            if (ActivityUtils.isTelevision(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing before adding leaves a single placeholder even when the empty case runs
            // several times.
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
