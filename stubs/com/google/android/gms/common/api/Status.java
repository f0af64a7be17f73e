// Stand-in for the sign-in library's status: i is the code, j the message.
package com.google.android.gms.common.api;

public final class Status {
    public final int i;
    public final String j;

    public Status(int i, String j) {
        this.i = i;
        this.j = j;
    }
}
