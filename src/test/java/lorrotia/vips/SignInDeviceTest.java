/*
 * Covers sign-in by device id. start() sets ANDROID_ID to test-device before the activity is
 * built, since the screen reads it while being created. One test waits for two logins, checks that
 * connect refuses with no choice, then picks the second login and checks that the users list opens
 * and the login is stored. The other test removes the network and checks the placeholder and that
 * no list adapter is ever set.
 */
package lorrotia.vips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import helper.LoadingDialog;
import lorrotia.vips.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by the device's id through the helper stand-in. */
public class SignInDeviceTest extends RoboBase {
    SignInDeviceActivity start() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        return Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
    }

    @Test
    public void listsDeviceLoginsAndConnectsOne() throws Exception {
        SignInDeviceActivity a = start();
        await(() -> a.deviceRecycler.getChildCount() == 2);
        View connect = a.findViewById(R.id.btn_sign_connect);
        connect.performClick();
        // Connect with no row selected only shows a toast.
        assertEquals("Choose a user first", ShadowToast.getTextOfLatestToast());
        TextView guest = (TextView) a.deviceRecycler.getChildAt(1);
        assertEquals("guest", guest.getText().toString());
        guest.performClick();
        connect.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UsersListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The stored login pairs the local server address with the chosen name.
        assertEquals(server + " guest", new LoadingDialog(app).getServer() + " " + new LoadingDialog(app).getUsername());
    }

    @Test
    public void withoutNetworkShowsPlaceholderAndAsksNothing() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SignInDeviceActivity a = start();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.emptyContainer.getVisibility());
        assertEquals(View.GONE, a.emptyContainer.findViewById(R.id.empty_title).getVisibility());
        assertEquals(View.VISIBLE, a.emptyContainer.findViewById(R.id.tv_subtitle).getVisibility());
        // Waits, then idles once, so a delayed load would have run; the adapter staying null shows
        // nothing was requested.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(a.deviceRecycler.getAdapter());
    }
}
