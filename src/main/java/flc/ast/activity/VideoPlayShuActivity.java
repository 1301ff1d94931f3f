/*
 * Portrait player for one video file, with a play/pause button that hides after a tap and a button
 * that hands the same path to VideoPlayHengActivity. initData only loads the path and registers
 * completion handling. Playback starts in onResume, so it starts on first open and again whenever
 * the screen comes back to the front, for example after the Heng screen closes. onStop pauses and
 * resets the button, and it runs when the Heng screen covers this one.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import asdqf.neifwln.sjcka.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPlayShuBinding;

import stark.common.basic.event.EventStatProxy;

public class VideoPlayShuActivity extends BaseAc<ActivityVideoPlayShuBinding> {

    /**
     * Set by the caller before opening; an empty value makes initData load nothing.
     */
    public static String videoPath = "";
    /**
     * Read once in initView; when true the title is hidden with INVISIBLE, so the layout keeps its
     * space.
     */
    public static boolean isAlbum = false;
    /**
     * True while the button is shown and its 2000 ms hide is still pending.
     */
    private boolean isShow = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play_shu;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statusBar);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.topBar);
        mDataBinding.ivVideoPlayShuBack.setOnClickListener(v -> finish());
        mDataBinding.ivVideoPlayShuPlay.setOnClickListener(this);
        mDataBinding.ivVideoPlayShuScreen.setOnClickListener(this);
        mDataBinding.rlVideoPlayShuView.setOnClickListener(this);
        mDataBinding.tvVideoPlayShuTitle.setVisibility(isAlbum ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mDataBinding.vvVideoPlayShu.setVideoPath(videoPath);
        // Moves to 1 ms. On completion the player rewinds to the same point and the button resets
        // to bofang1, so the next start replays from the beginning.
        mDataBinding.vvVideoPlayShu.seekTo(1);
        mDataBinding.vvVideoPlayShu.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlayShuPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the button icon matched with the paused player while another screen, such as the
        // Heng player, is in front.
        mDataBinding.ivVideoPlayShuPlay.setImageResource(R.drawable.bofang1);
        mDataBinding.vvVideoPlayShu.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts or resumes playback on every resume and shows the button for 2000 ms; during that
        // time isShow makes taps on the view do nothing.
        mDataBinding.ivVideoPlayShuPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.vvVideoPlayShu.start();

        isShow = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShow = false;
                mDataBinding.ivVideoPlayShuPlay.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlayShuPlay:
                if (mDataBinding.vvVideoPlayShu.isPlaying()) {
                    mDataBinding.ivVideoPlayShuPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.vvVideoPlayShu.pause();
                } else {
                    mDataBinding.ivVideoPlayShuPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.vvVideoPlayShu.start();
                }
                break;
            case R.id.ivVideoPlayShuScreen:
                // The Heng screen reads its own static path, so the path is copied before starting
                // it; playback there begins from the start of the file, not from this screen's
                // position.
                VideoPlayHengActivity.videoPath = videoPath;
                startActivity(VideoPlayHengActivity.class);
                break;
            case R.id.rlVideoPlayShuView:
                // While the button is showing, the tap is ignored, so at most one delayed hide is
                // pending.
                if (isShow) {
                    return;
                }
                isShow = true;
                mDataBinding.ivVideoPlayShuPlay.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShow = false;
                        mDataBinding.ivVideoPlayShuPlay.setVisibility(View.GONE);
                    }
                }, 2000);
                break;
        }
    }
}
