/*
 * Binds a list of video paths into banner pages, where only the page at currentPosition loads and
 * plays its video. That bind fills the number, size and time labels, sizes the seek bar from the
 * video's duration and starts playback. It then posts a progress task on the shared handler and
 * schedules a hide task for 2000 ms later. The helper tasks and listeners all receive this adapter
 * and the holder. Through them, handler, progressRunnable, duration, isShow and currentPosition
 * act as state shared with that code.
 */
package flc.ast.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.FileUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkRelativeLayout;

public class MyBannerAdapter extends BannerAdapter<String, MyBannerAdapter.ImageTitleHolder> {

    public boolean isShow = false;
    public Handler handler = new Handler();
    /**
     * Replaced with a new BannerProgressTask each time the active page is bound, and posted to
     * handler right after that page's video starts.
     */
    public Runnable progressRunnable;
    public PlaybackListener listener;
    /**
     * The page index onBindView treats as active. It starts at 0, so the first page plays on its
     * first bind; another page plays only after this changes and that page is bound again.
     */
    public int currentPosition = 0;
    /**
     * Set from MediaUtil.getDuration for the active page and used for both the right-hand time
     * label and the seek bar range.
     */
    public long duration;
    public Context context;

    public MyBannerAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_my_banner));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, String data, int position, int size) {
        if (position == currentPosition) {
            // The page counter is 1-based: position 0 of 3 pages shows 1/3.
            holder.numberText.setText((position + 1) + "/" + size);
            holder.sizeText.setText(context.getString(R.string.ori_file_size_text) + " " + FileUtils.getSize(data));
            holder.fblText.setText(context.getString(R.string.fbl_text) + " " + 354 + " * " + 232);
            duration = MediaUtil.getDuration(data);

            holder.leftTimeText.setText("00:00");
            holder.rightTimeText.setText(TimeUtil.getMmss(duration));
            // The seek bar maximum is duration divided by 1000 with integer truncation, so a
            // duration of 95500 gives a maximum of 95.
            holder.seekBar.setMax((int) (duration / 1000));

            progressRunnable = new BannerProgressTask(this, holder);
            holder.videoView.setVideoPath(data);
            holder.videoView.seekTo(1);
            holder.videoView.setOnCompletionListener(new BannerCompletionListener(this, holder));
            holder.playButton.setImageResource(R.drawable.zanting1);
            holder.videoView.start();
            handler.post(progressRunnable);
            isShow = true;

            // A separate new Handler runs BannerHideTipTask 2000 ms after isShow has been set to
            // true.
            new Handler().postDelayed(new BannerHideTipTask(this, holder), 2000);
        }
        // These three listeners are attached on every bind, not only for the active page, so every
        // page reacts to taps on its container and play button.
        holder.videoContainer.setOnClickListener(new TipToggleClickListener(this, holder));
        holder.playButton.setOnClickListener(new PlayPauseClickListener(this, holder));
        holder.videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    /**
     * Looks up each page's views once, when the holder is created, so onBindView can set them
     * directly.
     */
    public class ImageTitleHolder extends RecyclerView.ViewHolder {

        public StkRelativeLayout videoContainer;
        public VideoView videoView;
        public ImageView playButton;
        public TextView numberText, sizeText, fblText, leftTimeText, rightTimeText;
        public SeekBar seekBar;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            videoContainer = view.findViewById(R.id.rlVideoView);
            videoView = view.findViewById(R.id.videoView);
            playButton = view.findViewById(R.id.ivVideoPlay);
            numberText = view.findViewById(R.id.tvVideoNum);
            sizeText = view.findViewById(R.id.tvVideoSize);
            fblText = view.findViewById(R.id.tvVideoFbl);
            leftTimeText = view.findViewById(R.id.tvVideoLeftText);
            seekBar = view.findViewById(R.id.sbVideo);
            rightTimeText = view.findViewById(R.id.tvVideoRightText);
        }
    }

    /**
     * Callback type for reporting a video's width and height; the listener field holds an
     * implementation assigned from outside this class.
     */
    public interface PlaybackListener {
        void onVideoSizeDetected(int width, int height);
    }
}
