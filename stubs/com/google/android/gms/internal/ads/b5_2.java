// Stand-in for an ads SDK array type under its short name.
package com.google.android.gms.internal.ads;

public final class b5_2 {
}
