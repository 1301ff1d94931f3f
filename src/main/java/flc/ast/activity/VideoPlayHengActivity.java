/*
 * Plays one video file in a VideoView, with a play/pause button that hides itself shortly after it
 * appears. The caller sets the static videoPath before opening the screen. initData loads that
 * path and starts playback at once, and onStop pauses it. onClickCallback toggles playback, closes
 * the screen, or briefly shows the button again. The isShow flag links the tap handler with the
 * delayed hide, so only one hide is pending at a time.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import asdqf.neifwln.sjcka.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPlayHengBinding;

public class VideoPlayHengActivity extends BaseAc<ActivityVideoPlayHengBinding> {

    /**
     * Static, so it outlives any one instance and must be set before the activity opens; an empty
     * value makes initData load nothing.
     */
    public static String videoPath = "";
    /**
     * True from the moment the button is shown until its 2000 ms hide runs.
     */
    private boolean isShow = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play_heng;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoPlayHengBack.setOnClickListener(v -> finish());
        mDataBinding.ivVideoPlayHengPlay.setOnClickListener(this);
        mDataBinding.ivVideoPlayHengScreen.setOnClickListener(this);
        mDataBinding.rlVideoPlayHengView.setOnClickListener(this);
    }


    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mDataBinding.vvVideoPlayHeng.setVideoPath(videoPath);
        // Moves to 1 ms before playback starts, the same point the completion handler rewinds to.
        mDataBinding.vvVideoPlayHeng.seekTo(1);
        mDataBinding.vvVideoPlayHeng.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the button goes back to bofang1 and the player rewinds to 1 ms, so
                // pressing play again replays from the start.
                mDataBinding.ivVideoPlayHengPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
            }
        });
        mDataBinding.ivVideoPlayHengPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.vvVideoPlayHeng.start();

        // Shows the button for 2000 ms after playback begins; a tap on the view during that window
        // is ignored by the isShow check.
        isShow = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShow = false;
                mDataBinding.ivVideoPlayHengPlay.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing here and resetting the button to bofang1 keeps the icon matched with the player
        // while the screen is out of view.
        mDataBinding.ivVideoPlayHengPlay.setImageResource(R.drawable.bofang1);
        mDataBinding.vvVideoPlayHeng.pause();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlayHengPlay:
                // The icon follows the player: zanting1 while playing, bofang1 while paused.
                if (mDataBinding.vvVideoPlayHeng.isPlaying()) {
                    mDataBinding.ivVideoPlayHengPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.vvVideoPlayHeng.pause();
                } else {
                    mDataBinding.ivVideoPlayHengPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.vvVideoPlayHeng.start();
                }
                break;
            case R.id.ivVideoPlayHengScreen:
                // Closing returns to the screen that opened this one; VideoPlayShuActivity
                // restarts its own playback in onResume.
                finish();
                break;
            case R.id.rlVideoPlayHengView:
                // Example: a tap at 0 ms shows the button. Further taps before 2000 ms return here
                // without posting another hide, and the first tap after the hide shows the button
                // again.
                if (isShow) {
                    return;
                }
                isShow = true;
                mDataBinding.ivVideoPlayHengPlay.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShow = false;
                        mDataBinding.ivVideoPlayHengPlay.setVisibility(View.GONE);
                    }
                }, 2000);
                break;
        }
    }
}
