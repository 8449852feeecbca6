// Ads SDK stand-in: whether app-open ads load on the executor.
package com.google.android.gms.internal.ads;

public final class ef {

    public static final ae d = new ae(Boolean.FALSE);
}
