/*
 * Small helpers: the raw-resource URI of the default wallpaper, and checks that throw on a null
 * object or when called off the main thread.
 */
package util;

import android.content.Context;
import android.os.Looper;

import com.talvilin.wallpaper.black.R;

public final class AppUtils {

    public static String defaultWallpaper(Context context) {
        // This exact string is the list's first entry and the video source, and it is what
        // GalleryFragment compares against.
        return "android.resource://" + context.getPackageName() + "/" + R.raw.wallpaper_default;
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
