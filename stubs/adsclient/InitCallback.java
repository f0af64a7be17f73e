// Stand-in for the ads SDK's initialization callback.
package adsclient;

public final class InitCallback {
    public final int type;
    public final AdsSettingManager manager;

    public InitCallback(int type, AdsSettingManager manager) {
        this.type = type;
        this.manager = manager;
    }
}
