/*
 * Presents a login form in landscape for one of two modes, chosen by the "from" intent extra. The
 * value "stream" selects stream mode, and any other value, or no extra, keeps XUI mode. The mode
 * decides which preference flag and which DNS table feed the horizontal strip of server choices.
 * That strip starts with an "External" entry at index 0, which is preselected. setLoadingVisible
 * swaps the form for the signing container and back again. The connect and device buttons pass
 * their clicks to LoginAction codes 0 and 1.
 */
package lorrotia.vips.activity;

import lorrotia.vips.R;

import adapter.DnsAdapter;
import adapter.ItemClickListener;

import app.holder.MultiPurposeHolder;

import base.BaseActivity;

import item.DnsItem;

import util.ActivityUtils;

import database.PreferenceHelper;

import dialog.NetworkHelper;

import helper.LoadingDialog;

import exit.ExitHelper;

import callback.DnsCallback;

import ui.LoginAction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity {

    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------
    public static final int  DEFAULT_PAD     = 0;

    // ---------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------
    public EditText      userNameField, passwordField, serverField, portField;
    public LinearLayout formContainer;

    public DnsAdapter    dnsListAdapter;
    /**
     * passwordVisible starts FALSE, so the hidden-password icon shows first. isXuiMode starts TRUE
     * and is cleared only by a "stream" extra.
     */
    public Boolean passwordVisible =Boolean.FALSE, isXuiMode = Boolean.TRUE;

    public MultiPurposeHolder pinHelper;
    public NetworkHelper networkHelper;
    public PreferenceHelper dnsDatabase;
    /**
     * The preferences field of prefsHelper supplies the DNS flags read in onCreate.
     */
    public LoadingDialog prefsHelper;

    /**
     * The activity is passed in explicitly. true shows the signing container and hides the form;
     * false does the reverse. On television, while signing is shown, focus moves to the sign-in
     * button.
     */
    public static void setLoadingVisible(SignInActivity activity, boolean visible) {
        if (visible) {
            activity.findViewById(R.id.signing_container).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.form_container).setVisibility(View.GONE);
            
            if (ActivityUtils.isTelevision(activity)) {
                activity.findViewById(R.id.btn_sign_in).requestFocus();
            }

        } else {
            activity.findViewById(R.id.signing_container).setVisibility(View.GONE);
            activity.findViewById(R.id.form_container).setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------
    // Overrides
    // ---------------------------------------------------------------

    @Override
    public final int getLayoutId() {
        return R.layout.act_sign_in;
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

        // Get the Intent that started this activity
        Intent intent = getIntent();

        String fromValue = intent.getStringExtra("from");

        // The null check comes first, so a missing extra keeps XUI mode. The comparison is exact
        // and case-sensitive.
        if ((fromValue != null) && fromValue.equals("stream")) {
            isXuiMode = Boolean.FALSE;
        }

        // These helpers are created before the DNS block below, which reads
        // prefsHelper.preferences and dnsDatabase.
        networkHelper = new NetworkHelper(this);
        pinHelper = new MultiPurposeHolder(this, 3);
        prefsHelper = new LoadingDialog(this);
        dnsDatabase = new PreferenceHelper(this);

        formContainer = findViewById(R.id.form_layout);

        userNameField = findViewById(R.id.username_field);
        passwordField = findViewById(R.id.password_field);

        serverField = findViewById(R.id.server_field);
        portField = findViewById(R.id.port_field);

        ImageView showPassword = findViewById(R.id.show_password);
        // The icon shows the initial hidden state. ItemClickListener code 19 receives this same
        // ImageView.
        showPassword.setImageResource(Boolean.TRUE.equals(passwordVisible) ? R.drawable.ic_password_shown : R.drawable.ic_password_hidden);
        showPassword.setOnClickListener(new ItemClickListener(this, 19, showPassword));

        View btnConnect = findViewById(R.id.btn_sign_in);
        btnConnect.setOnClickListener(new LoginAction(this, 0));

        View btnDevice = findViewById(R.id.btn_sign_device);
        btnDevice.setOnClickListener(new LoginAction(this, 1));

        RecyclerView dnsRecycler = findViewById(R.id.dns_recycler);
        dnsRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        dnsRecycler.setLayoutManager(layoutManager);
        dnsRecycler.setNestedScrollingEnabled(false);

        List<DnsItem> dnsList = new ArrayList<>();

        // External, with an empty value, is added before any stored entries. It therefore stays at
        // index 0, and the list is never empty even when the strip is hidden.
        dnsList.add(new DnsItem("External", ""));

        // Stored entries load only when the mode's flag is true, and that flag defaults to false.
        // Otherwise the strip is hidden but still gets an adapter holding only External. Any
        // exception is printed and swallowed, leaving External as the only entry.
        try {
            if (Boolean.TRUE.equals(isXuiMode)) {
                if (prefsHelper.preferences.getBoolean("is_xui_dns", false)) {
                    // XUI mode reads table tbl_dns_xui, and stream mode reads tbl_dns_stream.
                    dnsList.addAll(dnsDatabase.loadDnsEntries("tbl_dns_xui"));
                } else {
                    dnsRecycler.setVisibility(View.GONE);
                }
            } else {
                if (prefsHelper.preferences.getBoolean("is_stream_dns", false)) {
                    dnsList.addAll(dnsDatabase.loadDnsEntries("tbl_dns_stream"));
                } else {
                    dnsRecycler.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dnsListAdapter = new DnsAdapter(this, dnsList, new DnsCallback(this, 18));

        dnsRecycler.setAdapter(dnsListAdapter);
        // Index 0 is External, so it starts selected. notifyDataSetChanged redraws the strip with
        // that selection.
        dnsListAdapter.selectedIndex = 0 ;
        dnsListAdapter.notifyDataSetChanged();

        if (ActivityUtils.isTelevision(this)) {
            // On television, focus starts in the username field so the remote can begin typing at
            // once.
            userNameField.requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        ExitHelper.confirmExit(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            // BACK is handled on key-down and shows the exit confirmation, the same as
            // onBackPressed. Other keys fall through.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                ExitHelper.confirmExit(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
