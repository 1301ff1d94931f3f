/*
 * Toggles one holder's VideoView between playing and paused. It swaps the button image and starts
 * or stops the adapter's progressRunnable on the adapter's handler to match.
 */
package flc.ast.adapter;

import android.view.View;

import asdqf.neifwln.sjcka.R;

/**
 * 播放/暂停切换
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final MyBannerAdapter adapter;
    public final MyBannerAdapter.ImageTitleHolder holder;

    public PlayPauseClickListener(MyBannerAdapter adapter, MyBannerAdapter.ImageTitleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Branches on the VideoView's real state, not on adapter.isShow, which tracks the button's
        // visibility.
        if (holder.videoView.isPlaying()) {
            // The paused image is bofang1, the same one the completion listener sets for the
            // stopped state.
            holder.playButton.setImageResource(R.drawable.bofang1);
            holder.videoView.pause();
            adapter.handler.removeCallbacks(adapter.progressRunnable);
        } else {
            holder.playButton.setImageResource(R.drawable.zanting1);
            holder.videoView.start();
            // Uses post rather than postDelayed, so the first refresh runs without a wait.
            adapter.handler.post(adapter.progressRunnable);
        }
    }
}
