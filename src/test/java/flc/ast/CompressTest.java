/*
 * End-to-end Robolectric checks of video compression. The first test walks from HomeActivity
 * through SelVideoActivity into CompressActivity, picks a scale and a format, starts the batch,
 * and then reads every saved movie back with JCodec's MP4 demuxer to check its frame size and file
 * extension. The second test gives CompressActivity an unreadable file ahead of a good one and
 * expects the failure toast and no saved movie. setUp runs before each test so that the media
 * store and the picture/video permissions are in place before any activity queries files.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import asdqf.neifwln.sjcka.R;
import flc.ast.activity.CompressActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.MyCompressBean;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    @Before
    public void setUp() {
        TestSupport.registerMediaStore();
        TestSupport.grantPictureAndVideoAccess();
    }

    /**
     * Takes the frame size from the video track's codec metadata. The finally block closes the
     * channel even when demuxing throws, and a file with no video track fails the test with an
     * exception.
     */
    private static Size videoSize(File file) throws Exception {
        SeekableByteChannel ch = NIOUtils.readableChannel(file);
        try {
            return MP4Demuxer.createMP4Demuxer(ch).getVideoTrack().getMeta().getVideoCodecMeta().getSize();
        } finally {
            ch.close();
        }
    }

    /**
     * Reads CompressActivity's private bitrate field by reflection. A missing or renamed field
     * becomes an AssertionError, so the test fails loudly instead of waiting forever.
     */
    private static int bitrate(CompressActivity activity) {
        try {
            java.lang.reflect.Field field = CompressActivity.class.getDeclaredField("bitrate");
            field.setAccessible(true);
            return field.getInt(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts the ticked beans in a list's adapter data, so the test can check that a tap leaves
     * exactly one choice selected.
     */
    private static int selectedRows(RecyclerView list) {
        int n = 0;
        for (MyCompressBean bean : ((CompressAdapter) list.getAdapter()).getData()) {
            if (bean.selected) n++;
        }
        return n;
    }

    /** Lays the banner out so its page binds, and has the page's player report its size. */
    private static View preparedBanner(CompressActivity activity, int width, int height) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 measure and layout make ViewPager2's inner RecyclerView bind its first
        // page; without this pass, getChildAt(0) below returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Banner<?, ?> banner = activity.findViewById(R.id.myBanner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View page = pages.getChildAt(0);
        VideoView video = page.findViewById(R.id.videoView);
        // Fires the listener the page registered on its VideoView with a MediaPlayer subclass that
        // reports the given width and height, so the page's prepared handling sees that frame
        // size.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
        return page;
    }

    @Test
    public void compressesTheTickedVideosToTheChosenScaleAndFormat() throws Exception {
        TestSupport.writeMp4(TestSupport.external("DCIM/a.mp4"), 160, 120, 10);
        TestSupport.writeMp4(TestSupport.external("DCIM/b.mp4"), 128, 96, 10);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivVideoCompress).performClick();
        Intent toSel = shadowOf(home).getNextStartedActivity();
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, toSel).setup().get();
        RecyclerView videos = sel.findViewById(R.id.rvSelVideoList);
        TestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 2);
        TestSupport.clickRow(videos, 0);
        TestSupport.clickRow(videos, 1);
        sel.findViewById(R.id.ivSelVideoStart).performClick();
        Intent toCompress = shadowOf(sel).getNextStartedActivity();
        assertEquals(CompressActivity.class.getName(), toCompress.getComponent().getClassName());

        CompressActivity compress = Robolectric.buildActivity(CompressActivity.class, toCompress).setup().get();
        View page = preparedBanner(compress, 160, 120);
        // The counter reads 1/2 because two videos were ticked in the picker.
        assertEquals("1/2", ((TextView) page.findViewById(R.id.tvVideoNum)).getText().toString());
        assertEquals("00:01", ((TextView) page.findViewById(R.id.tvVideoRightText)).getText().toString());
        VideoView video = page.findViewById(R.id.videoView);
        // Starting from playback, the first tap pauses and the second resumes.
        page.findViewById(R.id.ivVideoPlay).performClick();
        assertFalse(video.isPlaying());
        page.findViewById(R.id.ivVideoPlay).performClick();
        assertTrue(video.isPlaying());

        // the first video's bitrate is read in the background
        TestSupport.waitFor(() -> bitrate(compress) > 0);
        // Row 2 of the value list and row 4 of the format list. The assertions below expect 80x60
        // from the 160x120 the page reported, which is half on each side, and a .mov extension.
        TestSupport.clickRow(compress.findViewById(R.id.rvComValueList), 2);
        TestSupport.clickRow(compress.findViewById(R.id.rvComFormatList), 4);
        assertEquals(1, selectedRows(compress.findViewById(R.id.rvComValueList)));
        assertEquals(1, selectedRows(compress.findViewById(R.id.rvComFormatList)));
        compress.findViewById(R.id.ivCompressStart).performClick();
        TestSupport.waitFor(() -> compress.getString(R.string.com_suc).equals(TestSupport.latestToast()));

        // The progress dialog must be dismissed, and its last message must end with the count of
        // the second file.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("(2/2)"));
        File[] saved = TestSupport.publicMovies();
        assertEquals(2, saved.length);
        for (File file : saved) {
            assertTrue(file.getName().endsWith(".mov"));
            Size size = videoSize(file);
            // b.mp4 is 128x96 but is also expected at 80x60, so the output size follows the size
            // the banner page reported and not each file's own size.
            assertEquals(80, size.getWidth());
            assertEquals(60, size.getHeight());
        }
    }

    /**
     * listPath is set directly, so the activity is built without a picker intent; the unreadable
     * file is first in the list.
     */
    @Test
    public void aFileThatCannotBeCompressedEndsTheBatch() throws Exception {
        File broken = TestSupport.writeBytes(TestSupport.external("DCIM/broken.mp4"), "not a video".getBytes());
        File good = TestSupport.writeMp4(TestSupport.external("DCIM/good.mp4"), 160, 120, 10);
        CompressActivity.listPath = Arrays.asList(broken.getPath(), good.getPath());
        CompressActivity compress = Robolectric.buildActivity(CompressActivity.class).setup().get();
        preparedBanner(compress, 160, 120);

        compress.findViewById(R.id.ivCompressStart).performClick();
        TestSupport.waitFor(() -> compress.getString(R.string.com_def).equals(TestSupport.latestToast()));
        // A failure on the first file ends the batch before the good second file is saved.
        assertEquals(0, TestSupport.publicMovies().length);
    }
}
