// Ads SDK stand-in: an app-open ad load run on its executor.
package work;

import adrequest.AdLoadRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.cb;

import openad.OpenAd;

public final class AdLoadTask implements Runnable {

    private final cb loader;

    public AdLoadTask(Context context, String adUnitId, AdLoadRequest request, OpenAd.LoadCallback<OpenAd> callback, int format, int attempt) {
        this.loader = new cb(context, adUnitId, request.info, 3, callback);
    }

    @Override
    public void run() {
        this.loader.a();
    }
}
