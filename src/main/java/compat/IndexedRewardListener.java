/*
 * Reward listener that hands an earned reward to ActivityGallery.reportPageState for its gallery.
 */
package compat;

import com.talvilin.wallpaper.gallery.ActivityGallery;

import openad.OpenAd;

public final class IndexedRewardListener implements OpenAd.RewardListener {

    public final ActivityGallery gallery;

    public IndexedRewardListener(int index, ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onReward() {
        ActivityGallery.reportPageState(this.gallery);
    }
}
