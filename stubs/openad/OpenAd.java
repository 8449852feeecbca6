// Ads SDK stand-in: an app-open ad and the callbacks of ads, which loads answer 2 s later.
package openad;

import adrequest.AdLoadRequest;

import adsinit.AdsConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.cb;

public class OpenAd {

    public FullScreenCallback callback;

    public abstract static class LoadCallback<T> {

        public abstract void onAdLoaded(T ad);

        public abstract void onAdFailedToLoad(String error);

        public final void answer(T ad) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (AdsConfig.INSTANCE.failLoads) {
                    onAdFailedToLoad("No fill.");
                } else {
                    onAdLoaded(ad);
                }
            }, 2000L);
        }
    }

    public abstract static class FullScreenCallback {

        public abstract void onAdDismissed();
    }

    public interface RewardListener {
        void onReward();
    }

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback<OpenAd> callback) {
        new cb(context, adUnitId, request.info, 3, callback).a();
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // This stub only calls onAdDismissed at once, while a real app-open ad is dismissed when
        // the user closes it.
        callback.onAdDismissed();
    }
}
