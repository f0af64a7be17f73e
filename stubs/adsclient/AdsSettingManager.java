// Stand-in for the ads SDK's settings manager, with no network: initialization completes at once
// and calls the queued listeners.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import ads.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingManager {
    private static final AdsSettingManager instance = new AdsSettingManager();

    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public AdsClient client;
    public AdPreloader interstitialPreloader;
    public AdPreloader rewardedPreloader;
    public AdPreloader appOpenPreloader;

    public static AdsSettingManager getInstance() {
        return instance;
    }

    public boolean getStatus() {
        return initialized;
    }

    /**
     * The context is ignored and no RemoteException is ever thrown, where the SDK connects to its
     * remote service; only a bare client is made, once.
     */
    public void connect(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient();
        }
    }

    public void initializeNow() {
        List<OnInitializationCompleteListener> queued;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete();
        }
    }
}
