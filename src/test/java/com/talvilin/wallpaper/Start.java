/*
 * Test helper and runnable walkthrough. start builds any activity from an intent's component class
 * through Robolectric. The start test follows the launcher until it finishes, then lists what
 * ActivityMain shows.
 */
package com.talvilin.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.talvilin.wallpaper.launcher.ActivityLauncher;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app from its launch intent and prints what each screen shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static Activity start(Intent intent) {
        // Gives every media source info (1000 ms long, no preparation delay) so ShadowMediaPlayer
        // can prepare the app's video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An intent naming a class missing from the classpath fails the caller as an
            // assertion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityLauncher launcher = (ActivityLauncher) start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Each round advances 400 ms of looper time and prints the text, the progress and whether
        // the ad was shown, until the launcher finishes.
        while (!launcher.isFinishing()) {
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            System.out.println("ActivityLauncher: \"" + launcher.loadingText.getText() + "\" " + launcher.progressBar.getProgress() + "/100"
                    + (launcher.adRequested ? ", the open-app ad shown and dismissed" : ""));
        }
        // The next started activity is the main screen the launcher opened.
        ListView list = start(shadowOf(launcher).getNextStartedActivity()).findViewById(com.talvilin.wallpaper.black.R.id.activity_main_lv);
        System.out.println("ActivityMain:");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + i + ": " + list.getItemAtPosition(i));
        }
    }
}
