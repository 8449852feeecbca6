/*
 * Delayed task that ends the gallery's wait: it dismisses the loading dialog, then hands over to
 * showRewardOrWait if a reward ad has loaded meanwhile, or else reports the page state directly.
 */
package compat;

import com.talvilin.wallpaper.gallery.ActivityGallery;

public final class IndexedWaitTask implements Runnable {

    public final ActivityGallery gallery;

    public IndexedWaitTask(int index, ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void run() {
        this.gallery.loadingDialog.dismiss();
        if (this.gallery.rewardAd != null) {
            ActivityGallery.showRewardOrWait(this.gallery);
        } else {
            ActivityGallery.reportPageState(this.gallery);
        }
    }
}
