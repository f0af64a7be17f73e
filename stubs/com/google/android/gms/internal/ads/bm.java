// Stand-in for the ads SDK's initialization-thread flags under its short name: both off, so
// initialization runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class bm {
    public static final wk a = new wk(false);
    public static final wk b = new wk(false);
}
