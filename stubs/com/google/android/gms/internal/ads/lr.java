// Ads SDK stand-in: its background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class lr {

    public static final Executor b = Executors.newSingleThreadExecutor();
}
