/*
 * Load callback for the gallery's reward ad, an op. A loaded one is stored as rewardAd, and
 * success and failure both clear rewardLoading.
 */
package views;

import com.google.android.gms.internal.ads.op;
import com.talvilin.wallpaper.gallery.ActivityGallery;

import openad.OpenAd;

public final class RewardLoadCallback extends OpenAd.LoadCallback<op> {

    public final ActivityGallery gallery;

    public RewardLoadCallback(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onAdLoaded(op ad) {
        gallery.rewardAd = ad;
        gallery.rewardLoading = false;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        gallery.rewardLoading = false;
    }
}
