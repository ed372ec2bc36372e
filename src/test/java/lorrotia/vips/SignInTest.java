/*
 * Signs in through the sign-in screen against the local panel. The tests check a successful login
 * opening the users list and being stored, refusals for empty fields and a wrong password,
 * choosing a stored DNS entry, and the show-password control. signIn builds a fresh activity,
 * fills the three fields and clicks sign in, leaving the activity in a for later checks.
 */
package lorrotia.vips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import database.PreferenceHelper;
import helper.LoadingDialog;
import lorrotia.vips.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Signing in against the stand-in panel, refusals, DNS entries, the password control. */
public class SignInTest extends RoboBase {
    SignInActivity a;

    /**
     * Builds a new activity on every call, so fields and container visibility start over.
     */
    void signIn(String host, String user, String pass) {
        a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        a.serverField.setText(host);
        a.userNameField.setText(user);
        a.passwordField.setText(pass);
        a.findViewById(R.id.btn_sign_in).performClick();
    }

    int shown(int id) { return a.findViewById(id).getVisibility(); }

    @Test
    public void signInStoresLoginAndOpensUsersList() throws Exception {
        signIn(server, "demo", "demo");
        // The signing container shows as soon as the request starts, before any reply.
        assertEquals(View.VISIBLE, shown(R.id.signing_container));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UsersListActivity.class.getName(), nextStarted().getComponent().getClassName());
        LoadingDialog s = new LoadingDialog(app);
        assertEquals(server + " demo demo", s.getServer() + " " + s.getUsername() + " " + s.getPassword());
        // The login is saved both as the current one and as the first stored user.
        assertArrayEquals(new String[]{server, "demo", "demo"}, new PreferenceHelper(app).loadUsers().get(0));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        signIn(server, "demo", "");
        assertEquals("Fill in all fields", ShadowToast.getTextOfLatestToast());
        // An empty password is refused before any request is sent, so the signing container never
        // shows.
        assertEquals(View.GONE, shown(R.id.signing_container));
        signIn(server, "demo", "nope");
        await(() -> "Login failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, shown(R.id.form_container));
        // A refused login stores nothing: the current server stays empty and no user row is added.
        assertEquals("", new LoadingDialog(app).getServer());
        assertTrue(new PreferenceHelper(app).loadUsers().isEmpty());
        assertNull(nextStarted());
    }

    @Test
    public void storedDnsIsListedAndUsed() throws Exception {
        // With this flag on, the list shows an External row first and then rows from tbl_dns_xui,
        // so the inserted entry is row 1.
        app.getSharedPreferences("streambox_sph", 0).edit().putBoolean("is_xui_dns", true).commit();
        new PreferenceHelper(app).getWritableDatabase().execSQL("INSERT INTO tbl_dns_xui VALUES (?, ?)", new Object[]{"Main", server});
        signIn("", "", "");
        ViewGroup dns = a.findViewById(R.id.dns_recycler);
        assertEquals("External", ((TextView) dns.getChildAt(0).findViewById(R.id.dns_name)).getText().toString());
        dns.getChildAt(1).findViewById(R.id.dns_name).performClick();
        // Choosing a DNS row hides the server form; sign-in then uses that row's address.
        assertEquals(View.GONE, shown(R.id.form_layout));
        a.userNameField.setText("guest");
        a.passwordField.setText("guest");
        a.findViewById(R.id.btn_sign_in).performClick();
        await(() -> server.equals(new LoadingDialog(app).getServer()));
    }

    @Test
    public void showPasswordSwapsVisibilityAndIcon() {
        a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ImageView eye = a.findViewById(R.id.show_password);
        eye.performClick();
        // The first click removes the transformation, so the password shows, and swaps in the
        // shown icon; the second click restores masking and the hidden icon.
        assertNull(a.passwordField.getTransformationMethod());
        assertEquals(R.drawable.ic_password_shown, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(a.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_password_hidden, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }
}
