/*
 * Robolectric tests of the home screen's URL tab and of the player screen it opens. urlTab builds
 * the home activity, taps the URL tab and runs the work that is already due. The tests then use
 * the tab's input, start and clear buttons. They check the started intent, the history saved under
 * the PLAY_URL_RECORD preference key and which views are visible. The first test also builds the
 * player activity from the captured intent and follows playback through the VideoView that
 * StandardGSYVideoPlayer holds.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import asdqf.neifwln.sjcka.R;
import flc.ast.activity.PlayActivity;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class UrlPlayTest {

    /**
     * No server has to answer: under Robolectric the VideoView only records the path it is given.
     */
    private static final String URL = "http://127.0.0.1:8080/clips/first.mp4";

    private static ActivityController<HomeActivity> urlTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.ivUrl).performClick();
        // idleFor(0) runs main-thread work that is already due without moving the clock, so the
        // views reflect the tab switch.
        TestSupport.idleFor(0);
        return home;
    }

    @Test
    public void urlIsPlayedRecordedReusedAndCleared() {
        ActivityController<HomeActivity> home = urlTab();
        HomeActivity activity = home.get();
        EditText input = activity.findViewById(R.id.etUrlText);
        input.setText(URL);
        activity.findViewById(R.id.ivUrlStart).performClick();
        // The second click with the same URL must store a second record. The check below splits
        // the saved text on the urlStr key: two occurrences give three pieces, and 3 - 1 = 2.
        activity.findViewById(R.id.ivUrlStart).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, SPUtil.getString(activity, "PLAY_URL_RECORD", "").split("urlStr").length - 1);

        // The player activity is built from the captured intent, so it sees exactly the extras the
        // home screen put in it.
        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        StandardGSYVideoPlayer player = play.get().findViewById(R.id.videoPlayer);
        // The title is expected to be the URL cut after its last slash, so first.mp4 is not part
        // of it.
        assertEquals("http://127.0.0.1:8080/clips/", player.getTitleTextView().getText().toString());
        assertTrue(TestSupport.visible(player.getTitleTextView()) && TestSupport.visible(player.getBackButton()));
        // Child 0 is the VideoView the player adds first in its constructor; the shadow reports
        // its path and its last start, pause or stop.
        ShadowVideoView video = shadowOf((VideoView) player.getChildAt(0));
        assertEquals(URL, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Pausing and resuming the activity lifecycle must pause and restart the video, as the
        // state checks show.
        play.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        play.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Two fullscreen clicks must toggle to landscape and then back to portrait.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.get().getRequestedOrientation());
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.get().getRequestedOrientation());
        player.getBackButton().performClick();
        assertTrue(play.get().isFinishing());
        play.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());

        // After home pauses and resumes, the history must list both saved records, including the
        // duplicate.
        home.pause().resume();
        RecyclerView history = activity.findViewById(R.id.rvUrlList);
        assertEquals(2, history.getAdapter().getItemCount());
        // The input is emptied first, so the check proves that tapping row 1 (the second of two
        // equal records) is what puts the URL back.
        input.setText("");
        TestSupport.clickRow(history, 1);
        assertEquals(URL, input.getText().toString());

        activity.findViewById(R.id.ivUrlClear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.ivDialogDeleteRight).performClick();
        // Moves main-thread time forward 1000 ms so the delayed steps after the confirm tap have
        // run.
        TestSupport.idleFor(1000);
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(TestSupport.visible(activity.findViewById(R.id.tvUrlNoRecord)));
        // Clearing leaves an empty JSON array under the key; the key is not removed.
        assertEquals("[]", SPUtil.getString(activity, "PLAY_URL_RECORD", ""));
    }

    @Test
    public void emptyInputAsksForAUrlAndRecordsNothing() {
        HomeActivity activity = urlTab().get();
        // The field starts with text, so it must be emptied to reach the empty-input case.
        assertTrue(((TextView) activity.findViewById(R.id.etUrlText)).getText().length() > 0);
        ((EditText) activity.findViewById(R.id.etUrlText)).setText("");
        activity.findViewById(R.id.ivUrlStart).performClick();
        assertEquals(activity.getString(R.string.please_input_video_url), TestSupport.latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The default empty string comes back, so no record was saved under the key.
        assertEquals("", SPUtil.getString(activity, "PLAY_URL_RECORD", ""));
    }
}
