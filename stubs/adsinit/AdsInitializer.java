// Ads SDK stand-in: its initialisation, which has nothing to set up here.
package adsinit;

import android.content.Context;

public final class AdsInitializer {

    public interface Listener {
        void onInitializationComplete();
    }

    public static AdsInitializer getInstance() {
        return new AdsInitializer();
    }

    public void initialize(Context context, Listener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
