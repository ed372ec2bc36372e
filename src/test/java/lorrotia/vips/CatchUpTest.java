/*
 * Robolectric tests of the catch-up screens against the RoboBase test server. They check that only
 * categories with archived streams are listed, that a tap opens the category's live screen with
 * its title, and that an entry's tap launches its direct source. They also check that empty
 * answers show the placeholder, with its title and without a subtitle, on both screens.
 */
package lorrotia.vips;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import helper.LoadingDialog;
import lorrotia.vips.activity.catchup.CatchUpActivity;
import lorrotia.vips.activity.catchup.CatchUpLiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Catch-up categories with an archive, their channels, the empty placeholder. */
public class CatchUpTest extends RoboBase {
    /**
     * Loading ends when either the list or the placeholder container has children; the list is
     * returned.
     */
    ViewGroup loaded(Activity a) throws InterruptedException {
        ViewGroup rv = a.findViewById(R.id.rv_catch_up), empty = a.findViewById(R.id.empty_container);
        // Polling is needed because loading runs in background tasks.
        await(() -> rv.getChildCount() + empty.getChildCount() > 0);
        return rv;
    }

    static String shown(ViewGroup g) {
        String s = "";
        // Concatenates each child's text followed by "|", so every child must be a TextView.
        for (int i = 0; i < g.getChildCount(); i++) s += ((TextView) g.getChildAt(i)).getText() + "|";
        return s;
    }

    @Test
    public void archiveCategoriesOpenTheirChannels() throws Exception {
        login("demo");
        ViewGroup rv = loaded(Robolectric.buildActivity(CatchUpActivity.class).setup().get());
        // Only categories whose streams include an archived one appear, in panel order.
        assertEquals("News|Music|", shown(rv));
        rv.getChildAt(0).performClick();
        // The tap goes through the click handler, and the test checks the activity it starts.
        Intent i = nextStarted();
        assertEquals(CatchUpLiveActivity.class.getName(), i.getComponent().getClassName());
        // The captured intent, with its cat_id and cat_name extras, builds the live screen.
        Activity live = Robolectric.buildActivity(CatchUpLiveActivity.class, i).setup().get();
        // The title joins "Catch up | " with the category name from the extra.
        assertEquals("Catch up | News", ((TextView) live.findViewById(R.id.tv_title)).getText().toString());
        rv = loaded(live);
        assertEquals("World News|City News|", shown(rv));
        // The second entry's tap launches a view intent carrying that entry's direct source.
        rv.getChildAt(1).performClick();
        i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(server + "/live/102.ts", i.getDataString());
    }

    /**
     * The placeholder state: list gone, container visible, title "No Data Found", subtitle hidden.
     */
    void placeholder(Activity a) throws InterruptedException {
        ViewGroup empty = a.findViewById(R.id.empty_container);
        assertEquals(View.GONE, loaded(a).getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No Data Found", ((TextView) empty.findViewById(R.id.empty_title)).getText().toString());
        assertEquals(View.GONE, empty.findViewById(R.id.tv_subtitle).getVisibility());
    }

    @Test
    public void emptyAnswersShowThePlaceholderWithoutSubtitle() throws Exception {
        // With a wrong password the categories screen gets nothing to show, so it must fall back
        // to the placeholder.
        new LoadingDialog(app).setLogin(server, "demo", "wrong");
        placeholder(Robolectric.buildActivity(CatchUpActivity.class).setup().get());
        login("demo");
        // Category 6 yields no archived entries, so the live screen also shows the placeholder.
        placeholder(Robolectric.buildActivity(CatchUpLiveActivity.class,
                new Intent().putExtra("cat_id", "6").putExtra("cat_name", "Sports")).setup().get());
    }
}
