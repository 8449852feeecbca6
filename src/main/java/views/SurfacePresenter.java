/*
 * Plays the default wallpaper video, muted and looping, on a SurfaceView. The constructor prepares
 * the player asynchronously, and the player starts itself once prepared. The surface callbacks
 * only attach the display, and stop detaches and releases the player.
 */
package views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import appads.PresenterListener;

import java.io.IOException;

import util.AppUtils;

public final class SurfacePresenter implements SurfaceHolder.Callback {

    public final MediaPlayer player = new MediaPlayer();
    public final SurfaceHolder holder;

    public SurfacePresenter(Context context, PresenterListener listener, SurfaceView surfaceView) {
        this.holder = surfaceView.getHolder();
        this.holder.addCallback(this);
        this.player.setVolume(0.0f, 0.0f);
        this.player.setLooping(true);
        this.player.setOnPreparedListener(MediaPlayer::start);
        try {
            this.player.setDataSource(context, Uri.parse(AppUtils.defaultWallpaper(context)));
            // If setDataSource throws IOException, prepareAsync never runs, so the player never
            // starts.
            this.player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.player.setDisplay(surfaceHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public void stop() {
        this.holder.removeCallback(this);
        // A released MediaPlayer cannot be used again, so stop must be the last call on this
        // presenter.
        this.player.release();
    }
}
