/*
 * Item decoration that puts margin pixels on the left and right of every item and none above or
 * below; margin is 0 until set.
 */
package views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MarginDecoration extends RecyclerView.ItemDecoration {

    public int margin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.margin;
        outRect.right = this.margin;
    }
}
