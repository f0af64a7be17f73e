// Stand-in for the ads SDK's initialization task, for an executor.
package adsclient;

public final class InitTask implements Runnable {
    public final AdsSettingManager manager;
    public final int type;

    public InitTask(AdsSettingManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        manager.initializeNow();
    }
}
