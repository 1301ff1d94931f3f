/*
 * On a tap, shows the play button and schedules a BannerHideTipTask to hide it 2000 ms later. The
 * adapter's isShow flag ignores further taps until that task clears it.
 */
package flc.ast.adapter;

import android.os.Handler;
import android.view.View;

/**
 * 播放按钮定时隐藏
 */
public class TipToggleClickListener implements View.OnClickListener {
    public final MyBannerAdapter adapter;
    public final MyBannerAdapter.ImageTitleHolder holder;

    public TipToggleClickListener(MyBannerAdapter adapter, MyBannerAdapter.ImageTitleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isShow) return;
        adapter.isShow = true;
        holder.playButton.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new BannerHideTipTask(adapter, holder), 2000);
    }
}
