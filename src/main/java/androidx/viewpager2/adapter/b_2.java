package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.talvilin.wallpaper.gallery.ActivityGallery;

public final class b_2 extends ViewPager2.OnPageChangeCallback {

    public final ActivityGallery gallery;

    public b_2(int index, ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPageSelected(int position) {
        this.gallery.position = position;
        this.gallery.loadCurrentImage();
    }
}
