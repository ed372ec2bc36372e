/*
 * Builds a landscape screen with a two-column grid of entry tiles. Most tiles depend on flags in
 * the private preference file "streambox_sph", and each flag lookup defaults to true. onCreate
 * reads the flags and builds the MenuItem list in a fixed order. It then gives that same list
 * instance to both the ItemActionListener and the MenuAdapter, so both work with the same order
 * and contents. Back handling depends on the device: television devices go back normally, and
 * other devices go through an exit confirmation.
 */
package lorrotia.vips.activity;

import lorrotia.vips.R;

import clicks.ActivityClickListener;

import adapter.ItemActionListener;
import adapter.MenuAdapter;

import base.BaseActivity;

import item.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeHelper;

import util.ActivityUtils;

import exit.ExitHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectPlayerActivity extends BaseActivity {

    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------
    public static final int  DEFAULT_PAD     = 0;

    // ---------------------------------------------------------------
    // Overrides
    // ---------------------------------------------------------------

    @Override
    public final int getLayoutId() {
        return R.layout.act_select_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the screen orientation to landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupDisplay(this);

        ActivityUtils.applyLocale(this);

        // The device type is read once here and used twice: to drop the local-storage tile and to
        // decide whether the grid takes focus.
        boolean isTv = ActivityUtils.isTelevision(this);

        View container = findViewById(R.id.theme_bg);

        container.setBackgroundResource(ActivityUtils.getBackgroundRes(this));

        ThemeHelper themeHelper = new ThemeHelper(this);
        // All tile flags below are read from this one private file.
        SharedPreferences shPref = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);

        shPref.edit();

        RecyclerView recycler = findViewById(R.id.select_recycler);
        // The grid has two columns. The constructor already sets a span count of 2 and
        // setSpanCount repeats it, so both values must change together to alter the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);

        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that adapter changes do not alter the size of the view
        // itself.
        recycler.setHasFixedSize(true);

        // Tiles appear in the order they are added here, filled left to right and then down across
        // two columns. For example, with every flag true on a phone there are eight tiles in four
        // rows. On a television the local-storage tile is dropped, leaving seven tiles, so the
        // last row holds one tile.
        List<MenuItem> playerList = new ArrayList<>();

        // getBoolean defaults to true, so a missing key shows the tile and only an explicit false
        // hides it.
        if (shPref.getBoolean("select_xui", true)) {
            playerList.add(new MenuItem(getString(R.string.select_xui), R.drawable.ic_xui, Boolean.FALSE));
        }

        if (shPref.getBoolean("select_stream", true)) {
            playerList.add(new MenuItem(getString(R.string.select_stream), R.drawable.ic_stream, Boolean.FALSE));
        }

        if (shPref.getBoolean("select_playlist", true)) {
            playerList.add(new MenuItem(getString(R.string.select_playlist), R.drawable.ic_playlist, Boolean.FALSE));
        }

        if (shPref.getBoolean("select_device_id", true)) {
            playerList.add(new MenuItem(getString(R.string.select_device_id), R.drawable.ic_device_id, Boolean.FALSE));
        }

        if (shPref.getBoolean("select_single", true)) {
            playerList.add(new MenuItem(getString(R.string.select_single), R.drawable.ic_single, Boolean.FALSE));
        }

        // The users and web tiles are added unconditionally, so the grid always has at least two
        // tiles even when every flag is false.
        playerList.add(new MenuItem(getString(R.string.select_users), R.drawable.ic_users, Boolean.TRUE));
        playerList.add(new MenuItem(getString(R.string.select_web), R.drawable.ic_web, Boolean.TRUE));

        // The local-storage tile needs both its flag (default true) and a non-television device.
        if (shPref.getBoolean("is_local_storage", true)) {
            if (!isTv) {
                playerList.add(new MenuItem(getString(R.string.select_local_storage), R.drawable.ic_local_storage, Boolean.TRUE));
            }
        }

        // The listener gets the same list object as the adapter, so its positions line up with the
        // tiles on screen. The codes 29 and 2 are interpreted by ItemActionListener and
        // MenuAdapter.
        ItemActionListener actionListener = new ItemActionListener(this, 29, playerList);
        MenuAdapter menuAdapter = new MenuAdapter(playerList, actionListener, 2);

        recycler.setAdapter(menuAdapter);

        // On television the grid takes focus, so D-pad input reaches the tiles right away.
        if (isTv) {
            recycler.requestFocus();
        }

        findViewById(R.id.select_action).setOnClickListener(new ActivityClickListener(this, 19));
    }

    @Override
    public final void onBackPressed() {
        // Television devices leave the screen directly. Other devices ask for confirmation through
        // ExitHelper.
        if (ActivityUtils.isTelevision(this)) {
            super.onBackPressed();
        } else {
            ExitHelper.confirmExit(this);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // HOME and BACK are handled only on ACTION_DOWN. Returning true stops the default handling
        // for that event.
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            if (keyCode == android.view.KeyEvent.KEYCODE_HOME) {
                ActivityUtils.goHome(this);
                return true;
            } else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                // BACK reuses onBackPressed, so the key and the system back callback behave the
                // same way.
                onBackPressed();
                return true;
            }
        }
        // All other keys and non-down actions fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
