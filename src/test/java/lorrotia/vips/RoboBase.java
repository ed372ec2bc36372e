/*
 * Base for the Robolectric tests. Before each test it starts the servers from StandIns with 0,
 * keeps the application, and stores the helper URL in the app's preferences, so code under test
 * calls the local server. Subclasses use login, await and nextStarted.
 */
package lorrotia.vips;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import helper.LoadingDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandIns;

/** Starts the stand-in servers and points the settings at them; waits for background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboBase {
    protected String server;
    protected Application app;

    @Before
    public void startServers() throws Exception {
        server = StandIns.start(0);
        app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, which is what later reads in the same
        // process see; the disk write happens later.
        app.getSharedPreferences("streambox_sph", 0).edit().putString("helper_url", server + "/helper").apply();
    }

    /** Makes the stand-in panel's login (password = user name) the current one. */
    protected void login(String user) {
        new LoadingDialog(app).setLogin(server, user, user);
    }

    /** Runs main-looper work until the condition holds; background tasks run on real threads. */
    protected void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep each, about five seconds plus looper time, before
        // failing.
        for (int i = 0; i < 500; i++) {
            // Idling runs queued main-looper messages, such as results posted back from background
            // threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected Intent nextStarted() {
        // Pops the next started activity intent, so each call consumes one; returns null when none
        // is left.
        return shadowOf(app).getNextStartedActivity();
    }
}
