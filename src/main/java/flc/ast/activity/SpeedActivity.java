/*
 * Plays a video whose path the caller stores in the static videoPath, previews it at a rate picked
 * on a seek bar, renders a re-timed copy through ProcessorHolder, and copies that copy to public
 * storage. Releasing the seek bar sets selSpeed, and setSpeed reloads the view at that rate.
 * speedVideo writes a new file that replaces both videoPath and oldPath and sets isCreate, which
 * the save click checks first. A 500 ms Handler task keeps the time label and progress bar in step
 * with playback. It starts on play and stops on pause, completion, render, save and onStop.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySpeedBinding;

import videoeditor.ProcessorHolder;

import videoeditorapi.SpeedCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class SpeedActivity extends BaseAc<ActivitySpeedBinding> {

    /**
     * After a successful render this holds the output path, so the save step copies the rendered
     * file rather than the one passed in.
     */
    public static String videoPath = "";
    private Handler mHandler = new Handler();
    private long videoLength;//视频总时长
    /**
     * Starts at 1.0 and is put back to 1.0 after each render, together with the speed seek bar.
     */
    private float selSpeed = 1.0f;//选中倍数
    private boolean isCreate = false;//是否有生成视频

    /**
     * Input for speedVideo: it starts equal to videoPath and then follows each rendered output, so
     * a second speed change is applied to the already re-timed file.
     */
    private String oldPath = "";//旧视频
    /**
     * True while a 2-second timer to hide the play icon is pending, so taps on the speed view
     * can't stack extra timers.
     */
    private boolean isShow = false;

    @Override
    public int onCreate() {
        return R.layout.activity_speed;
    }

    @Override
    public void onStop() {
        // Pausing and removing the tick task stops the handler from updating the views while the
        // activity is not visible.
        super.onStop();
        mDataBinding.playImage.setImageResource(R.drawable.bofang1);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootView);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.speedButton.setOnClickListener(this);
        mDataBinding.speedView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path nothing is loaded and the speed seek bar gets no listener.
        if (TextUtils.isEmpty(videoPath)) return;
        oldPath = videoPath;
        setPlayer();
        mDataBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release sets the rate, so a drag causes one reload. For example,
                // progress 0 gives 0.5x, 5 gives 1.0x and 15 gives 2.0x.
                selSpeed = (seekBar.getProgress() + 5) / 10.0f;
                setSpeed();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Playback is paused and ticks stopped before the render starts, and the icon is left
            // in its play state.
            case R.id.ivSpeedStart://变速
                //加速或减速
                mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                mDataBinding.videoView.pause();
                stopTime();
                speedVideo();
                break;
            case R.id.ivSpeedSave:
                // Saving is refused until a render has succeeded, because only then does videoPath
                // name a rendered file.
                if (!isCreate) {
                    ToastUtils.showShort(R.string.please_video_speed);
                    return;
                }
                //保存变速视频
                mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                mDataBinding.videoView.pause();
                stopTime();
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // The icon follows the player state: zanting1 while playing and bofang1 while
                // paused.
                if (mDataBinding.videoView.isPlaying()) {
                    //播放状态要暂停
                    mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    //暂停状态要播放
                    mDataBinding.playImage.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.rlSpeedView:
                if (isShow) return;
                isShow = true;
                mDataBinding.playImage.setVisibility(View.VISIBLE);
                //2秒后再隐藏
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShow = false;
                        mDataBinding.playImage.setVisibility(View.GONE);
                    }
                }, 2000);
                break;
        }
    }

    //更新视频时间
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // The bar counts whole seconds, to match setMax in setPlayer. For example, a position
            // of 12500 gives progress 12.
            mDataBinding.videoSeekBar.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            // Reposting itself keeps the loop running every 500 ms until stopTime removes it from
            // mHandler.
            mHandler.postDelayed(this, 500);
        }
    };

    //设置播放器
    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.totalTimeText.setText(TimeUtil.getMmss(videoLength));
        // The max is the duration divided by 1000, the same unit the tick task uses for the
        // position.
        mDataBinding.videoSeekBar.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion the label, bar and icon are reset and the player is rewound to the same 1
        // ms point used at load, so the next play tap starts over.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                mDataBinding.videoSeekBar.setProgress(0);
                mDataBinding.currentTimeText.setText("00:00");
                mp.seekTo(1);
                stopTime();
            }
        });
        //默认播放
        mDataBinding.playImage.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
        //2秒后再隐藏
        isShow = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShow = false;
                mDataBinding.playImage.setVisibility(View.GONE);
            }
        }, 2000);
    }

    //设置变速
    private void setSpeed() {
        // Reloading the path starts a fresh prepare, and the new rate is applied in the prepared
        // callback through PlaybackParams, which needs API 23. This changes only the preview; the
        // file itself changes only in speedVideo.
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            @RequiresApi(api = 23)
            public void onPrepared(MediaPlayer mp) {
                PlaybackParams params = mp.getPlaybackParams();
                params.setSpeed(selSpeed);//设置播放速度
                mp.setPlaybackParams(params);
                mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                startTime();
            }
        });
    }

    //开始更新
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    //结束更新
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    //开始变速
    private void speedVideo() {
        // Progress is shown as percentage text in the dialog. On error the dialog closes and both
        // paths stay as they were.
        ProcessorHolder.instance.changeSpeed(oldPath, selSpeed, 1, new SpeedCallback() {
            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.speed_def);
            }

            @Override
            public void onProgress(final int progress) {
                showDialog(getString(R.string.speed_ing) + progress + "%");
            }

            @Override
            public void onSuccess(final String data) {
                dismissDialog();
                // Both paths move to the output, so playback, saving and any later render use it.
                // Setting the bar to 5 matches selSpeed 1.0 through (5 + 5) / 10.
                isCreate = true;
                videoPath = data;
                oldPath = data;
                setPlayer();
                mDataBinding.speedSeekBar.setProgress(5);
                selSpeed = 1.0f;
            }
        });
    }

    //保存变速视频
    private void saveVideo() {
        showDialog(getString(R.string.save_ing));
        // The copy starts after a 1 s delay inside RxUtil's doBackground step. The empty string it
        // emits only signals completion to accept.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                    }
                });
            }
        }, 1000);
    }
}
