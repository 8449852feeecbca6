/*
 * Runs the splash screen. It loads the app icon with rounded corners and the default wallpaper as
 * a background, hands the splash SurfaceView to a SurfacePresenter that exists between onStart and
 * onStop, and starts an app-open ad load into a shared OpenAdState. While adFinished is false,
 * each onResume resets the progress bar and loading text and posts loadingTimeoutTask after one
 * second on its single handler. Once adFinished is true, the next onResume starts ActivityMain one
 * time and finishes. onDestroy resets the ad state and clears the handler queue, so no posted task
 * runs afterwards.
 */
package com.talvilin.wallpaper.launcher;

import adrequest.AdLoadRequest;

import adsinit.AdsConfig;
import adsinit.AdsInitializer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import appads.InitListener;
import appads.OpenAdLoadCallback;
import appads.OpenAdState;
import appads.PresenterListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.lr;
import com.talvilin.wallpaper.black.R;
import com.talvilin.wallpaper.main.ActivityMain;

import startup.AppStartup;

import support.RequestBuilder;

import tasks.LauncherTask;

import util.AppUtils;

import views.SurfacePresenter;

import work.AdLoadTask;

public class ActivityLauncher extends Activity implements PresenterListener {

    /**
     * Reset to false on every resume while the ad flow is unfinished.
     */
    public boolean adRequested;
    public SurfacePresenter videoPresenter;
    public ImageView iconImage, backgroundImage;
    public LinearLayout contentLayout;
    public TextView loadingText;
    public ProgressBar progressBar;
    public Handler handler;
    public SurfaceView splashVideo;
    /**
     * Chooses the onResume branch: false keeps the loading screen, true hands off to ActivityMain.
     */
    public boolean adFinished = false;
    /**
     * Guards against starting ActivityMain more than once when onResume runs again.
     */
    public boolean launchedMain = false;
    /**
     * Posted from onResume after 1000 ms; the three tasks are built alike and differ only in their
     * index argument.
     */
    public final LauncherTask loadingTimeoutTask = new LauncherTask(this, 0);
    public final LauncherTask progressTask = new LauncherTask(this, 1);
    /**
     * Progress counter for progressBar, whose max is 100; both are reset to 0 on each loading
     * resume.
     */
    public int progress;
    /**
     * Null after onDestroy, which stops onResume from starting another ad load.
     */
    public OpenAdState adState;
    public final LauncherTask retryTask = new LauncherTask(this, 2);

    public static void fadeInContent(ActivityLauncher launcher) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setStartTime(10L);
        launcher.contentLayout.startAnimation(alphaAnimation);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        this.splashVideo = (SurfaceView) findViewById(R.id.activity_launcher_sv);
        this.backgroundImage = (ImageView) findViewById(R.id.activity_launcher_iv);
        this.iconImage = (ImageView) findViewById(R.id.activity_launcher_iv_icon);
        this.contentLayout = (LinearLayout) findViewById(R.id.activity_launcher_ll);
        this.loadingText = (TextView) findViewById(R.id.activity_launcher_tv);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.activity_launcher_pb);
        this.progressBar = progressBar;
        progressBar.setMax(100);
        this.progress = 0;
        BaseRequestOptions baseOptions = new RequestOptions();
        // Applied in order, so the icon is first cropped to fill the view and then given 25px
        // rounded corners; the other order would round corners that the crop could then cut away.
        Transformation[] transforms = {new CenterCrop(), new RoundedCorners(25)};
        RequestOptions iconOptions = (RequestOptions) baseOptions.transform(new MultiTransformation(transforms));
        RequestManager requests = Glide.with(getApplicationContext());
        Integer icon = R.mipmap.ic_launcher;
        requests.asBitmap().load(icon).apply(iconOptions).into(this.iconImage);
        // TARGET_FRAME 0 takes the first frame if the default wallpaper is a video;
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        Glide.with(getApplicationContext()).load(AppUtils.defaultWallpaper(this)).transition(DrawableTransitionOptions.withCrossFade(1000)).centerCrop().apply(new RequestOptions().set(VideoDecoder.TARGET_FRAME, 0L)).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.backgroundImage);
        // Starts with no ad, not loading and not showing, so the first onResume requests a load.
        OpenAdState state = new OpenAdState();
        state.ad = null;
        state.loading = false;
        state.showing = false;
        InitListener initListener = new InitListener();
        AdsInitializer.getInstance().initialize(this, initListener);
        this.adState = state;
        AppStartup.init(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStop stops and clears the presenter, so each onStart after a stop creates a new one.
        if (this.videoPresenter == null) {
            this.videoPresenter = new SurfacePresenter(this, this, this.splashVideo);
        }
    }

    @Override
    public final void onStop() {
        SurfacePresenter presenter = this.videoPresenter;
        if (presenter != null) {
            presenter.stop();
        }
        this.videoPresenter = null;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Clearing the fields and the reference makes a late onResume skip the load, since its
        // guard needs a non-null state.
        OpenAdState state = this.adState;
        if (state != null) {
            state.ad = null;
            state.loading = false;
            state.showing = false;
        }
        this.adState = null;
        Handler handler = this.handler;
        // Drops any pending loadingTimeoutTask so it cannot run after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applied on each resume because Android clears this flag once the user touches the
        // screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (!this.adFinished) {
            OpenAdState state = this.adState;
            // Loads only when the state exists, no request is in flight and no ad is held; loading
            // is set first, so a repeated resume during the request does not start another.
            if (state != null && !state.loading && state.ad == null) {
                state.loading = true;
                RequestBuilder builder = new RequestBuilder(20);
                AdLoadRequest request = new AdLoadRequest(builder);
                String string = getString(R.string.admob_open_app);
                OpenAdLoadCallback callback = new OpenAdLoadCallback(state);
                // Both checks run before either loading path, so each path gets a non-null unit id
                // on the main thread.
                AppUtils.checkNotNull(string, "adUnitId cannot be null.");
                AppUtils.checkMainThread("#008 Must be called on the main UI thread.");
                fe.a(this);
                // Load on the background executor when that path is enabled, otherwise load directly
                boolean queued = false;
                // Both flags must be true for the executor path; if either is false, queued stays
                // false and the direct path below runs.
                if ((Boolean) ef.d.j()) {
                    ae flag = fe.x9;
                    if ((Boolean) AdsConfig.INSTANCE.flags.get(flag)) {
                        lr.b.execute(new AdLoadTask(this, string, request, callback, 4, 0));
                        queued = true;
                    }
                }
                if (!queued) {
                    new cb(this, string, request.info, 3, callback).a();
                }
            }
            // From here the loading screen is reset on every such resume: progress 0 of 100,
            // italic loading text, and background and bar visible.
            this.adRequested = false;
            this.backgroundImage.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(0);
            this.progress = 0;
            this.loadingText.setText("   Loading...");
            this.loadingText.setTypeface(null, Typeface.ITALIC);
            if (this.handler == null) {
                this.handler = new Handler();
            }
            // Clearing the queue first leaves exactly one loadingTimeoutTask pending, even after
            // repeated resumes.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.loadingTimeoutTask, 1000L);
            return;
        }
        // Reached only once adFinished is set; launchedMain and the isFinishing check keep
        // ActivityMain from being started twice.
        if (!this.launchedMain) {
            this.launchedMain = true;
            if (!isFinishing()) {
                startActivity(new Intent(this, ActivityMain.class));
                finish();
            }
        }
    }
}
