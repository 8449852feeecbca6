/*
 * Glide bitmap transformation that returns a darkened, mutable copy and leaves the source bitmap
 * unchanged.
 */
package transforms;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/** Dims the background wallpaper so that the texts above it stay readable. */
public final class WallpaperTransform extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        // The colour 0x99000000 is black at alpha 153 of 255, about 60 percent, drawn over every
        // pixel.
        new Canvas(result).drawColor(0x99000000);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key is only the class name, so every instance shares one cached result.
        messageDigest.update(getClass().getName().getBytes());
    }
}
