// Stand-in for the ads SDK's client: holds its init listener and adapter creator.
package adsclient;

import com.google.android.gms.internal.ads.cr;

public final class AdsClient {
    public InitCallback initListener;
    public cr adapterCreator;

    public void setInitListener(InitCallback initListener) {
        this.initListener = initListener;
    }

    public void setAdapterCreator(cr adapterCreator) {
        this.adapterCreator = adapterCreator;
    }
}
