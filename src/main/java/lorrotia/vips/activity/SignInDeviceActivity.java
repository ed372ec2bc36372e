/*
 * Shows this device's Android ID. When a network is available, it also starts a DeviceLoadTask
 * whose argument comes from deviceHelper.postReport, called with "get_device_user", empty middle
 * arguments and that ID. Results come back through DeviceCallback code 13. Without a network, it
 * shows a toast and goes straight to the empty state. updateEmptyState chooses between the device
 * list and an empty view, and hides the progress bar in both cases. The connect button passes its
 * clicks to ActivityClickListener code 20.
 */
package lorrotia.vips.activity;

import lorrotia.vips.R;

import clicks.ActivityClickListener;

import app.holder.MultiPurposeHolder;

import base.BaseActivity;

import base.DeviceLoadTask;

import util.ActivityUtils;

import dialog.NetworkHelper;

import helper.LoadingDialog;

import exit.ExitHelper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import views.RecyclerUtils;

import device.DeviceCallback;

import toast.ToastHelper;

public class SignInDeviceActivity extends BaseActivity {

    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------
    public static final int  DEFAULT_PAD     = 0;

    // ---------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------
    public RecyclerView deviceRecycler;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    /**
     * updateEmptyState tests this list for emptiness to choose what to show.
     */
    public ArrayList deviceItems;
    public MultiPurposeHolder deviceHelper;
    public NetworkHelper loadingHelper;
    public LoadingDialog prefsHelper;

    /**
     * Starts as "N/A". onCreate replaces it with the secure setting, or with "N/A" again if the
     * lookup throws.
     */
    public String androidId = "N/A";

    // ---------------------------------------------------------------
    // Overrides
    // ---------------------------------------------------------------

    @Override
    public final int getLayoutId() {
        return R.layout.act_sign_in_device;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the screen orientation to landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupDisplay(this);

        ActivityUtils.applyLocale(this);

        ActivityUtils.hideStatusBar(this);

        View container = findViewById(R.id.theme_bg);

        container.setBackgroundResource(ActivityUtils.getBackgroundRes(this));

        loadingHelper = new NetworkHelper(this);

        String deviceId;

        try {
            // If the lookup throws, the value falls back to "N/A" so the screen still opens. A
            // null result is kept as is, and the label would then read "ID - null".
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            deviceId = "N/A";
        }

        androidId = deviceId;

        TextView deviceIdText = findViewById(R.id.device_id);
        // The label is "ID - " followed by the value, for example "ID - N/A" after a failed
        // lookup.
        deviceIdText.setText("ID - " + androidId);

        // deviceHelper must exist before the network branch below, because it builds the task's
        // argument.
        deviceHelper = new MultiPurposeHolder(this, 3);
        prefsHelper = new LoadingDialog(this);

        // Initialize the list of devices
        deviceItems = new ArrayList<>();

        emptyContainer = findViewById(R.id.empty_container);

        progressBar = findViewById(R.id.loading_dialog);

        deviceRecycler = findViewById(R.id.list_recycler);
        deviceRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        deviceRecycler.setLayoutManager(layoutManager);
        RecyclerUtils.applyDefaults(deviceRecycler);
        deviceRecycler.setHasFixedSize(true);
        deviceRecycler.setNestedScrollingEnabled(false);

        // The load starts only when ActivityUtils reports a network. With no network, nothing is
        // requested.
        if (ActivityUtils.isNetworkAvailable(this)) {
            DeviceLoadTask loadTask = new DeviceLoadTask(new DeviceCallback(this, 13),
                    deviceHelper.postReport("get_device_user", "",
                    "", "", androidId));
            loadTask.execute();
        } else {
            ToastHelper.showToast(this, getString(R.string.no_network), Toast.LENGTH_SHORT);
            // No task runs in this branch, so deviceItems is still empty. updateEmptyState
            // therefore shows the empty view and hides the spinner.
            updateEmptyState();
        }

        View btnConnect = findViewById(R.id.btn_sign_connect);
        btnConnect.setOnClickListener(new ActivityClickListener(this, 20));

    }

    @Override
    public final void onBackPressed() {
        // Back always goes through the exit confirmation.
        ExitHelper.confirmExit(this);
    }

    // ---------------------------------------------------------------
    // Custom
    // ---------------------------------------------------------------

    public final void updateEmptyState() {
        // The progress bar is hidden in both branches. A non-empty list shows the recycler and
        // hides the empty container.
        if (!deviceItems.isEmpty()) {
            deviceRecycler.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are cleared first, so only one empty view is ever present.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.view_not_data_found, null);

            View itemTitle = view.findViewById(R.id.empty_title);
            // The empty_title child of the inflated layout is hidden, and the rest of that layout
            // stays visible.
            itemTitle.setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }

}
