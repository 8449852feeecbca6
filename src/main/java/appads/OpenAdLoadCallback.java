/*
 * Load callback that writes a loaded open ad into the shared OpenAdState, and clears its loading
 * flag on success and on failure alike.
 */
package appads;

import openad.OpenAd;

public final class OpenAdLoadCallback extends OpenAd.LoadCallback<OpenAd> {

    public final OpenAdState state;

    public OpenAdLoadCallback(OpenAdState state) {
        this.state = state;
    }

    @Override
    public void onAdLoaded(OpenAd ad) {
        state.ad = ad;
        state.loading = false;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        state.loading = false;
    }
}
