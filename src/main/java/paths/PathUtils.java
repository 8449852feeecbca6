/*
 * Gives the fixed asset folder URL for wallpaper images, whatever the context.
 */
package paths;

import android.content.Context;

public final class PathUtils {

    public static String imageBase(Context context) {
        return "file:///android_asset/wallpapers/";
    }
}
