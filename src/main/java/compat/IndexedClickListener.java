/*
 * Click listener that closes the gallery activity; in the test, tapping the gallery's
 * contentLayout finishes it.
 */
package compat;

import android.view.View;

import com.talvilin.wallpaper.gallery.ActivityGallery;

public final class IndexedClickListener implements View.OnClickListener {

    public final ActivityGallery gallery;

    public IndexedClickListener(int index, ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        this.gallery.finish();
    }
}
