// Stand-in for the ads SDK's mediation adapter creator under its short name.
package com.google.android.gms.internal.ads;

public final class cr {
}
