/*
 * Opens the series screen after logging in as demo and waits for the first page. The tests then
 * check category and item titles read from the recyclers, paging with the previous and next
 * buttons, the PIN dialog of a locked category, opening a series in a viewer, and sorting. click
 * waits until the activity's loading flag clears, so each check sees the finished page.
 */
package lorrotia.vips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import lorrotia.vips.activity.SeriesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Series categories, pages, the PIN for locked ones, opening a series. */
public class SeriesTest extends RoboBase {
    SeriesActivity a;

    String shown(int id) {
        ViewGroup g = a.findViewById(id);
        String s = "";
        // Joins each child's text with a trailing bar; for example, two rows give "Drama|Adult
        // Night|".
        for (int i = 0; i < g.getChildCount(); i++) s += ((TextView) g.getChildAt(i)).getText() + "|";
        return s;
    }

    void click(int id) throws InterruptedException {
        a.findViewById(id).performClick();
        await(() -> !a.loading);
    }

    void open() throws InterruptedException {
        login("demo");
        a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        await(() -> !a.episodeItems.isEmpty());
    }

    @Test
    public void pagesStayInBoundsAndASeriesOpens() throws Exception {
        open();
        assertEquals("Drama|Adult Night|", shown(R.id.season_recycler));
        assertEquals(10, a.episodeItems.size());
        // Previous on page 1 leaves the page index at 1.
        click(R.id.btn_previous);
        assertEquals(1, a.pageIndex);
        click(R.id.btn_next);
        assertEquals("Blue Hollow|Ashes of May|", shown(R.id.list_recycler));
        // Next on page 2 leaves the index at 2, so page 2 is the last.
        click(R.id.btn_next);
        assertEquals(2, a.pageIndex);
        ((ViewGroup) a.findViewById(R.id.list_recycler)).getChildAt(1).performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Choosing the second row starts an ACTION_VIEW intent with that series' stream URL on the
        // server.
        assertEquals(server + "/series/22.mp4", i.getDataString());
        click(R.id.btn_previous);
        assertTrue(shown(R.id.list_recycler).startsWith("Harbor Lights|Iron Valley|"));
    }

    void pin(String code) {
        ((ViewGroup) a.findViewById(R.id.season_recycler)).getChildAt(1).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(code);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void lockedCategoryNeedsThePin() throws Exception {
        open();
        pin("1234");
        await(() -> "Wrong PIN".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong PIN keeps the previous category and its ten items.
        assertEquals("1", a.seasonId);
        assertEquals(10, a.episodeItems.size());
        pin("0000");
        await(() -> "Late Show|".equals(shown(R.id.list_recycler)));
    }

    @Test
    public void sortTypesOrderThePage() throws Exception {
        open();
        String[] first = {"Ashes of May|Blue Hollow|Glass Garden|", "Winter Orchard|The Long Field|Salt Road|",
                "Ashes of May|Blue Hollow|Winter Orchard|"};
        for (int s = 1; s <= 3; s++) {
            // Starting from page 2 and pressing previous reloads page 1 under the chosen sort.
            a.sortType = s;
            a.pageIndex = 2;
            click(R.id.btn_previous);
            assertTrue(shown(R.id.list_recycler), shown(R.id.list_recycler).startsWith(first[s - 1]));
        }
    }
}
