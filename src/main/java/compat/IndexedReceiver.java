/*
 * Broadcast receiver that shows or hides the gallery's no-internet notice by asking
 * ConnectivityManager for the active network each time a broadcast arrives.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.talvilin.wallpaper.gallery.ActivityGallery;

public final class IndexedReceiver extends BroadcastReceiver {

    public final ActivityGallery gallery;

    public IndexedReceiver(int index, ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not connected, shows the notice; a connected one hides
        // it with GONE, so it takes no layout space.
        this.gallery.noInternetLayout.setVisibility(network != null && network.isConnected() ? View.GONE : View.VISIBLE);
    }
}
