// Stand-in for the ad SDK's client settings (plain: every flag reads as its default).
package adclient;

import com.google.android.gms.internal.ads.b7_2;

public class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object read(b7_2 flag) {
            return flag.value;
        }
    }
}
