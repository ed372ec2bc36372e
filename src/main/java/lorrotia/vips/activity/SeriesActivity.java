/*
 * Shows one series as a list of seasons beside a paged grid of episodes, in landscape. onCreate
 * wires both RecyclerViews and posts DelayedAction code 1 with zero delay, so it runs only after
 * onCreate returns. selectSeason cancels any running LoadEpisodesTask, clears episodeItems, maps
 * the season code to sortType and posts DelayedAction code 2. loadEpisodes starts a new task from
 * the current pageIndex, seasonId and sortType, reporting through LoadCallback. The helper objects
 * receive this activity, and the public fields hold the state between these calls.
 * updateEmptyState swaps the grid for a not-found view when episodeItems is empty.
 */
package lorrotia.vips.activity;

import lorrotia.vips.R;

import adapter.SeasonAdapter;
import adapter.SeriesAdapter;

import app.holder.MultiPurposeHolder;

import base.BaseActivity;

import tasks.LoadEpisodesTask;

import item.SeriesItem;

import util.ActivityUtils;

import dialog.NetworkHelper;

import helper.LoadingDialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import views.RecyclerUtils;

import ui.ActivityCallback;
import ui.ClickAction;
import ui.DelayedAction;
import ui.LoadCallback;
import ui.ScrollListener;
import ui.SelectAction;

public class SeriesActivity extends BaseActivity {

    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------
    public static final int  DEFAULT_PAD     = 0;

    // ---------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------
    public NetworkHelper loadingDialog;
    /**
     * Holds the inflated not-found view. updateEmptyState clears it and fills it again.
     */
    public FrameLayout   emptyContainer;

    /**
     * episodeRecycler shows the episode grid, and seasonRecycler shows the vertical list of
     * seasons.
     */
    public RecyclerView  episodeRecycler, seasonRecycler;

    public SeriesAdapter       seriesAdapter;
    public SeasonAdapter listAdapter;

    /**
     * Backs the episode grid. selectSeason empties it before each reload, and updateEmptyState
     * tests it.
     */
    public ArrayList<Object> episodeItems;
    /**
     * Has one entry per season. Both selectedIndex and the index passed to selectSeason point into
     * this list.
     */
    public ArrayList<SeriesItem> seriesItems;

    public MultiPurposeHolder adHelper;

    /**
     * loading becomes TRUE when a season change starts a reload.
     */
    public Boolean loading = false, fromCache = false;
    public Boolean hasError = false;
    /**
     * pageIndex starts at 1 and is passed to each LoadEpisodesTask. selectSeason sets sortType
     * from the season code.
     */
    public int             pageIndex       = 1,
                            sortType    = 0;

    /**
     * Starts at 1, not 0. If openSelectedSeries runs before any selection, it reads the second
     * entry of seriesItems, so that list must then hold at least two entries.
     */
    public int        selectedIndex = 1;
    /**
     * Stays "0" until selectSeason copies the chosen entry's seasonId.
     */
    public String      seasonId    =  "0";
    
    /**
     * Kept so that a later season selection, or onDestroy, can cancel the task that is still
     * running.
     */
    public LoadEpisodesTask loadTask;
    public ProgressBar progressBar;

    public final ActivityCallback seriesCallback = new ActivityCallback(this, 7);

    // ---------------------------------------------------------------
    // Overrides
    // ---------------------------------------------------------------

    @Override
    public final int getLayoutId() {
        return R.layout.act_series;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the screen orientation to landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupDisplay(this);

        ActivityUtils.applyLocale(this);

        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(getString(R.string.series));

        View container = findViewById(R.id.theme_bg);

        container.setBackgroundResource(ActivityUtils.getBackgroundRes(this));

        View btnBack = findViewById(R.id.header_back);
        btnBack.setOnClickListener(new ClickAction(this, 0));

        // On television the on-screen back button is hidden, and the remote's BACK key finishes
        // the screen through onKeyDown.
        if (ActivityUtils.isTelevision(this)) {
            btnBack.setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.loading_dialog);
        emptyContainer = findViewById(R.id.empty_container);

        episodeRecycler = findViewById(R.id.list_recycler);
        seasonRecycler = findViewById(R.id.season_recycler);

        loadingDialog = new NetworkHelper(this);

        adHelper = new MultiPurposeHolder(this, 3, new SelectAction(this, 1));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // The span count is replaced before layout: 6 columns on television, 5 elsewhere. The
        // constructor's 1 is never used.
        layoutManager.setSpanCount(ActivityUtils.isTelevision(this) ? 6 : 5);

        episodeRecycler.setLayoutManager(layoutManager);
        RecyclerUtils.applyDefaults(episodeRecycler);
        episodeRecycler.setHasFixedSize(true);
        // The scroll listener gets the grid's own layout manager, so it must stay the same
        // instance passed to setLayoutManager above.
        episodeRecycler.addOnScrollListener(new ScrollListener(this, layoutManager, 6));

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);

        seasonRecycler.setLayoutManager(layoutManager2);
        RecyclerUtils.applyDefaults(seasonRecycler);
        seasonRecycler.setHasFixedSize(true);

        View btnPrevious = findViewById(R.id.btn_previous);
        btnPrevious.setOnClickListener(new ClickAction(this, 1));
        
        View btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new ClickAction(this, 2));

        // Initialize the item lists
        episodeItems = new ArrayList<>();
        seriesItems = new ArrayList<>();

        // With zero delay, DelayedAction code 1 runs on a later main-thread turn, after onCreate
        // has finished and both lists exist.
        new Handler().postDelayed(new DelayedAction(this, 1), DEFAULT_PAD);
    }

    @Override
    public final void onDestroy() {
        // A dialog that is still showing is cancelled before the activity is torn down.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // A load still running is cancelled, so it does not outlive the screen.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            if (keyCode == android.view.KeyEvent.KEYCODE_HOME) {
                ActivityUtils.goHome(this);
                return true;
            } else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                // HOME goes through ActivityUtils.goHome. BACK finishes this screen directly, with
                // no confirmation step.
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---------------------------------------------------------------
    // Custom
    // ---------------------------------------------------------------

    public final void openSelectedSeries() {
        // An unlocked entry posts DelayedAction code 0 with no delay. A locked entry opens a
        // LoadingDialog with the index and SelectAction code 4 instead.
        SeriesItem seriesItem = seriesItems.get(selectedIndex);
        if (!ActivityUtils.isLocked(seriesItem.lockCode)) {
            new Handler().postDelayed(new DelayedAction(this, 0), DEFAULT_PAD);
        } else {
            new LoadingDialog(this, selectedIndex, new SelectAction(this, 4));
        }
    }

    public final void selectSeason(int index) {
        // Out-of-range indices are ignored, leaving the selection, the list and any running task
        // untouched. For example, with 3 seasons, an index of 3 or -1 does nothing.
        if ((index >= 0 && index < seriesItems.size())) {
            selectedIndex = index;
            seasonId = seriesItems.get(selectedIndex).seasonId;

            listAdapter.select(index);

            // The previous season's task is cancelled before the list is cleared, so the reload
            // starts from an empty list.
            if (loadTask != null) {
                loadTask.cancel(true);
            }

            loading = Boolean.TRUE;

            if (!episodeItems.isEmpty()) {
                episodeItems.clear();
            }
            
            // This null check covers the case where no episode adapter has been attached yet.
            if (seriesAdapter != null) {
                seriesAdapter.notifyDataSetChanged();
            }

            // This is the same value just stored in seasonId. Codes "01", "02" and "03" map to
            // sortType 1, 2 and 3. Any other code, such as "04" or "0", gives 0. Switching on a
            // null String throws NullPointerException.
            String seasonCode = seriesItems.get(index).seasonId;

            switch (seasonCode) {
                case "01":
                    sortType = 1;
                    break;
                case "02":
                    sortType = 2;
                    break;
                case "03":
                    sortType = 3;
                    break;
                default:
                    sortType = 0;
                    break;
            }

            // The reload is deferred through DelayedAction code 2, which runs after this method
            // returns.
            new Handler().postDelayed(new DelayedAction(this, 2), DEFAULT_PAD);
        }

    }

    public final void updateEmptyState() {
        // A non-empty list shows the grid. An empty list hides the grid and shows a freshly
        // inflated not-found view.
        if (!episodeItems.isEmpty()) {
            episodeRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {

            episodeRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Children are removed first, so repeated calls leave a single not-found view rather
            // than a stack of them.
            emptyContainer.removeAllViews();

            // Inflate the empty state layout
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the root layout parameters of this layout are ignored and the
            // container's defaults apply.
            View view = inflater.inflate(R.layout.view_not_data_found, null);
            emptyContainer.addView(view);
        }
    }

    public final void loadEpisodes() {
        // Each call replaces loadTask with a new task, so a task is never executed twice. loadTask
        // is not cancelled here; selectSeason cancels it before calling in.
        loadTask = new LoadEpisodesTask(this, pageIndex, seasonId, sortType, new LoadCallback(this, 1));
        loadTask.execute();
    }

}
