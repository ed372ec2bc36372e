/*
 * Accepts download requests as intents and appends each one to a static queue. For every request
 * it schedules one task on a single worker thread. Each task takes the queue's head, copies the
 * URL's bytes into file_path/file_name, and on success records the item's title and container in
 * DownloadRegistry. On any failure the partial file is deleted. Whatever the outcome, the head is
 * removed, so the next task finds the next request.
 */
package lorrotia.vips.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import core.DownloadRegistry;
import model.StreamDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Downloads queued streams one at a time and records each finished one. */
public class DownloadService extends Service {
    /**
     * Set on every start command and never cleared.
     */
    public static DownloadService instance;
    /** Requests not yet finished; the head is the one downloading. */
    public static final Queue<Intent> queue = new ConcurrentLinkedQueue<>();
    /**
     * A single thread runs the tasks strictly in submission order. Because each queued intent
     * submits exactly one task, the head a task peeks is always the request it was scheduled for.
     */
    static final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        // A null intent has no action, so it queues nothing.
        String action = intent == null ? null : intent.getAction();
        // START and ADD are handled identically: both append and schedule a download.
        if ("com.mydownload.action.START".equals(action) || "com.mydownload.action.ADD".equals(action)) {
            queue.add(intent);
            worker.execute(this::downloadNext);
        }
        // The service is not restarted after being killed, so queued requests are not replayed.
        return START_NOT_STICKY;
    }

    void downloadNext() {
        // peek rather than poll keeps the request at the head, marked as downloading, until the
        // finally block.
        Intent intent = queue.peek();
        File file = new File(intent.getStringExtra("file_path"), intent.getStringExtra("file_name"));
        try (InputStream in = new URL(intent.getStringExtra("downloadUrl")).openStream();
                OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, so the loop stops there; each chunk is at most
            // 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            StreamDetails item = (StreamDetails) intent.getSerializableExtra("item");
            // The download is recorded only after every byte has been written. An error before
            // this point, including a missing or wrong "item" extra, skips the record and deletes
            // the file.
            new DownloadRegistry(this).add(item.title, intent.getStringExtra("file_container"));
        } catch (Exception e) {
            Log.w("DownloadService", "Download failed", e);
            file.delete();
        } finally {
            // The head is removed on success and on failure alike, so one bad download does not
            // block the rest.
            queue.poll();
        }
    }
}
