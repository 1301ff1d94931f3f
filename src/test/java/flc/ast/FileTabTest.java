/*
 * Robolectric tests of the File tab that HomeActivity shows. They cover the storage summary and
 * the document, music, picture and video screens the tab opens: the list contents (name, formatted
 * date, size, length), opening an item with ACTION_VIEW, sharing through a chooser, deleting
 * behind a confirm dialog, and the empty views shown when all-files access is refused. Test files
 * are written under external storage with fixed sizes and last-modified days, so the expected text
 * can be computed. fileTab builds one HomeActivity per test instance, open and next start the
 * screens from it, and edit drives the multi-select flow that the list screens share.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import asdqf.neifwln.sjcka.R;

@RunWith(RobolectricTestRunner.class)
public class FileTabTest {

    /**
     * The share label's colour when its action is unavailable, compared against
     * getCurrentTextColor in edit.
     */
    private static final int DIM = Color.parseColor("#50FFFFFF");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.registerMediaStore();
    }

    /**
     * ShadowStatFs.registerStats takes the total, free and available block counts for the data
     * directory.
     */
    @Test
    public void storageShowsUsedPercentSizesAndBar() {
        // 4 KiB blocks: 1 GB in all, 256 MB available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 256 * 1024, 64 * 1024, 64 * 1024);
        View tab = fileTab();
        // Used space is 1024 - 256 = 768 MB, and 768 / 1024 gives 75%; the bar is expected to
        // carry the same 75.
        assertEquals("75%", text(tab, R.id.percentText));
        assertEquals("768MB/1GB", text(tab, R.id.sizeText));
        assertEquals(75, ((ProgressBar) tab.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void documentsListOpenShareAndDelete() throws Exception {
        // report.pdf gets the latest last-modified day (5) and is expected in row 0. Only three of
        // the four files are expected in the list.
        File pdf = file("Download/report.pdf", 2048, 5);
        file("Documents/plan.DOCX", 100, 4);
        file("Documents/sheet.xlsx", 100, 3);
        file("Documents/notes.md", 100, 2);
        // Registers an activity with an application/pdf VIEW filter so the row click can resolve.
        // The last test leaves the docx without a viewer to get the opposite outcome.
        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.View");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        Activity doc = open(R.id.ivFile);
        RecyclerView list = doc.findViewById(R.id.rvDocList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View row = TestSupport.row(list, 0);
        assertEquals("report.pdf", text(row, R.id.tvDocItemName));
        assertEquals("2024年03月05日", text(row, R.id.tvDocItemDate));
        // 2048 bytes / 1024 = 2, shown with three decimals.
        assertEquals("2.000KB", text(row, R.id.tvDocItemSize));

        TestSupport.clickRow(list, 0);
        Intent view = shadowOf(doc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // pathOf turns the content Uri back into a file path through the _data column, so this
        // checks that the intent points at the pdf.
        assertEquals(pdf.getPath(), pathOf(view.getData()));

        edit(doc, list, R.id.ivDocMore, R.id.tvDocCancel, R.id.tvDocAllSel, R.id.tvDocShare, R.id.tvDocDelete, share -> {
            assertEquals("*/*", share.getType());
            assertEquals(pdf.getPath(), pathOf(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)));
        });
        // Deleting row 0 in edit must remove the file from disk as well as from the list.
        assertFalse(pdf.exists());
    }

    @Test
    public void musicListPlayShareAndDelete() throws Exception {
        // Of the three files, only two are expected in the music list; the mp3 has the latest day
        // and the larger size, 4096 / 1024 = 4.
        File song = file("Music/song.mp3", 4096, 5);
        file("Music/tune.wav", 100, 4);
        file("Download/report.pdf", 100, 3);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        Activity music = open(R.id.ivMusic);
        RecyclerView list = music.findViewById(R.id.rvMusicList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = TestSupport.row(list, 0);
        assertEquals("song.mp3", text(row, R.id.tvMusicItemName));
        assertEquals("2024年03月05日", text(row, R.id.tvMusicItemDate));
        assertEquals("4.000KB", text(row, R.id.tvMusicItemSize));

        TestSupport.clickRow(list, 0);
        Intent play = shadowOf(music).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        assertEquals(song.getPath(), pathOf(play.getData()));

        edit(music, list, R.id.ivMusicMore, R.id.tvMusicCancel, R.id.tvMusicAllSel, R.id.tvMusicShare, R.id.tvMusicDelete, share -> {
            assertEquals("audio/*", share.getType());
            assertEquals(song.getPath(), pathOf(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)));
        });
        assertFalse(song.exists());
    }

    @Test
    public void picturesPreviewAndVideosPlayShareAndDelete() throws Exception {
        // ImageIO writes a real 40x30 PNG, so the preview screen has something it can decode.
        png("DCIM/photo.png");
        file("Music/song.mp3", 100, 4);
        TestSupport.grantPictureAndVideoAccess();

        Activity pictures = open(R.id.ivPicture);
        assertEquals("Pictures", text(pictures.getWindow().getDecorView(), R.id.titleText));
        RecyclerView list = pictures.findViewById(R.id.videoList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("photo.png", text(TestSupport.row(list, 0), R.id.tvVideoItemName));
        // Picture rows hide the length field that video rows fill in.
        assertFalse(TestSupport.visible(TestSupport.row(list, 0).findViewById(R.id.tvVideoItemLength)));
        TestSupport.clickRow(list, 0);
        ImageView preview = next(pictures).findViewById(R.id.imageViewTouch);
        // The drawable arrives asynchronously, so the test polls instead of asserting at once.
        TestSupport.waitFor(() -> preview.getDrawable() != null);
        assertEquals(ImageView.ScaleType.FIT_CENTER, preview.getScaleType());

        File clip = TestSupport.writeMp4(TestSupport.external("Movies/clip.mp4"), 64, 48, 20);
        // clip.mp4 gets day 5 and other.mp4 day 4, so clip is expected first in the list.
        clip.setLastModified(time(5));
        TestSupport.writeMp4(TestSupport.external("Movies/other.mp4"), 64, 48, 10).setLastModified(time(4));
        Activity videos = open(R.id.ivVideo);
        assertEquals("Videos", text(videos.getWindow().getDecorView(), R.id.titleText));
        RecyclerView vlist = videos.findViewById(R.id.videoList);
        TestSupport.waitFor(() -> vlist.getAdapter().getItemCount() == 2);
        View row = TestSupport.row(vlist, 0);
        assertEquals("clip.mp4", text(row, R.id.tvVideoItemName));
        assertEquals("00:02", text(row, R.id.tvVideoItemLength));
        assertEquals("2024年03月05日", text(row, R.id.tvVideoItemDate));
        TestSupport.clickRow(vlist, 0);
        VideoView player = next(videos).findViewById(R.id.vvVideoPlayShu);
        assertEquals(clip.getPath(), shadowOf(player).getVideoPath());

        edit(videos, vlist, R.id.ivVideoMore, R.id.tvVideoCancel, R.id.tvVideoAllSel, R.id.tvVideoShare, R.id.tvVideoDelete, share -> {
            assertEquals("video/*", share.getType());
            assertEquals(clip.getPath(), pathOf(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)));
        });
        assertFalse(clip.exists());
    }

    @Test
    public void refusedAccessShowsEmptyTextAndDocumentWithoutViewerSaysSo() throws Exception {
        file("Documents/plan.docx", 100, 5);
        file("Music/song.mp3", 100, 4);
        png("DCIM/photo.png");
        allFilesAccess(AppOpsManager.MODE_ERRORED);

        // With MANAGE_EXTERNAL_STORAGE refused, every screen must hide its list and show its empty
        // view.
        assertEmpty(open(R.id.ivFile), R.id.rvDocList, R.id.tvDocNoData);
        assertEmpty(open(R.id.ivMusic), R.id.rvMusicList, R.id.tvMusicNoData);
        assertEmpty(open(R.id.ivPicture), R.id.videoList, R.id.emptyView);

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        Activity doc = open(R.id.ivFile);
        RecyclerView list = doc.findViewById(R.id.rvDocList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.clickRow(list, 0);
        // No activity is registered for the docx, so the click starts nothing and must show the
        // no-viewer toast instead.
        assertNull(shadowOf(doc).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_preveiw_app), TestSupport.latestToast());
    }

    /** More > edit on two or more rows: tick, select all / none, share one (to the check), cancel, delete row 0. */
    private void edit(Activity a, RecyclerView list, int more, int cancel, int allSel, int share, int delete,
                      Consumer<Intent> shareCheck) {
        // The row count is captured before any deletion, so the final wait can check for exactly
        // one fewer row.
        int rows = list.getAdapter().getItemCount();
        TextView shareText = a.findViewById(share);
        TextView allText = a.findViewById(allSel);
        a.findViewById(more).performClick();
        assertTrue(TestSupport.visible(a.findViewById(cancel)));
        // Ticking one row lights the share label white, and its click then opens a chooser whose
        // EXTRA_INTENT is the inner share intent handed to the check.
        TestSupport.clickRow(list, 0);
        assertEquals(Color.WHITE, shareText.getCurrentTextColor());
        shareText.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        shareCheck.accept(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
        // After the first select-all tap, the label switches to all_no_sel, share turns DIM and a
        // share click starts nothing. The second tap brings back the all_sel label.
        allText.performClick();
        assertEquals(app.getString(R.string.all_no_sel), allText.getText().toString());
        assertEquals(DIM, shareText.getCurrentTextColor());
        shareText.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        allText.performClick();
        assertEquals(app.getString(R.string.all_sel), allText.getText().toString());
        TestSupport.clickRow(list, 1);
        a.findViewById(cancel).performClick();
        assertTrue(TestSupport.visible(a.findViewById(more)));

        a.findViewById(more).performClick();
        // With nothing ticked after re-entering edit mode, delete must not open any dialog.
        a.findViewById(delete).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.clickRow(list, 0);
        a.findViewById(delete).performClick();
        // Confirming in the delete dialog replaces it with a progress dialog. That dialog must
        // close, and the success toast must appear, once the list has shrunk by one row.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_ing), shadowOf(progress).getMessage().toString());
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows - 1);
        assertFalse(progress.isShowing());
        assertEquals(app.getString(R.string.delete_suc), TestSupport.latestToast());
    }

    private void allFilesAccess(int mode) {
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package to the given
        // mode; the screens opened afterwards see it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    private void assertEmpty(Activity a, int list, int empty) {
        // Drains the main looper so that the screen's query result has been applied before the
        // visibility checks.
        TestSupport.idleFor(0);
        assertFalse(TestSupport.visible(a.findViewById(list)));
        assertTrue(TestSupport.visible(a.findViewById(empty)));
    }

    /** Opens the screen a File-tab button starts, from HomeActivity. */
    private Activity open(int button) throws Exception {
        // fileTab() is called twice, but after the first call both calls reach the same cached
        // HomeActivity, whose host activity is asked for the started intent.
        fileTab().findViewById(button).performClick();
        return next((Activity) fileTab().getContext());
    }

    /**
     * Created lazily on the first fileTab call. JUnit builds a new test instance for each test, so
     * every test gets a fresh HomeActivity.
     */
    private HomeActivity home;

    private View fileTab() {
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Switches HomeActivity to the File tab, then idles so the fragment transaction has
            // run before requireView.
            home.findViewById(R.id.ivFile).performClick();
            TestSupport.idleFor(0);
        }
        return home.getSupportFragmentManager().findFragmentById(R.id.fragContent).requireView();
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolves the started component by class name and builds it with the same intent. If
        // nothing was started, the intent is null and the test fails here.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private String pathOf(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            // Yields null when the resolver returns no row for the Uri.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static long time(int day) {
        // Noon of the given day of the month in the system zone. The same zone is used when the
        // app formats the date, so the date in the rows matches.
        return LocalDate.of(2024, 3, day).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void png(String relative) throws Exception {
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", TestSupport.external(relative));
    }

    private static File file(String relative, int size, int day) throws Exception {
        // Writes a zero-filled file of the given byte size, then sets its last-modified time from
        // time(day).
        File f = TestSupport.writeBytes(TestSupport.external(relative), new byte[size]);
        f.setLastModified(time(day));
        return f;
    }
}
