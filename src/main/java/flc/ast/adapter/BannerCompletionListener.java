/*
 * When playback ends, resets the holder's controls to their start state (time text 00:00, seek bar
 * 0, bofang1 image, player at 1 ms) and removes the adapter's progressRunnable from its handler.
 */
package flc.ast.adapter;

import android.media.MediaPlayer;

import asdqf.neifwln.sjcka.R;

/**
 * 监听播放完成并重置UI
 */
public class BannerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MyBannerAdapter adapter;
    public final MyBannerAdapter.ImageTitleHolder holder;

    public BannerCompletionListener(MyBannerAdapter adapter, MyBannerAdapter.ImageTitleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.leftTimeText.setText("00:00");
        holder.seekBar.setProgress(0);
        holder.playButton.setImageResource(R.drawable.bofang1);
        mp.seekTo(1);
        adapter.handler.removeCallbacks(adapter.progressRunnable);
    }
}
