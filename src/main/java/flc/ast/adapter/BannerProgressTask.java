/*
 * Refreshes one holder's elapsed-time text and seek bar from the VideoView's position, then
 * re-posts itself on the adapter's handler every 500 ms, repeating until it is removed.
 */
package flc.ast.adapter;

import stark.common.basic.utils.TimeUtil;

/**
 * 进度条任务
 */
public class BannerProgressTask implements Runnable {
    public final MyBannerAdapter adapter;
    public final MyBannerAdapter.ImageTitleHolder holder;

    public BannerProgressTask(MyBannerAdapter adapter, MyBannerAdapter.ImageTitleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.leftTimeText.setText(TimeUtil.getMmss(holder.videoView.getCurrentPosition()));
        // The seek bar works in whole seconds, so 12,750 ms becomes 12.
        holder.seekBar.setProgress((int) (holder.videoView.getCurrentPosition() / 1000));
        adapter.handler.postDelayed(this, 500);
    }
}
