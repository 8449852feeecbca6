/*
 * Listener for ads initialisation whose completion callback takes no action.
 */
package appads;

import adsinit.AdsInitializer;

public final class InitListener implements AdsInitializer.Listener {

    @Override
    public void onInitializationComplete() {
    }
}
