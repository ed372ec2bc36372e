/*
 * Covers the stored-users grid and the web screen. The users tests put rows into PreferenceHelper,
 * build UsersListActivity, and wait for its recycler or placeholder to fill. One checks that
 * choosing a row changes the current login; the other checks that refresh swaps the placeholder
 * for the list. The web test passes the URL and title as extras and reads them back from the
 * WebView and the header.
 */
package lorrotia.vips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import database.PreferenceHelper;
import helper.LoadingDialog;
import lorrotia.vips.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The saved users grid and the web screen. */
public class UsersWebTest extends RoboBase {
    @Test
    public void savedLoginIsListedAndChosen() throws Exception {
        new PreferenceHelper(app).saveUser(server, "guest", "guest");
        // The current login demo is not a stored user, so the grid lists only guest.
        login("demo");
        UsersListActivity a = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        await(() -> a.userRecycler.getChildCount() == 1);
        TextView row = (TextView) a.userRecycler.getChildAt(0);
        assertEquals("guest", row.getText().toString());
        row.performClick();
        // Choosing a row makes it the current login.
        assertEquals("guest", new LoadingDialog(app).getUsername());
    }

    @Test
    public void emptyStoreShowsPlaceholderAndRefreshReloads() throws Exception {
        UsersListActivity a = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        // With no stored users, the placeholder gets one child, the empty title, and the list is
        // hidden.
        await(() -> a.emptyContainer.getChildCount() == 1);
        assertEquals(R.id.empty_title, a.emptyContainer.getChildAt(0).getId());
        assertEquals(View.GONE, a.userRecycler.getVisibility());
        new PreferenceHelper(app).saveUser(server, "demo", "demo");
        // Refresh reads the store again, hides the placeholder and shows the list.
        a.findViewById(R.id.btn_refresh).performClick();
        await(() -> a.userRecycler.getChildCount() == 1);
        assertEquals(View.GONE, a.emptyContainer.getVisibility());
        assertEquals(View.VISIBLE, a.userRecycler.getVisibility());
    }

    @Test
    public void webLoadsTheExtrasPage() {
        // The web_url and page_title extras give the address loaded and the header text.
        Intent i = new Intent(app, WebActivity.class).putExtra("web_url", server + "/help").putExtra("page_title", "Help");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals(server + "/help", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("Help", ((TextView) a.findViewById(R.id.header_title)).getText().toString());
        assertTrue(a.webView.getSettings().getJavaScriptEnabled());
    }
}
