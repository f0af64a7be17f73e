package androidx.activity;

import android.content.Context;

import data.DatabaseHelper;

/**
 * MainActivity's tasks, chosen by type: 29 opens the app's database once, so that its schema and
 * data exist before the screens' loader threads start.
 */
public final class i_2 implements Runnable {
    public final int type;
    public final Object target;

    public i_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 29:
                new DatabaseHelper((Context) target).getWritableDatabase().close();
                break;
            default:
                throw null;
        }
    }
}
