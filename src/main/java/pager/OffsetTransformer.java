/*
 * Page transformer that shifts each page against its pager position; for example, offset 100 and
 * position 0.5 give a translationX of -50 pixels.
 */
package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class OffsetTransformer implements ViewPager2.PageTransformer {

    public final float offset;

    public OffsetTransformer(float offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-this.offset * position);
    }
}
