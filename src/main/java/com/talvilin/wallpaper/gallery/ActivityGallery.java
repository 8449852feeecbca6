/*
 * Shows a swipeable pager of wallpaper previews that opens at the index passed in the launching
 * intent, and draws the selected entry into a separate image view with Glide. onCreate reads the
 * position and the path list, wires the pager and starts both ad loads. The load methods,
 * showRewardOrWait and showInterstitialAd share the rewardAd, interstitialAd and loading flags.
 * Each ad show reports its dialog state to fragments through the fragment result API, and results
 * sent back on ag_rk go to a ResultListener. The connectivity receiver is registered in onResume
 * and unregistered in onPause, which also dismisses the wait dialog and cancels the pending wait
 * task.
 */
package com.talvilin.wallpaper.gallery;

import adrequest.AdLoadRequest;

import adsinit.AdsInitializer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import appads.OpenAdCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.ads.op;
import com.talvilin.wallpaper.black.R;

import compat.IndexedClickListener;
import compat.IndexedPageCallback;
import compat.IndexedReceiver;
import compat.IndexedRewardListener;
import compat.IndexedWaitTask;

import java.util.ArrayList;

import openad.OpenAd;

import pager.OffsetTransformer;

import paths.PathUtils;

import results.ResultListener;

import support.PageStateHelper;
import support.RequestBuilder;

import text.Strings;

import transforms.WallpaperTransform;

import util.AppUtils;

import views.AdDismissCallback;
import views.GalleryAdapter;
import views.GalleryListener;
import views.MarginDecoration;
import views.RewardLoadCallback;

public class ActivityGallery extends AppCompatActivity {

    /**
     * Registered for connectivity changes in onResume and unregistered in onPause, so it only
     * receives broadcasts while the activity is resumed.
     */
    public final IndexedReceiver connectivityReceiver;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Non-null only after showRewardOrWait posts its 3-second wait task; onPause clears its queue
     * and drops it.
     */
    public Handler handler;
    /**
     * String entries from the lw_l extra; position indexes into this list, so it must be in range
     * or loadCurrentImage fails on get.
     */
    public ArrayList imagePaths;
    /**
     * Index of the shown entry, read from the lw_p extra and sent to fragments under the gf_kp
     * key.
     */
    public int position;
    public ProgressDialog loadingDialog;
    public GalleryListener loadedListener;
    public RelativeLayout contentLayout;
    public TextView topText, bottomText;
    public ImageView currentImage;
    public ViewPager2 viewPager;
    public LinearLayout noInternetLayout;
    public PageStateHelper pageStateHelper;
    public int retryCount;
    public op rewardAd;
    /**
     * Set once a reward load is requested, which makes later loadRewardAd calls return without
     * requesting; interstitialLoading plays the same role for loadInterstitialAd.
     */
    public boolean rewardLoading;
    public OpenAd interstitialAd;
    /**
     * pendingAd asks onResume to show the full-screen ad once one is held.
     */
    public boolean interstitialLoading, pendingAd;

    public ActivityGallery() {
        connectivityReceiver = new IndexedReceiver(13, this);
    }

    /**
     * Static so it can be called with an instance from outside; posts the current position on
     * result key gf_rks, using the same gf_kp key that reportDialogState uses.
     */
    public static void reportPageState(ActivityGallery gallery) {
        Bundle bundle = new Bundle();
        bundle.putInt("gf_kp", gallery.position);
        gallery.getSupportFragmentManager().setFragmentResult("gf_rks", bundle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Both extras are required; without them the activity finishes before inflating any
        // layout, leaving every view field null.
        if (extras == null || !extras.containsKey("lw_p") || !extras.containsKey("lw_l")) {
            finish();
            return;
        }
        this.position = extras.getInt("lw_p");
        this.imagePaths = extras.getStringArrayList("lw_l");
        setContentView(R.layout.activity_gallery);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.activity_gallery_rl);
        this.contentLayout = relativeLayout;
        // Kept invisible until showContentAfterAd fades it in.
        relativeLayout.setVisibility(View.INVISIBLE);
        relativeLayout.setOnClickListener(new IndexedClickListener(4, this));
        this.currentImage = (ImageView) findViewById(R.id.activity_gallery_iv);
        this.topText = (TextView) findViewById(R.id.activity_gallery_tv_top);
        this.bottomText = (TextView) findViewById(R.id.activity_gallery_tv_bottom);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.activity_gallery_no_internet);
        // The flags are reset before the load calls because both loaders skip their request when
        // the matching loading flag is already true.
        this.pendingAd = false;
        AdsInitializer.getInstance().initialize(this, null);
        this.rewardLoading = false;
        this.interstitialLoading = false;
        loadRewardAd();
        loadInterstitialAd();
        this.pageStateHelper = new PageStateHelper(this);
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.activity_gallery_vp);
        this.viewPager = viewPager2;
        Resources resources = getResources();
        float margin = resources.getDimension(R.dimen.dimen_vp_current_item_horizontal_margin);
        // Page offset: half the card shadow plus the side margin scaled for the neighbouring pages
        float pageOffset = (resources.getDimension(R.dimen.dimen_cardview_shadow) / 2.0f) + (margin * 2.2f);
        // Example: an 8px shadow and a 16px margin give 8 / 2 + 16 * 2.2 = 39.2px handed to the
        // transformer.
        viewPager2.setPageTransformer(new OffsetTransformer(pageOffset));
        MarginDecoration decoration = new MarginDecoration();
        // The cast truncates, so a 16.7px margin becomes 16px for the decoration while the offset
        // above keeps the fractional value.
        decoration.margin = (int) margin;
        this.viewPager.addItemDecoration(decoration);
        GalleryAdapter adapter = new GalleryAdapter(this);
        adapter.items = this.imagePaths;
        this.viewPager.setAdapter(adapter);
        IndexedPageCallback pageCallback = new IndexedPageCallback(2, this);
        this.viewPager.registerOnPageChangeCallback(pageCallback);
        // Keeps two pages on each side of the current one bound, so the neighbours revealed by the
        // page offset are already laid out.
        this.viewPager.setOffscreenPageLimit(2);
        boolean fakeDragging = this.viewPager.isFakeDragging();
        if (fakeDragging) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        // Passing false jumps straight to the starting entry instead of animating through the
        // earlier pages.
        this.viewPager.setCurrentItem(this.position, false);
        // The image view is filled for the starting position at once, without waiting for a page
        // change.
        loadCurrentImage();
        getSupportFragmentManager().setFragmentResultListener("ag_rk", this, new ResultListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The wait dialog is not cancelable, so it is dismissed here; the catch covers a dialog
        // whose window is already detached.
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Removing all callbacks cancels the 3-second wait task from showRewardOrWait if it
            // has not run yet.
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        // Tells fragments that no ad dialog is up for this position.
        reportDialogState(false);
        try {
            // The catch absorbs Android's IllegalArgumentException when the receiver is not
            // currently registered.
            unregisterReceiver(this.connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no reward ad held, shows an indeterminate, non-cancelable progress dialog and schedules
     * IndexedWaitTask 3000 ms later on a new handler; a second call while that dialog is up
     * returns without stacking another dialog or task. With an ad held, it reports the dialog as
     * showing, attaches AdDismissCallback with index 0, and passes the activity and an
     * IndexedRewardListener to the ad.
     */
    public static void showRewardOrWait(ActivityGallery activityGallery) {
        if (activityGallery.rewardAd == null) {
            Dialog dialog = activityGallery.loadingDialog;
            if (dialog == null || !dialog.isShowing()) {
                activityGallery.loadingDialog = ProgressDialog.show(activityGallery, "", "Loading. Please wait...", true, false);
                Handler handler = new Handler();
                activityGallery.handler = handler;
                handler.postDelayed(new IndexedWaitTask(24, activityGallery), 3000L);
                return;
            }
            return;
        }
        activityGallery.reportDialogState(true);
        op rewardAd = activityGallery.rewardAd;
        AdDismissCallback dismissCallback = new AdDismissCallback(activityGallery, 0);
        rewardAd.c.n = dismissCallback;
        rewardAd.b(activityGallery, new IndexedRewardListener(25, activityGallery));
    }

    /**
     * Requests with the admob_reward unit only when no ad is held and none is in flight;
     * RewardLoadCallback receives the result.
     */
    public final void loadRewardAd() {
        if (this.rewardAd == null && !this.rewardLoading) {
            RequestBuilder builder = new RequestBuilder(20);
            AdLoadRequest request = new AdLoadRequest(builder);
            String string = getString(R.string.admob_reward);
            op.a(this, string, request, new RewardLoadCallback(this));
            this.rewardLoading = true;
        }
    }

    /**
     * Sends gf_rkdp with the position and whether an ad dialog is up: true just before a reward or
     * full-screen ad is shown, false from onPause.
     */
    public final void reportDialogState(boolean showing) {
        Bundle bundle = new Bundle();
        bundle.putInt("gf_kp", this.position);
        bundle.putBoolean("gf_kdp", showing);
        getSupportFragmentManager().setFragmentResult("gf_rkdp", bundle);
    }

    /**
     * Same guard as loadRewardAd, but loads through OpenAd with the admob_open_lwp unit and
     * OpenAdCallback index 1.
     */
    public final void loadInterstitialAd() {
        if (this.interstitialAd == null && !this.interstitialLoading) {
            RequestBuilder builder = new RequestBuilder(20);
            AdLoadRequest request = new AdLoadRequest(builder);
            String string = getString(R.string.admob_open_lwp);
            OpenAd.load(this, string, request, new OpenAdCallback(1, this));
            this.interstitialLoading = true;
        }
    }

    /**
     * Returns silently when no ad is held; otherwise reports the dialog as showing before show so
     * fragments hear of it first, with AdDismissCallback index 1 set as the callback.
     */
    public final void showInterstitialAd() {
        if (this.interstitialAd == null) {
            return;
        }
        reportDialogState(true);
        this.interstitialAd.setCallback(new AdDismissCallback(this, 1));
        this.interstitialAd.show(this);
    }

    /**
     * Stores the listener and fades the content layout from fully transparent to opaque over 500
     * ms.
     */
    public final void showContentAfterAd(GalleryListener listener) {
        this.loadedListener = listener;
        this.contentLayout.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setStartTime(10L);
        this.contentLayout.startAnimation(alphaAnimation);
    }

    /**
     * Plain entries become a remote .webp address, while the default wallpaper entry is passed
     * through untouched.
     */
    public final void loadCurrentImage() {
        String str = (String) this.imagePaths.get(this.position);
        // Example: entry sky_01 becomes the imageBase prefix followed by sky_01.webp, while the
        // default wallpaper value keeps its own form.
        if (!str.equals(AppUtils.defaultWallpaper(this))) {
            str = Strings.concat(new StringBuilder().append(PathUtils.imageBase(this)), (String) this.imagePaths.get(this.position), ".webp");
        }
        // Re-checked on the final string, so only the untouched default takes the first branch.
        boolean isDefault = str.equals(AppUtils.defaultWallpaper(this));
        DiskCacheStrategy cachePolicy = DiskCacheStrategy.NONE;
        if (isDefault) {
            // TARGET_FRAME 0 makes Glide take the first frame when the default source is a video;
            // both branches skip the disk cache and cross-fade over 1000 ms.
            Glide.with(getApplicationContext()).load(str).transition(DrawableTransitionOptions.withCrossFade(1000)).diskCacheStrategy(cachePolicy).apply(new RequestOptions().set(VideoDecoder.TARGET_FRAME, 0L)).centerCrop().transform(new WallpaperTransform()).into(this.currentImage);
        } else {
            Glide.with(getApplicationContext()).load(str).transition(DrawableTransitionOptions.withCrossFade(1000)).diskCacheStrategy(cachePolicy).centerCrop().transform(new WallpaperTransform()).into(this.currentImage);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume to pair with the unregister in onPause.
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        if (this.pendingAd && this.interstitialAd != null) {
            // Cleared before showing so a later resume does not show the same ad again.
            this.pendingAd = false;
            showInterstitialAd();
        }
    }
}
