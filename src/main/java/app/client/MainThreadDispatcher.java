/*
 * Exposes one shared instance, built when the class loads with the main-thread Looper, holding an
 * ExceptionMapper in queue.
 */
package app.client;

import android.os.Looper;

import common.ExceptionMapper;

public final class MainThreadDispatcher {
    public static final MainThreadDispatcher instance = new MainThreadDispatcher(new ExceptionMapper(20), Looper.getMainLooper());

    public final ExceptionMapper queue;

    public MainThreadDispatcher(ExceptionMapper queue, Looper looper) {
        this.queue = queue;
    }
}
