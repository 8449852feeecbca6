// Ads SDK stand-in: a flag.
package com.google.android.gms.internal.ads;

public final class ae {

    public final Object value;

    public ae(Object value) {
        this.value = value;
    }

    public Object j() {
        return value;
    }
}
