// Ads SDK stand-in: a rewarded ad. Showing it pays the reward, then is dismissed.
package com.google.android.gms.internal.ads;

import adrequest.AdLoadRequest;

import android.app.Activity;
import android.content.Context;

import openad.OpenAd;

public final class op {

    public final Callbacks c = new Callbacks();

    public static final class Callbacks {
        public OpenAd.FullScreenCallback n;
    }

    public static void a(Context context, String adUnitId, AdLoadRequest request, OpenAd.LoadCallback<op> callback) {
        callback.answer(new op());
    }

    public void b(Activity activity, OpenAd.RewardListener listener) {
        // Pays the reward and dismisses at once, unlike a real rewarded ad.
        listener.onReward();
        c.n.onAdDismissed();
    }
}
