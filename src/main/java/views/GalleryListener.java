/*
 * Glide listener that tells the gallery when an image request ends, whether it loaded or failed.
 */
package views;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talvilin.wallpaper.gallery.ActivityGallery;

public final class GalleryListener implements RequestListener<Drawable> {

    public final ActivityGallery gallery;

    public GalleryListener(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failure goes through the success path with a null drawable, so a broken image also
        // reaches showContentAfterAd.
        return onResourceReady(null, model, target, null, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // showContentAfterAd is called only while loadedListener is still null; returning false
        // lets Glide apply the result to the view as usual.
        if (this.gallery.loadedListener == null) {
            this.gallery.showContentAfterAd(this);
        }
        return false;
    }
}
