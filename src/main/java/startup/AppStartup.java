/*
 * Builds the wallpaper name list once per process and caches it in a static field. The default
 * wallpaper URI comes first, followed by every asset under wallpapers with its extension removed.
 */
package startup;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import util.AppUtils;

public final class AppStartup {

    public static ArrayList<String> wallpapers;

    public static ArrayList<String> init(Context context) {
        if (wallpapers == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(AppUtils.defaultWallpaper(context));
            try {
                for (String name : context.getAssets().list("wallpapers")) {
                    // For example, "night_blue.webp" becomes "night_blue"; replace removes every
                    // ".webp" in the name, not only a suffix.
                    list.add(name.replace(".webp", ""));
                }
            } catch (IOException e) {
                // A failed listing still caches the list, holding only the default entry.
                e.printStackTrace();
            }
            wallpapers = list;
        }
        return wallpapers;
    }
}
