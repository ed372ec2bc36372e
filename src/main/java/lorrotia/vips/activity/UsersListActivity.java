/*
 * Lists users in a two-column grid in landscape. onCreate prepares the grid and immediately starts
 * LoadCategoriesTask code 4 against this activity. The refresh button passes its clicks to
 * ActivityClickListener code 21. updateEmptyState shows the grid when userItems has entries, and
 * otherwise shows an inflated empty-users view and moves television focus to the refresh button.
 * Back, by key or system callback, asks for exit confirmation. onDestroy cancels a loading dialog
 * that is still showing before teardown.
 */
package lorrotia.vips.activity;

import lorrotia.vips.R;

import clicks.ActivityClickListener;

import app.holder.MultiPurposeHolder;

import base.BaseActivity;

import util.ActivityUtils;

import loaders.LoadCategoriesTask;

import dialog.NetworkHelper;

import helper.LoadingDialog;

import exit.ExitHelper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import views.RecyclerUtils;

public class UsersListActivity extends BaseActivity {

    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------
    public static final int  DEFAULT_PAD     = 0;

    // ---------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------
    public FrameLayout emptyContainer;

    public RecyclerView userRecycler;

    /**
     * updateEmptyState tests this list to choose between the grid and the empty-users view.
     */
    public ArrayList userItems;
    public NetworkHelper loadingDialog;

    public MultiPurposeHolder userHelper;
    public LoadingDialog prefsHelper;

    // ---------------------------------------------------------------
    // Overrides
    // ---------------------------------------------------------------

    @Override
    public final int getLayoutId() {
        return R.layout.act_users_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the screen orientation to landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupDisplay(this);

        ActivityUtils.applyLocale(this);

        View container = findViewById(R.id.theme_bg);

        container.setBackgroundResource(ActivityUtils.getBackgroundRes(this));

        userHelper = new MultiPurposeHolder(this, 3);
        prefsHelper = new LoadingDialog(this);

        loadingDialog = new NetworkHelper(this);

        // Initialize the list of users
        userItems = new ArrayList<>();

        emptyContainer = findViewById(R.id.empty_container);

        userRecycler = findViewById(R.id.list_recycler);

        // Two columns. The constructor's 2 and setSpanCount(2) must change together.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        layoutManager.setSpanCount(2);
        userRecycler.setLayoutManager(layoutManager);
        RecyclerUtils.applyDefaults(userRecycler);
        userRecycler.setHasFixedSize(true);

        // Started at the end of setup, so userItems, emptyContainer and the grid are already
        // assigned when the task, which receives this activity, begins.
        new LoadCategoriesTask(this, 4).execute();

        View btnRefresh = findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(new ActivityClickListener(this, 21));
    }


    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            // BACK is handled on key-down and shows the exit confirmation, like onBackPressed.
            // Other keys fall through.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                ExitHelper.confirmExit(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        ExitHelper.confirmExit(this);
    }

    @Override
    public final void onDestroy() {
        // A dialog that is still showing is cancelled before the activity goes away.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------
    // Custom
    // ---------------------------------------------------------------

    public final void updateEmptyState() {
        // Any entries make the grid visible and hide the empty container.
        if (!userItems.isEmpty()) {
            userRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            userRecycler.setVisibility(View.GONE);

            emptyContainer.setVisibility(View.VISIBLE);

            if (ActivityUtils.isTelevision(this)) {
                // With the grid hidden on television, focus goes to the refresh button so the
                // remote has a target.
                findViewById(R.id.btn_refresh).requestFocus();
            }

            // Children are removed before inflating, so repeated calls leave a single empty-users
            // view.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the root layout parameters of this layout are ignored and the
            // container's defaults apply.
            View view = inflater.inflate(R.layout.view_empty_users, null);

            emptyContainer.addView(view);
        }
    }
}
