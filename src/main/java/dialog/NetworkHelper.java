package dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/** The progress dialog screens show while loading. */
public class NetworkHelper extends ProgressDialog {
    public NetworkHelper(Activity activity) {
        super(activity);
        setMessage("Loading...");
        setCancelable(false);
    }
}
