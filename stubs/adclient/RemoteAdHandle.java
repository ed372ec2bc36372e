// Stand-in for the ad SDK's remote interstitial handle (plain: keeps the content callback).
package adclient;

import android.os.RemoteException;

public class RemoteAdHandle {
    public ContentCallbackWrapper callback;

    public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
