/*
 * Fills one of three list screens off the main thread. The constructor takes the activity's
 * dialog, shared item list, recycler, click handler and empty-state hook according to mode. The
 * background step returns string rows, either from saved logins or from the panel. onPostExecute
 * then refills the activity's own list in place, sets a new adapter and runs the empty-state hook.
 * Callbacks that later read activity.items by position therefore see exactly the rows on screen.
 */
package loaders;

import static device.DeviceCallback.rows;
import static device.DeviceCallback.text;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapters.DataHolder;
import app.holder.MultiPurposeHolder;
import database.PreferenceHelper;
import dialog.NetworkHelper;
import handlers.ClickHandler;
import helper.LoadingDialog;
import http.MultipartBody;
import lorrotia.vips.activity.UsersListActivity;
import lorrotia.vips.activity.catchup.CatchUpActivity;
import lorrotia.vips.activity.catchup.CatchUpLiveActivity;
import tasks.LoadStreamTask;

/** Fills a list screen: 4 saved logins, 5 catch-up categories, 7 a category's catch-up entries. */
public class LoadCategoriesTask extends AsyncTask<Void, Void, List<String[]>> {
    final Activity activity;
    final int mode;
    NetworkHelper dialog;
    List<String[]> items;
    RecyclerView recycler;
    ClickHandler handler;
    Runnable done;
    String categoryId;

    /**
     * Any mode other than 4 or 5 is taken as mode 7, so the activity must then be a
     * CatchUpLiveActivity or the cast throws.
     */
    public LoadCategoriesTask(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        if (mode == 4) {
            UsersListActivity a = (UsersListActivity) activity;
            dialog = a.loadingDialog; items = a.userItems; recycler = a.userRecycler;
            handler = new ClickHandler(a, 4); done = a::updateEmptyState;
        } else if (mode == 5) {
            CatchUpActivity a = (CatchUpActivity) activity;
            dialog = a.progressDialog; items = a.items; recycler = a.recyclerView;
            // Unlike mode 4, which builds its own handler, the catch-up screens reuse the
            // activity's action handler.
            handler = a.actionHandler; done = a::updateEmptyState;
        } else {
            CatchUpLiveActivity a = (CatchUpLiveActivity) activity;
            dialog = a.progressDialog; items = a.items; recycler = a.recyclerView;
            // categoryId is only set in this branch, because only the entries request filters by
            // category.
            handler = a.actionHandler; done = a::updateEmptyState; categoryId = a.categoryId;
        }
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected List<String[]> doInBackground(Void... voids) {
        // Saved logins come from local preferences, so this mode makes no panel request and needs
        // no credentials.
        if (mode == 4) return new PreferenceHelper(activity).loadUsers();
        LoadingDialog s = new LoadingDialog(activity);
        // Modes 5 and 7 both use the current login; panelUrl appends the API path to the stored
        // server.
        String user = s.getUsername(), pass = s.getPassword(), url = LoadStreamTask.panelUrl(s.getServer());
        List<String[]> rows = new ArrayList<>();
        // Two requests are made. The first collects the ids of categories that have at least one
        // stream with tv_archive 1. The second keeps only those categories, in the panel's
        // category order. Example: streams in category 1 with an archive and category 2 without
        // one give the single row {1, name of 1}.
        if (mode == 5) {
            Set<String> archived = new HashSet<>();
            for (JsonObject o : panel(url, MultiPurposeHolder.actionForm("get_live_streams", user, pass)))
                if (o.get("tv_archive").getAsInt() == 1) archived.add(text(o, "category_id"));
            for (JsonObject o : panel(url, MultiPurposeHolder.actionForm("get_live_categories", user, pass)))
                if (archived.contains(text(o, "category_id"))) rows.add(new String[]{text(o, "category_id"), text(o, "category_name")});
        } else {
            // The category's streams are filtered to archived ones. Each row is {stream_id, name,
            // direct_source}, and CatchUpLiveLoadCallback opens index 2.
            for (JsonObject o : panel(url, MultiPurposeHolder.actionFormWithField("get_live_streams", "category_id", categoryId, user, pass)))
                if (o.get("tv_archive").getAsInt() == 1) rows.add(new String[]{text(o, "stream_id"), text(o, "name"), text(o, "direct_source")});
        }
        return rows;
    }

    /** The panel's JSON list (none when the answer is missing or not a list). */
    static List<JsonObject> panel(String url, MultipartBody form) {
        // Both modes funnel their requests through here, so a failed post yields no rows rather
        // than an exception.
        return rows(LoadStreamTask.post(url, form), null);
    }

    @Override
    protected void onPostExecute(List<String[]> rows) {
        // The list is cleared and refilled rather than replaced, because the activity and its
        // click callbacks hold this same list object.
        items.clear();
        items.addAll(rows);
        recycler.setAdapter(new DataHolder(items, 1, handler));
        // The hook runs after the dialog is dismissed and the list is refilled, so the empty state
        // reflects the final row count.
        dialog.dismiss();
        done.run();
    }
}
