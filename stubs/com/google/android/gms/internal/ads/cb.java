// Ads SDK stand-in: an app-open ad loader, answering with a new ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import openad.OpenAd;

import support.RequestBuilder;

public final class cb {

    private final OpenAd.LoadCallback<OpenAd> callback;

    public cb(Context context, String adUnitId, RequestBuilder info, int orientation, OpenAd.LoadCallback<OpenAd> callback) {
        this.callback = callback;
    }

    public void a() {
        callback.answer(new OpenAd());
    }
}
