// Stand-in for the ads SDK's client configuration: each flag reads as its default value.
package adsclient;

import com.google.android.gms.internal.ads.wk;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(wk flag) {
            return flag.v();
        }
    }
}
