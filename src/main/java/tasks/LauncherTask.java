/*
 * Runnable steps of the launcher screen, chosen by index. Step 0 fades the content in and posts
 * progressTask. Step 1 advances the progress bar or shows a loaded open ad. Any other index opens
 * ActivityMain once the ad phase has finished. Flags on ActivityLauncher and on its OpenAdState
 * keep the ad from being shown twice and the main screen from being started twice.
 */
package tasks;

import android.content.Intent;

import appads.OpenAdState;

import com.talvilin.wallpaper.launcher.ActivityLauncher;
import com.talvilin.wallpaper.main.ActivityMain;

import views.AdDismissCallback;

public final class LauncherTask implements Runnable {

    public final ActivityLauncher launcher;
    public final int index;

    public LauncherTask(ActivityLauncher launcher, int index) {
        this.launcher = launcher;
        this.index = index;
    }

    @Override
    public void run() {
        ActivityLauncher launcher = this.launcher;
        switch (this.index) {
            case 0:
                ActivityLauncher.fadeInContent(launcher);
                launcher.handler.post(launcher.progressTask);
                return;
            case 1:
                OpenAdState state = launcher.adState;
                // The ad is shown the first time it is found loaded. Returning without reposting
                // stops the bar, and the dismissal callback later sets adFinished and posts
                // retryTask.
                if (state.ad != null && !launcher.adRequested && !state.showing) {
                    launcher.adRequested = true;
                    state.showing = true;
                    state.ad.setCallback(new AdDismissCallback(launcher, 2));
                    state.ad.show(launcher);
                    return;
                }
                launcher.progressBar.setProgress(++launcher.progress);
                if (launcher.progress < 100) {
                    // One tick every 30 ms makes a full bar take about 3 s; with ads answering
                    // after 2 s in the tests, the bar stops near 66.
                    launcher.handler.postDelayed(this, 30L);
                } else if (state.ad == null) {
                    launcher.adFinished = true;
                    launcher.handler.post(launcher.retryTask);
                }
                return;
            default:
                // launchedMain is set before the start, so later posts of this step start
                // ActivityMain at most once.
                if (launcher.adFinished && !launcher.launchedMain) {
                    launcher.launchedMain = true;
                    if (!launcher.isFinishing()) {
                        launcher.startActivity(new Intent(launcher, ActivityMain.class));
                        launcher.finish();
                    }
                }
        }
    }
}
