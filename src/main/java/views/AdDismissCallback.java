/*
 * Dismissal callback shared by the launcher and gallery ads, where index chooses the owner and the
 * ad: 2 means the launcher, 0 the gallery's reward ad, and anything else its interstitial ad.
 * owner must be an ActivityLauncher for index 2 and an ActivityGallery otherwise, or the cast
 * throws.
 */
package views;

import com.talvilin.wallpaper.gallery.ActivityGallery;
import com.talvilin.wallpaper.launcher.ActivityLauncher;

import openad.OpenAd;

public final class AdDismissCallback extends OpenAd.FullScreenCallback {

    public final Object owner;
    public final int index;

    public AdDismissCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAdDismissed() {
        if (this.index == 2) {
            ActivityLauncher launcher = (ActivityLauncher) this.owner;
            launcher.adFinished = true;
            launcher.handler.post(launcher.retryTask);
            return;
        }
        ActivityGallery gallery = (ActivityGallery) this.owner;
        gallery.reportDialogState(false);
        if (this.index == 0) {
            gallery.rewardAd = null;
            // Because the spent reference is cleared before reloading, rewardAd stays null until
            // the new load answers.
            gallery.loadRewardAd();
        } else {
            gallery.interstitialAd = null;
            gallery.loadInterstitialAd();
        }
    }
}
