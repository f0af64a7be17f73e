// Stand-in for an ads SDK configuration flag under its short name: v() is its value.
package com.google.android.gms.internal.ads;

public final class wk {
    public final Object value;

    public wk(Object value) {
        this.value = value;
    }

    public Object v() {
        return value;
    }
}
