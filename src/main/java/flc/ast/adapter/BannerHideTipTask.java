package flc.ast.adapter;

import android.view.View;

/**
 * 隐藏播放/暂停按钮
 */
public class BannerHideTipTask implements Runnable {
    public final MyBannerAdapter adapter;
    public final MyBannerAdapter.ImageTitleHolder holder;

    public BannerHideTipTask(MyBannerAdapter adapter, MyBannerAdapter.ImageTitleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Clearing isShow lets the next tap show the button again.
        adapter.isShow = false;
        holder.playButton.setVisibility(View.GONE);
    }
}
