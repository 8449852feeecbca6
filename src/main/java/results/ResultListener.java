/*
 * Fragment result listener that answers any result, whatever its key or bundle, by calling
 * ActivityGallery.showRewardOrWait for its gallery.
 */
package results;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.talvilin.wallpaper.gallery.ActivityGallery;

public final class ResultListener implements FragmentResultListener {

    public final ActivityGallery gallery;

    public ResultListener(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        ActivityGallery.showRewardOrWait(this.gallery);
    }
}
