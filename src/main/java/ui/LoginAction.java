/*
 * Handles the sign-in screen's buttons. It works out the server address, from the selected server
 * entry or from the typed host and port for entry 0. signIn checks the fields, posts a login form
 * to the panel and reads user_info.auth from the answer. With auth 1 it stores the login as
 * current, saves it to the saved-user list and opens the users list; otherwise it shows a toast.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.holder.MultiPurposeHolder;
import com.google.gson.JsonParser;
import database.PreferenceHelper;
import helper.LoadingDialog;
import lorrotia.vips.activity.SignInActivity;
import lorrotia.vips.activity.SignInDeviceActivity;
import lorrotia.vips.activity.UsersListActivity;
import tasks.LoadStreamTask;
import toast.ToastHelper;

/** Sign-in buttons: 0 signs in with the form, 1 opens the device sign-in. */
public class LoginAction implements View.OnClickListener {
    final SignInActivity activity;
    final int mode;

    public LoginAction(SignInActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            activity.startActivity(new Intent(activity, SignInDeviceActivity.class));
            return;
        }
        // Entry 0 of the server list is the manual entry, so its url is replaced by what was
        // typed.
        int index = activity.dnsListAdapter.selectedIndex;
        String server = activity.dnsListAdapter.items.get(index).url;
        if (index == 0) {
            server = activity.serverField.getText().toString().trim();
            String port = activity.portField.getText().toString().trim();
            // An empty server is left empty so that signIn reports the missing field.
            if (!server.isEmpty()) {
                if (!port.isEmpty()) server += ":" + port;
                if (!server.contains("://")) server = "http://" + server;
            }
        }
        // The password is passed untrimmed, unlike the other fields.
        signIn(activity, server, activity.userNameField.getText().toString().trim(), activity.passwordField.getText().toString());
    }

    /** Checks the login with the panel; a good one becomes current, is saved, and the users list opens. */
    public static void signIn(Activity activity, String server, String username, String password) {
        // Any empty field stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastHelper.showToast(activity, "Fill in all fields", Toast.LENGTH_SHORT);
            return;
        }
        // The loading indicator is only toggled for SignInActivity; other callers get no
        // indicator.
        if (activity instanceof SignInActivity) SignInActivity.setLoadingVisible((SignInActivity) activity, true);
        new LoadStreamTask(LoadStreamTask.panelUrl(server), body -> {
            // The indicator is hidden first, whatever the outcome.
            if (activity instanceof SignInActivity) SignInActivity.setLoadingVisible((SignInActivity) activity, false);
            int auth = 0;
            try {
                // A null body, malformed JSON or a missing user_info or auth field throws here,
                // and auth stays 0.
                auth = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("user_info").get("auth").getAsInt();
            } catch (Exception e) { }
            if (auth != 1) {
                // A null body means the post failed outright; a body that does not report auth 1
                // means the credentials were refused.
                ToastHelper.showToast(activity, body == null ? "Server unreachable" : "Login failed", Toast.LENGTH_SHORT);
                return;
            }
            // The login becomes current before it is saved, so the users list opens with it
            // already in effect.
            new LoadingDialog(activity).setLogin(server, username, password);
            new PreferenceHelper(activity).saveUser(server, username, password);
            activity.startActivity(new Intent(activity, UsersListActivity.class));
        }, MultiPurposeHolder.loginForm(username, password)).execute();
    }
}
