/*
 * Sets the device wallpaper from the bitmap shown in a page's ImageView, through WallpaperManager.
 */
package support;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;

public final class PageStateHelper {

    public final Context context;

    public PageStateHelper(Context context) {
        this.context = context;
    }

    public void setWallpaper(ImageView image) {
        Drawable drawable = image.getDrawable();
        // Only a BitmapDrawable yields a bitmap; a null drawable or any other kind leaves the
        // wallpaper unchanged and raises no error.
        if (drawable instanceof BitmapDrawable) {
            try {
                WallpaperManager.getInstance(this.context).setBitmap(((BitmapDrawable) drawable).getBitmap());
            } catch (IOException e) {
                // A failed set is only logged, and the caller gets no signal.
                e.printStackTrace();
            }
        }
    }
}
