/*
 * Handles a DNS choice at sign-in: it marks the entry in SignInActivity's list and shows or hides
 * the server form.
 */
package callback;

import android.view.View;

import lorrotia.vips.activity.SignInActivity;

/** Mode 18: a DNS entry was chosen at sign-in. */
public class DnsCallback {
    final SignInActivity activity;

    public DnsCallback(SignInActivity activity, int mode) {
        this.activity = activity;
    }

    /** Selects the entry; server and port are asked only for entry 0, "External". */
    public void onItemClick(int position) {
        // Sets the adapter's selection directly, then forces a full redraw so the old highlight
        // clears.
        activity.dnsListAdapter.selectedIndex = position;
        activity.dnsListAdapter.notifyDataSetChanged();
        activity.formContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
