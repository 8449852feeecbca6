/*
 * Keeps the gallery's position in step with the ViewPager2 page: each selected index is stored
 * before the gallery reloads its current image.
 */
package compat;

import androidx.viewpager2.widget.ViewPager2;

import com.talvilin.wallpaper.gallery.ActivityGallery;

public final class IndexedPageCallback extends ViewPager2.OnPageChangeCallback {

    public final ActivityGallery gallery;

    public IndexedPageCallback(int index, ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPageSelected(int position) {
        this.gallery.position = position;
        this.gallery.loadCurrentImage();
    }
}
