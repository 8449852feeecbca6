/*
 * Robolectric tests that drive the app through its real screens: the launcher with and without a
 * loaded open ad, the main list, gallery paging, the offline notice, and setting a wallpaper after
 * a reward or after the wait. Ad loads answer 2 s later on the main looper, so the tests move
 * looper time forward or poll with idleUntil. Static state, namely failLoads and the recorded
 * wallpaper, is reset after each test.
 */
package com.talvilin.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adsinit.AdsConfig;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.talvilin.wallpaper.gallery.ActivityGallery;
import com.talvilin.wallpaper.launcher.ActivityLauncher;
import com.talvilin.wallpaper.main.ActivityMain;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import startup.AppStartup;

import util.AppUtils;

import views.GalleryFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.WallpaperShadow.class)
public class AppTest {

    /** Robolectric's WallpaperManager shadow fails on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {

        /**
         * Last bitmap passed to setBitmap; null means no wallpaper was set.
         */
        static Bitmap wallpaper;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            // Builds WallpaperManager through its no-argument constructor instead of the framework
            // factory.
            return ReflectionHelpers.callConstructor(WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @After
    public void reset() {
        // Both fields are static, so without this reset one test's failing loads or wallpaper
        // would leak into the next test.
        AdsConfig.INSTANCE.failLoads = false;
        WallpaperShadow.wallpaper = null;
    }

    private static Intent splash(boolean adLoads) {
        AdsConfig.INSTANCE.failLoads = !adLoads;
        ActivityLauncher launcher = (ActivityLauncher) Start.start(new Intent(RuntimeEnvironment.getApplication(), ActivityLauncher.class));
        // Ten seconds of looper time cover the 2 s ad answer and the roughly 3 s progress bar.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // A second resume must not start ActivityMain again, which the later null check confirms.
        launcher.onResume();
        assertEquals(adLoads, launcher.adRequested);
        // A loaded ad stops the bar early, so progress below 100 means the ad was shown.
        assertEquals(adLoads, launcher.progressBar.getProgress() < 100);
        assertTrue(launcher.isFinishing());
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        return main;
    }

    private static ActivityController<ActivityGallery> gallery() {
        // Opens on page 1 with the real list, where the tests expect deep_red.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class)
                .putExtra("lw_p", 1).putStringArrayListExtra("lw_l", AppStartup.init(RuntimeEnvironment.getApplication()));
        return Robolectric.buildActivity(ActivityGallery.class, intent).setup();
    }

    private static void idleUntil(BooleanSupplier done) {
        // Up to 200 rounds of 100 ms looper time plus 10 ms of real sleep, which lets Glide's
        // background threads finish; the final assert fails on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(10_000_000L);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void assertBackground(ActivityGallery gallery, String name) {
        // Reads the Glide request stored on the view and relies on its text naming the model URL.
        Object request = gallery.currentImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(request.toString().contains("model=file:///android_asset/wallpapers/" + name + ".webp,"));
    }

    private static int noticeAfter(ActivityGallery gallery, NetworkInfo network) {
        shadowOf((ConnectivityManager) gallery.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        gallery.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the queued receiver before the visibility is read.
        ShadowLooper.idleMainLooper();
        return gallery.noInternetLayout.getVisibility();
    }

    private static void tapCurrentPage(ActivityGallery gallery) {
        // FragmentStateAdapter tags pages "f" plus the item id, so "f1" is page 1.
        GalleryFragment page = (GalleryFragment) gallery.getSupportFragmentManager().findFragmentByTag("f1");
        // Waits for the drawable so the wallpaper helper finds a bitmap to set.
        idleUntil(() -> page.image.getDrawable() != null);
        page.image.performClick();
    }

    @Test
    public void splashShowsTheLoadedAdThenTheMainScreenWhoseTapOpensTheGallery() {
        // Item 0 is the default wallpaper URI, and the test expects night_blue at index 2.
        ActivityMain main = (ActivityMain) Start.start(splash(true));
        assertEquals(AppUtils.defaultWallpaper(main), main.listView.getItemAtPosition(0));
        shadowOf(main.listView).performItemClick(2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityGallery.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("lw_p", -1));
        assertEquals("night_blue", intent.getStringArrayListExtra("lw_l").get(2));
    }

    @Test
    public void splashWithoutAnAdStartsTheMainScreenOnceWhenTheProgressEnds() {
        assertEquals(ActivityMain.class.getName(), splash(false).getComponent().getClassName());
    }

    @Test
    public void galleryFollowsThePagesClosesOnATapOutsideAndShowsTheNoticeOffline() {
        ActivityGallery gallery = gallery().get();
        assertEquals(1, gallery.viewPager.getCurrentItem());
        assertBackground(gallery, "deep_red");
        idleUntil(() -> gallery.contentLayout.getVisibility() == View.VISIBLE);
        gallery.viewPager.setCurrentItem(2);
        assertBackground(gallery, "night_blue");
        assertEquals(View.VISIBLE, noticeAfter(gallery, null));
        assertEquals(View.GONE, noticeAfter(gallery, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true)));
        gallery.contentLayout.performClick();
        assertTrue(gallery.isFinishing());
        // A gallery started without extras finishes at once.
        assertTrue(Robolectric.buildActivity(ActivityGallery.class).setup().get().isFinishing());
    }

    @Test
    public void aTapWithTheRewardAdLoadedSetsThatPageAndTheOpenAdShowsOnTheNextResume() {
        ActivityController<ActivityGallery> controller = gallery();
        ActivityGallery gallery = controller.get();
        // Waits until both the reward ad and the open ad have loaded.
        idleUntil(() -> gallery.rewardAd != null && gallery.pendingAd);
        tapCurrentPage(gallery);
        // The reward set the wallpaper, and a new reward load has started.
        assertTrue(WallpaperShadow.wallpaper != null && gallery.rewardLoading);
        controller.pause().resume();
        // On resume the pending open ad is shown; show dismisses it at once here, so the ad is
        // cleared and reloading.
        assertTrue(!gallery.pendingAd && gallery.interstitialAd == null && gallery.interstitialLoading);
    }

    @Test
    public void aTapWithoutAnAdWaitsThenSetsThePage() {
        AdsConfig.INSTANCE.failLoads = true;
        ActivityGallery gallery = gallery().get();
        tapCurrentPage(gallery);
        // With every load failing, the tap shows the loading dialog instead of an ad.
        assertTrue(gallery.loadingDialog.isShowing() && WallpaperShadow.wallpaper == null);
        // Three seconds of looper time run the wait task, which dismisses the dialog and sets the
        // wallpaper without an ad.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(gallery.loadingDialog.isShowing());
        assertTrue(WallpaperShadow.wallpaper != null);
    }
}
