// Stand-in for the ads SDK's flag registry under its short name.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zk {
    public static final wk oc = new wk(false);

    /** Loads the flags for the context; the stand-in's flags keep their defaults. */
    public static void a(Context context) {
    }
}
