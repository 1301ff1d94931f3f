/*
 * Plays the single video whose path a caller stores in the static videoPlayUrl before starting
 * this screen, using a GSY standard player bound from the layout. initView configures the player,
 * wires its fullscreen and back buttons, starts playback and only then registers this activity as
 * the player's event callback. The pause, resume, back and destroy overrides forward the activity
 * lifecycle to the player so playback stops with the screen and player resources are released. The
 * many player event callbacks are implemented with empty bodies.
 */
package flc.ast.activity;

import android.view.View;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import java.io.File;

public class PlayActivity extends BaseAc<ActivityPlayBinding> implements VideoAllCallBack {

    /**
     * Static and read once in initView, so it must be set before the activity starts; a later
     * change does not affect a player that is already set up.
     */
    public static String videoPlayUrl = "";
    private StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    private String videoPlayTitle = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        videoPlayer = mDataBinding.videoPlayer;

        // the directory part of the url is shown as the title
        videoPlayTitle = StringUtils.isSpace(videoPlayUrl) ? "" : videoPlayUrl.substring(0, videoPlayUrl.lastIndexOf(File.separator) + 1);
        videoPlayer.setUp(videoPlayUrl, true, null, videoPlayTitle);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        orientationUtils = new OrientationUtils(this, videoPlayer, null);

        // The fullscreen button is taken over to toggle screen orientation through
        // OrientationUtils instead of the player's own fullscreen handling.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        // Routing the player's back button through onBackPressed makes it detach the callback
        // exactly as the system back key does.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void onBackPressed() {
        // Detaching the callback first stops player events from being delivered to an activity
        // that is finishing.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared GSY manager, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    /**
     * None of the callbacks from here to the end has a body, so player events reach this activity
     * but change nothing.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }
}
