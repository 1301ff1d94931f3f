/*
 * Tests the video speed screen. A generated MP4 is picked through HomeActivity and
 * SelVideoActivity. SpeedActivity then changes its speed in steps that each start from the
 * previous result, and the saved file's video-track length is read back with JCodec's MP4 demuxer.
 * A second test gives SpeedActivity an unreadable file through its static videoPath and checks
 * that the failure is reported and nothing is saved. setUp registers the media store and grants
 * picture and video access before each test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import asdqf.neifwln.sjcka.R;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.SpeedActivity;

@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

    @Before
    public void setUp() {
        TestSupport.registerMediaStore();
        TestSupport.grantPictureAndVideoAccess();
    }

    /** Seconds the file's video track lasts. */
    private static double videoSeconds(File file) throws Exception {
        // The channel is closed in finally, so the file is released even when the demuxer throws.
        SeekableByteChannel ch = NIOUtils.readableChannel(file);
        try {
            return MP4Demuxer.createMP4Demuxer(ch).getVideoTrack().getMeta().getTotalDuration();
        } finally {
            ch.close();
        }
    }

    /** Moves the speed bar as a drag that ends at the progress would. */
    private static void dragSpeed(SpeedActivity activity, int progress) {
        SeekBar bar = activity.findViewById(R.id.speedSeekBar);
        // setProgress does not fire onStopTrackingTouch, so the test calls that listener method
        // itself, as a finished drag would.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** The speed the player is set to once it has prepared. */
    private static float previewSpeed(SpeedActivity activity) {
        // The one-slot array lets the anonymous MediaPlayer hand back the params the prepared
        // listener gave it. getPlaybackParams returns fresh params in place of a real player's.
        PlaybackParams[] set = new PlaybackParams[1];
        VideoView video = activity.findViewById(R.id.videoView);
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public PlaybackParams getPlaybackParams() {
                return new PlaybackParams();
            }

            @Override
            public void setPlaybackParams(PlaybackParams params) {
                set[0] = params;
            }
        });
        // If the listener never sets params, set[0] stays null and this line throws.
        return set[0].getSpeed();
    }

    @Test
    public void changesTheSpeedTwiceAndSavesTheResult() throws Exception {
        // The clip lasts 65 seconds, as the 01:05 total and the bar maximum of 65 check below.
        TestSupport.writeMp4(TestSupport.external("DCIM/s.mp4"), 64, 48, 650);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivVideoSpeed).performClick();
        Intent toSel = shadowOf(home).getNextStartedActivity();
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, toSel).setup().get();
        RecyclerView videos = sel.findViewById(R.id.rvSelVideoList);
        TestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 1);
        TestSupport.clickRow(videos, 0);
        sel.findViewById(R.id.ivSelVideoStart).performClick();
        Intent toSpeed = shadowOf(sel).getNextStartedActivity();
        assertEquals(SpeedActivity.class.getName(), toSpeed.getComponent().getClassName());

        SpeedActivity speed = Robolectric.buildActivity(SpeedActivity.class, toSpeed).setup().get();
        TextView total = speed.findViewById(R.id.totalTimeText);
        assertEquals("01:05", total.getText().toString());
        assertEquals(65, ((SeekBar) speed.findViewById(R.id.videoSeekBar)).getMax());

        // Saving before any change is refused with please_video_speed.
        speed.findViewById(R.id.ivSpeedSave).performClick();
        assertEquals(speed.getString(R.string.please_video_speed), TestSupport.latestToast());

        // unmoved, the slider stands at 1x: the change succeeds and keeps the length
        String source = SpeedActivity.videoPath;
        speed.findViewById(R.id.ivSpeedStart).performClick();
        // A finished change is detected by SpeedActivity.videoPath moving away from the source
        // path.
        TestSupport.waitFor(() -> !source.equals(SpeedActivity.videoPath));
        assertEquals("01:05", total.getText().toString());

        // Progress 15 previews at 2.0x. The 65-second clip becomes 32.5 s, shown as 00:32, and
        // afterwards the speed bar reads 5.
        dragSpeed(speed, 15);
        assertEquals(2.0f, previewSpeed(speed), 0.001f);
        speed.findViewById(R.id.ivSpeedStart).performClick();
        TestSupport.waitFor(() -> "00:32".equals(total.getText().toString()));
        assertEquals(5, ((SeekBar) speed.findViewById(R.id.speedSeekBar)).getProgress());

        // the second change builds on the first: 65 s / 2 / 1.5
        dragSpeed(speed, 10);
        // Progress 10 is 1.5x, so 32.5 s / 1.5 ≈ 21.67 s shows as 00:21. Both totals show that
        // seconds are truncated, not rounded.
        speed.findViewById(R.id.ivSpeedStart).performClick();
        TestSupport.waitFor(() -> "00:21".equals(total.getText().toString()));

        // Saving writes one file to the public Movies folder, and its video track must last 65 / 2
        // / 1.5 ≈ 21.67 s, within 0.01 s.
        speed.findViewById(R.id.ivSpeedSave).performClick();
        TestSupport.idleFor(1000);
        TestSupport.waitFor(() -> speed.getString(R.string.save_suc).equals(TestSupport.latestToast()));
        File[] saved = TestSupport.publicMovies();
        assertEquals(1, saved.length);
        assertEquals(65.0 / 2 / 1.5, videoSeconds(saved[0]), 0.01);
    }

    @Test
    public void aFailedChangeShowsTheErrorAndLeavesNothingToSave() throws Exception {
        File broken = TestSupport.writeBytes(TestSupport.external("DCIM/broken.mp4"), "not a video".getBytes());
        // Setting the static path before building the screen feeds it the broken file without
        // going through the picker.
        SpeedActivity.videoPath = broken.getPath();
        SpeedActivity speed = Robolectric.buildActivity(SpeedActivity.class).setup().get();

        dragSpeed(speed, 15);
        speed.findViewById(R.id.ivSpeedStart).performClick();
        // The failure toasts speed_def. A later save still asks for a change, and no file reaches
        // public Movies.
        TestSupport.waitFor(() -> speed.getString(R.string.speed_def).equals(TestSupport.latestToast()));

        speed.findViewById(R.id.ivSpeedSave).performClick();
        assertEquals(speed.getString(R.string.please_video_speed), TestSupport.latestToast());
        assertFalse(TestSupport.publicMovies().length > 0);

        // opened with no video, the screen still closes
        SpeedActivity.videoPath = "";
        Robolectric.buildActivity(SpeedActivity.class).setup().pause().stop().destroy();
    }
}
