/*
 * Sends a multipart form to the helper backend, whose address is read from the saved settings, and
 * passes the answer to a DeviceCallback.
 */
package base;

import device.DeviceCallback;
import helper.LoadingDialog;
import http.MultipartBody;
import tasks.LoadStreamTask;

/** Posts a form to the app's helper backend (its address a setting). */
public class DeviceLoadTask extends LoadStreamTask {
    public DeviceLoadTask(DeviceCallback callback, MultipartBody form) {
        // The address is read once, when the task is made.
        super(new LoadingDialog(callback.activity).getHelperUrl(), callback, form);
    }
}
