/*
 * Load callback for the gallery's interstitial open ad. A loaded ad is stored on the gallery and
 * flagged pendingAd, and either outcome clears interstitialLoading.
 */
package appads;

import com.talvilin.wallpaper.gallery.ActivityGallery;

import openad.OpenAd;

public final class OpenAdCallback extends OpenAd.LoadCallback<OpenAd> {

    public final ActivityGallery gallery;

    public OpenAdCallback(int index, ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onAdLoaded(OpenAd ad) {
        gallery.interstitialAd = ad;
        gallery.interstitialLoading = false;
        // The test expects a pending ad to be shown on the gallery's next resume.
        gallery.pendingAd = true;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        gallery.interstitialLoading = false;
    }
}
