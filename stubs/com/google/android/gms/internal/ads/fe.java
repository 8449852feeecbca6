// Ads SDK stand-in: loads its flags.
package com.google.android.gms.internal.ads;

import adsinit.AdsConfig;

import android.content.Context;

public final class fe {

    public static final ae x9 = new ae(Boolean.TRUE);

    public static void a(Context context) {
        AdsConfig.INSTANCE.flags.putIfAbsent(x9, x9.value);
    }
}
