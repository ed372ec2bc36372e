/*
 * Exercises the app-facing roles of MultiPurposeHolder: starting a download through
 * DownloadService, gating interstitial and rewarded ads on AdConfig, AppUtils.adFree and network
 * state, building report request bodies, and passing only the first error to a sink. The ad tests
 * change static fields shared across tests, so reset() restores them after each test. Each test
 * gets a fresh activity and a holder built with 3 whose listener appends each value it receives to
 * closed.
 */
package lorrotia.vips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adclient.AdError;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import app.holder.AdManager;
import app.holder.AppUtils;
import app.holder.MultiPurposeHolder;
import com.google.android.gms.internal.ads.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import config.AdConfig;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import lorrotia.vips.activity.DownloadService;
import model.StreamDetails;
import okio.Buffer;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MultiPurposeHolderAppTest extends RoboBase {
    Activity a;
    List<Integer> closed = new ArrayList<>();
    MultiPurposeHolder h;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
        // The cast picks the listener overload; closed then records, in order, the value of each
        // interstitial request that has finished.
        h = new MultiPurposeHolder(a, 3, (listeners.InterstitialListener) closed::add);
    }

    @After
    public void reset() {
        // Static ad switches and loaded ads persist across tests in the same JVM, so they are
        // cleared here; AppUtils.adFree is reset inside the test that sets it.
        AdConfig.enabled = AdConfig.interstitialEnabled = false;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
    }

    @Test
    public void downloadLandsOnceThenRefused() throws Exception {
        StreamDetails s = new StreamDetails("Show", server + "/series/11.mp4", "mp4");
        h.startDownload(s);
        Intent i = shadowOf(app).getNextStartedService();
        // The started service does not run by itself under Robolectric, so it is built from the
        // captured intent and given one start command. Its queue becoming empty marks the download
        // as finished.
        Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 1);
        await(DownloadService.queue::isEmpty);
        File[] files = new File(a.getExternalFilesDir(""), "temp").listFiles();
        assertEquals(1, files.length);
        // The file under temp must match media.bin byte for byte, so the server's response is
        // stored unchanged.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/media.bin")), Files.readAllBytes(files[0].toPath()));
        h.startDownload(s);
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
        // A second request for the same stream only shows a toast and starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void interstitialWaitsForLoadedAdOnly() {
        AdConfig.enabled = AdConfig.interstitialEnabled = true;
        // Ads are on but no ad is loaded, so 4 is reported as closed at once.
        h.showInterstitial(4);
        assertEquals(List.of(4), closed);
        F9_2 ad = new F9_2();
        AdManager.interstitialAd = ad;
        h.showInterstitial(5);
        assertTrue(ad.shown);
        // With an ad loaded, 5 is reported only when the ad closes, not when it is shown.
        assertEquals(List.of(4), closed);
        ad.close();
        assertEquals(List.of(4, 5), closed);
    }

    @Test
    public void noAdWhenOffAdFreeOrOffline() {
        F9_2 ad = new F9_2();
        AdManager.interstitialAd = ad;
        // Case 1 has ads off, case 2 is ad-free, and case 3 has no active network. Each is
        // reported at once, and the loaded ad is never shown.
        h.showInterstitial(1);
        AdConfig.enabled = AdConfig.interstitialEnabled = true;
        AppUtils.adFree = true;
        h.showInterstitial(2);
        AppUtils.adFree = false;
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        h.showInterstitial(3);
        assertEquals(List.of(1, 2, 3), closed);
        assertFalse(ad.shown);
    }

    @Test
    public void rewardedDoneAtOnceWhenOffElseOnClose() {
        boolean[] done = {false};
        yc r = new yc();
        AdManager.rewardedAd = r;
        // With AdConfig.enabled false, the callback runs before showRewarded returns, even though
        // a rewarded ad is loaded.
        h.showRewarded(true, false, () -> done[0] = true);
        assertTrue(done[0]);
        done[0] = false;
        AdConfig.enabled = true;
        h.showRewarded(true, false, () -> done[0] = true);
        assertFalse(done[0]);
        r.close();
        assertTrue(done[0]);
    }

    JsonObject data(http.MultipartBody b) throws Exception {
        Buffer buf = new Buffer();
        b.body.part(0).body().writeTo(buf);
        // The first part's body is Base64 text that may contain MIME line breaks, hence the MIME
        // decoder; decoding it gives the JSON compared below.
        return JsonParser.parseString(new String(Base64.getMimeDecoder().decode(buf.readUtf8()))).getAsJsonObject();
    }

    @Test
    public void reportFields() throws Exception {
        JsonObject j = data(h.postReport("post_report", "T", "M", "demo", "pw"));
        assertEquals("{\"helper_name\":\"post_report\",\"application_id\":\"lorrotia.vips\",\"user_name\":\"demo\","
                + "\"user_pass\":\"pw\",\"report_title\":\"T\",\"report_msg\":\"M\"}", j.toString());
        j = data(h.postReport("get_device_user", "", "", "", "test-device"));
        // For get_device_user the last argument becomes device_id, and the title, message and user
        // fields are left out entirely.
        assertEquals("{\"helper_name\":\"get_device_user\",\"application_id\":\"lorrotia.vips\",\"device_id\":\"test-device\"}", j.toString());
    }

    @Test
    public void firstErrorOnlyReachesSink() {
        md sink = new md();
        MultiPurposeHolder e = new MultiPurposeHolder(new fo("name"), sink, false, 1);
        e.reportErrorWithMessage(5, null);
        go first = sink.result;
        // Later errors from the same holder, plain or ad errors, leave the first result in the
        // sink untouched.
        e.reportError(6);
        e.reportAdError(new AdError(7, "x", "d", null, null));
        assertSame(first, sink.result);
        assertEquals(1, first.a);
        assertEquals(5, first.b.code);
        // A code-only error gets a message built from the name passed to fo and the code.
        assertEquals("Error from: name, code: 5", first.b.message);
        AdError err = new AdError(8, "y", "d", null, null);
        // A fresh holder passes an AdError through as the same object rather than wrapping it.
        new MultiPurposeHolder(new fo("n"), sink, false, 1).reportAdError(err);
        assertSame(err, sink.result.b);
    }
}
