/*
 * Once the player is prepared, passes the video's width and height to the adapter's listener
 * through onVideoSizeDetected.
 */
package flc.ast.adapter;

import android.media.MediaPlayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MyBannerAdapter adapter;

    public VideoPreparedListener(MyBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        adapter.listener.onVideoSizeDetected(mp.getVideoWidth(), mp.getVideoHeight());
    }
}
