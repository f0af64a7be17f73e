// Stand-in for an ads SDK helper that the activity builds with itself, under its short name.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class sv0 {
    public final Context context;

    public sv0(Context context) {
        this.context = context;
    }
}
