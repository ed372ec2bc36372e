/*
 * Drives an EPG screen: onCreate sets up two vertical lists, starts LoadEpgTask and shows a
 * banner. The sections list only grows, at its end. loadStreamData appends a logo section for the
 * channel at currentChannelIndex and, when online, requests that stream's data table. showListings
 * appends a listings section and builds the EpgAdapter while epgAdapter is still null; otherwise
 * it reports one inserted row. It then scrolls to the newest section.
 */
package lorrotia.vips.activity.epg;

import adapter.DnsAdapter;

import http.MultipartBody;

import app.holder.MultiPurposeHolder;

import base.BaseActivity;

import epg.EpgAdapter;
import epg.Section;

import config.EpgConstants;

import helper.LoadingDialog;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

import lorrotia.vips.R;

import models.ChannelItem;
import models.ListingItem;

import util.ActivityUtils;

import clicks.ActivityClickListener;

import loaders.LoadEpgTask;


import tasks.LoadStreamTask;

import toast.ToastHelper;

import views.RecyclerUtils;


import device.DeviceCallback;

public class EPGOneActivity extends BaseActivity {
    public static final int defaultIndex;
    public DnsAdapter listAdapter;
    public RecyclerView listingsRecycler;
    public RecyclerView epgRecycler;
    public LoadingDialog apiProvider;
    public MultiPurposeHolder helper;
    public EpgAdapter epgAdapter;
    public String categoryId = "0";
    public ProgressBar progressBar;
    /**
     * Final, so both appending methods always work on this one list.
     */
    public final ArrayList sections;
    /**
     * Index into channels read by loadStreamData; it must be between 0 and channels.size() - 1, or
     * get throws IndexOutOfBoundsException.
     */
    public int currentChannelIndex;
    public MultiPurposeHolder loader;
    public ArrayList channels;

    static {
        defaultIndex = 0;
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Leaves epgAdapter null so the first showListings call knows to build the adapter.
     */
    public EPGOneActivity() {
        epgAdapter = null;
        sections = new ArrayList();
        currentChannelIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ActivityUtils.applyFullscreen(this);
        ActivityUtils.keepScreenOn(this);
        ActivityUtils.setupNavigation(this);
        findViewById(R.id.transparent_view).setBackgroundResource(ActivityUtils.getBackgroundRes(this));
        findViewById(R.id.toolbar_back).setOnClickListener(new ActivityClickListener(this, 26));
        if (ActivityUtils.isTelevision(this)) {
            findViewById(R.id.toolbar_back).setVisibility(View.GONE);
        }
        // A missing cat_id extra yields null here, replacing the "0" default.
        categoryId = getIntent().getStringExtra("cat_id");
        helper = new MultiPurposeHolder(this, 3);
        apiProvider = new LoadingDialog(this);
        loader = new MultiPurposeHolder(this, 3);
        channels = new ArrayList();
        progressBar = findViewById(R.id.pb);
        listingsRecycler = findViewById(R.id.rv_listing);
        listingsRecycler.setHasFixedSize(true);
        listingsRecycler.setLayoutManager(new LinearLayoutManager(this));
        listingsRecycler.setNestedScrollingEnabled(false);
        epgRecycler = findViewById(R.id.rv_epg);
        epgRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerUtils.applyDefaults(epgRecycler);
        epgRecycler.setHasFixedSize(true);
        // The load starts before the banner request, and both follow the setup of the two lists.
        new LoadEpgTask(this).execute();
        loader.showBanner(findViewById(R.id.ad_view), EpgConstants.bannerAdId);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_epg;
    }

    /**
     * Static, so the caller passes the activity to change. Example: with one logo section already
     * present and the adapter built, the listings section lands at index 1, notifyItemInserted(1)
     * runs and the list scrolls to 1.
     */
    public static void showListings(EPGOneActivity activity, ArrayList listings) {
        Section section = new Section("listings");
        // Show a single placeholder entry when there is nothing to list
        if (listings == null || listings.isEmpty()) {
            // An empty or null result still yields a section. It holds one entry whose first field
            // is the Base64 form (DEFAULT) of "No Data Found", and whose other two fields
            // are empty.
            listings = new ArrayList();
            byte[] encoded = Base64.encode("No Data Found".getBytes(), Base64.DEFAULT);
            String text = new String(encoded);
            listings.add(new ListingItem(text, "", ""));
        }
        section.listings = listings;
        ArrayList sectionList = activity.sections;
        sectionList.add(section);
        // The adapter is built once, with apiProvider.isEnabled() at that moment; later calls only
        // report the single new row at the last index.
        if (activity.epgAdapter == null) {
            Boolean enabled = activity.apiProvider.isEnabled();
            EpgAdapter adapter = new EpgAdapter(activity, enabled, sectionList);
            activity.epgAdapter = adapter;
            activity.epgRecycler.setAdapter(adapter);
        } else {
            activity.epgAdapter.notifyItemInserted(sectionList.size() - 1);
        }
        // Scrolls to the newest section so the listings just added come into view.
        activity.epgRecycler.scrollToPosition(sectionList.size() - 1);
    }

    public final void loadStreamData() {
        Section section = new Section("logo");
        ArrayList channelList = new ArrayList();
        channelList.add(channels.get(currentChannelIndex));
        section.channels = channelList;
        // Appended before the network check, so an offline call still leaves this logo section in
        // sections.
        sections.add(section);
        if (ActivityUtils.isNetworkAvailable(this)) {
            DeviceCallback callback = new DeviceCallback(this, 18);
            String streamId = ((ChannelItem) channels.get(currentChannelIndex)).streamId;
            String username = apiProvider.getUsername();
            String password = apiProvider.getPassword();
            // The request body carries the action get_simple_data_table, the field stream_id with
            // the current channel's streamId, and the username and password from apiProvider.
            MultipartBody params = MultiPurposeHolder.actionFormWithField("get_simple_data_table", "stream_id", streamId, username, password);
            new LoadStreamTask(this, callback, params).execute();
        } else {
            // Offline, no request is sent; a short toast shows the no_internet string.
            ToastHelper.showToast(this, getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every action but ACTION_DOWN falls through to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }

        // Back and Home are both consumed here, so the default handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ActivityUtils.goHome(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
