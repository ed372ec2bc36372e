/*
 * Sends a multipart form as a POST to a panel's player_api.php and returns the body as a string.
 * The static post is shared with other background tasks that call it directly. As a task, it posts
 * off the main thread and passes the result, possibly null, to the StreamCallback on the main
 * thread.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import callbacks.StreamCallback;
import helper.LoadingDialog;
import http.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Posts a form to the current login's panel and hands the answer to the callback. */
public class LoadStreamTask extends AsyncTask<Void, Void, String> {
    /**
     * A single client is shared by every task and every static post call.
     */
    static final OkHttpClient client = new OkHttpClient();
    final String url;
    final StreamCallback callback;
    final MultipartBody form;

    public LoadStreamTask(Context context, StreamCallback callback, MultipartBody form) {
        // The server is read from the current login when the task is built, not when it runs.
        this(panelUrl(new LoadingDialog(context).getServer()), callback, form);
    }

    public LoadStreamTask(String url, StreamCallback callback, MultipartBody form) {
        this.url = url;
        this.callback = callback;
        this.form = form;
    }

    public static String panelUrl(String server) {
        return server + "/player_api.php";
    }

    /** The answer's body, or null when the server can't be reached or refuses. */
    public static String post(String url, MultipartBody form) {
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.body).build()).execute()) {
            // A non-2xx status yields null, and try-with-resources closes the response on every
            // path.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        return post(url, form);
    }

    @Override
    protected void onPostExecute(String body) {
        callback.onResult(body);
    }
}
