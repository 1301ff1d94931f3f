/*
 * Walks the Play tab of HomeActivity: picking a local video and playing it in portrait and
 * landscape; setting, checking and resetting the privacy album password; and adding, deleting and
 * clearing album records. Test videos are MP4 files written into external Movies storage with
 * spaced modification times. Each screen change is followed by reading the next started intent and
 * building that activity from it. Password and album state live in SPUtil preferences under the
 * keys myPassword, myProblem, isHavePassword and ALBUM_RECORD. The tests both read these keys and
 * seed them directly.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;

import asdqf.neifwln.sjcka.R;
import flc.ast.activity.AlbumActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoPlayHengActivity;
import flc.ast.activity.VideoPlayShuActivity;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PlayTabTest {

    /**
     * A freshly built HomeActivity opens on the Play tab, so no tab tap is needed.
     */
    private static HomeActivity playTab() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Registers the media store and grants access before writing, so the videos are visible to the
     * app's listing. Clip i is stamped 1000 ms after clip i-1, so a higher index means a newer
     * file.
     */
    private static File[] videos(int count) throws IOException {
        TestSupport.registerMediaStore();
        TestSupport.grantPictureAndVideoAccess();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = TestSupport.writeMp4(TestSupport.external("Movies/clip" + i + ".mp4"), 32, 32, 15);
            files[i].setLastModified(1_000_000_000_000L + i * 1000L);
        }
        return files;
    }

    /**
     * Asserts that the next started activity has the expected class, then builds it from that
     * intent so its extras reach it. If nothing was started, the intent is null and getComponent
     * throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Waits until the list both holds count rows and is visible before returning it.
     */
    private static RecyclerView loadedList(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count && TestSupport.visible(list));
        return list;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void playsALocalVideo() throws IOException {
        HomeActivity home = playTab();
        // This runs before videos(), with no storage access granted, so the picker shows its
        // no-data view.
        home.findViewById(R.id.llPlayLocation).performClick();
        SelVideoActivity refused = next(home, SelVideoActivity.class);
        assertTrue(TestSupport.visible(refused.findViewById(R.id.selVideoNoData)));

        File[] files = videos(2);
        home.findViewById(R.id.llPlayLocation).performClick();
        SelVideoActivity select = next(home, SelVideoActivity.class);
        RecyclerView list = loadedList(select, R.id.rvSelVideoList, 2);
        // Ticking row 1 and then row 0 leaves only row 0 ticked. Row 0 is clip1, the newer file,
        // which is why the player receives files[1].
        TestSupport.clickRow(list, 1);
        TestSupport.clickRow(list, 0);
        assertTrue(TestSupport.visible(TestSupport.row(list, 0).findViewById(R.id.tvSelVideoItemSel)));
        assertFalse(TestSupport.visible(TestSupport.row(list, 1).findViewById(R.id.tvSelVideoItemSel)));
        select.findViewById(R.id.ivSelVideoStart).performClick();

        VideoPlayShuActivity player = next(select, VideoPlayShuActivity.class);
        VideoView video = player.findViewById(R.id.vvVideoPlayShu);
        assertEquals(files[1].getPath(), shadowOf(video).getVideoPath());
        ImageView play = player.findViewById(R.id.ivVideoPlayShuPlay);
        // The play button starts as zanting1. Each tap toggles the VideoView between PAUSE and
        // START and swaps the image between bofang1 and zanting1.
        assertEquals(R.drawable.zanting1, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        assertEquals(R.drawable.bofang1, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(R.drawable.zanting1, shadowOf(play.getDrawable()).getCreatedFromResId());
        // After 2 seconds of idle time during playback the button hides. Tapping the view area
        // shows it again, and the same delay hides it once more.
        TestSupport.idleFor(2000);
        assertEquals(View.GONE, play.getVisibility());
        player.findViewById(R.id.rlVideoPlayShuView).performClick();
        assertTrue(TestSupport.visible(play));
        TestSupport.idleFor(2000);
        assertEquals(View.GONE, play.getVisibility());

        // The screen button opens VideoPlayHengActivity on the same path, and back finishes the
        // portrait player.
        player.findViewById(R.id.ivVideoPlayShuScreen).performClick();
        VideoPlayHengActivity landscape = next(player, VideoPlayHengActivity.class);
        assertEquals(files[1].getPath(), shadowOf((VideoView) landscape.findViewById(R.id.vvVideoPlayHeng)).getVideoPath());
        player.findViewById(R.id.ivVideoPlayShuBack).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void setsOpensAndResetsTheAlbumPassword() {
        HomeActivity home = playTab();
        home.findViewById(R.id.llPrivacyAlbum).performClick();
        // With no password stored, the tap opens the set-password dialog.
        Dialog set = ShadowDialog.getLatestDialog();
        // One switch tap moves the question from problem1 to problem2, which is the question then
        // saved as myProblem.
        click(set, R.id.ivDialogSetSwitch);
        type(set, R.id.etDialogSetPassword, "123456");
        type(set, R.id.etDialogSetAgain, "123456");
        type(set, R.id.etDialogSetAnswer, "blue");
        click(set, R.id.ivDialogSetRight);
        assertFalse(set.isShowing());
        assertEquals("123456", SPUtil.getString(home, "myPassword", ""));
        assertEquals(home.getString(R.string.problem2), SPUtil.getString(home, "myProblem", ""));

        // With a password saved, the same tap opens a different dialog, the password input, and
        // the right password starts AlbumActivity.
        home.findViewById(R.id.llPrivacyAlbum).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input != set);
        type(input, R.id.etDialogInputPassword, "123456");
        click(input, R.id.ivDialogInputRight);
        next(home, AlbumActivity.class);

        home.findViewById(R.id.llPrivacyAlbum).performClick();
        // Forget opens a dialog whose answer hint is the saved question. The right answer with two
        // matching new passwords replaces myPassword and toasts update_password_suc.
        click(ShadowDialog.getLatestDialog(), R.id.tvDialogInputForget);
        Dialog forget = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.problem2), ((TextView) forget.findViewById(R.id.etDialogForgetAnswer)).getHint().toString());
        type(forget, R.id.etDialogForgetAnswer, "blue");
        type(forget, R.id.etDialogForgetPassword, "abcdef");
        type(forget, R.id.etDialogForgetAgain, "abcdef");
        click(forget, R.id.ivDialogForgetRight);
        assertEquals(home.getString(R.string.update_password_suc), TestSupport.latestToast());
        assertEquals("abcdef", SPUtil.getString(home, "myPassword", ""));
    }

    @Test
    public void passwordRulesRefuseBadEntries() {
        HomeActivity home = playTab();
        home.findViewById(R.id.llPrivacyAlbum).performClick();
        Dialog set = ShadowDialog.getLatestDialog();
        TextView answer = set.findViewById(R.id.etDialogSetAnswer);
        assertEquals(home.getString(R.string.problem1), answer.getHint().toString());
        // The switch cycles through three questions, problem1, problem2 and problem3, then back to
        // problem1, each shown as the answer hint.
        click(set, R.id.ivDialogSetSwitch);
        click(set, R.id.ivDialogSetSwitch);
        assertEquals(home.getString(R.string.problem3), answer.getHint().toString());
        click(set, R.id.ivDialogSetSwitch);
        assertEquals(home.getString(R.string.problem1), answer.getHint().toString());

        // Each row holds the password, the repeat, the answer and the name of the string expected
        // as a toast. The rows cover a five-character password, a mismatched repeat and an empty
        // answer. The names are resolved to resource ids at runtime with getIdentifier.
        String[][] bad = {{"12345", "12345", "a", "please_input_6_password"},
                {"123456", "654321", "a", "two_password_no_equest"},
                {"123456", "123456", "", "please_input_password_answer"}};
        for (String[] entry : bad) {
            type(set, R.id.etDialogSetPassword, entry[0]);
            type(set, R.id.etDialogSetAgain, entry[1]);
            type(set, R.id.etDialogSetAnswer, entry[2]);
            click(set, R.id.ivDialogSetRight);
            int message = home.getResources().getIdentifier(entry[3], "string", home.getPackageName());
            assertEquals(home.getString(message), TestSupport.latestToast());
            // Every refusal must leave isHavePassword false and myPassword empty.
            assertFalse(SPUtil.getBoolean(home, "isHavePassword", false));
            assertEquals("", SPUtil.getString(home, "myPassword", ""));
        }

        // A valid entry with the answer cat stores 123456 for the checks that follow.
        type(set, R.id.etDialogSetPassword, "123456");
        type(set, R.id.etDialogSetAgain, "123456");
        type(set, R.id.etDialogSetAnswer, "cat");
        click(set, R.id.ivDialogSetRight);
        home.findViewById(R.id.llPrivacyAlbum).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // Confirming with an empty field toasts please_input_6_password. A wrong six-digit
        // password toasts password_def and starts no activity.
        click(input, R.id.ivDialogInputRight);
        assertEquals(home.getString(R.string.please_input_6_password), TestSupport.latestToast());
        type(input, R.id.etDialogInputPassword, "654321");
        click(input, R.id.ivDialogInputRight);
        assertEquals(home.getString(R.string.password_def), TestSupport.latestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(input, R.id.tvDialogInputForget);
        Dialog forget = ShadowDialog.getLatestDialog();
        // The wrong answer dog toasts answer_def. At 567 only the answer and the repeat change, so
        // the new password is still abcdef against a repeat of abcdeg. That gives
        // two_password_no_equest, and the stored password stays 123456.
        type(forget, R.id.etDialogForgetAnswer, "dog");
        type(forget, R.id.etDialogForgetPassword, "abcdef");
        type(forget, R.id.etDialogForgetAgain, "abcdef");
        click(forget, R.id.ivDialogForgetRight);
        assertEquals(home.getString(R.string.answer_def), TestSupport.latestToast());
        type(forget, R.id.etDialogForgetAnswer, "cat");
        type(forget, R.id.etDialogForgetAgain, "abcdeg");
        click(forget, R.id.ivDialogForgetRight);
        assertEquals(home.getString(R.string.two_password_no_equest), TestSupport.latestToast());
        assertEquals("123456", SPUtil.getString(home, "myPassword", ""));
    }

    /**
     * Seeds the password straight into preferences so the album opens without going through the
     * set dialog.
     */
    private static AlbumActivity openAlbum(HomeActivity home) {
        SPUtil.putBoolean(home, "isHavePassword", true);
        SPUtil.putString(home, "myPassword", "123456");
        home.findViewById(R.id.llPrivacyAlbum).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        type(input, R.id.etDialogInputPassword, "123456");
        click(input, R.id.ivDialogInputRight);
        return next(home, AlbumActivity.class);
    }

    /**
     * Reaches the picker through the album's More dialog and returns it once count rows are loaded
     * and shown.
     */
    private static SelVideoActivity addVideos(AlbumActivity album, int count) {
        album.findViewById(R.id.ivAlbumMore).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvDialogEditAdd);
        SelVideoActivity select = next(album, SelVideoActivity.class);
        loadedList(select, R.id.rvSelVideoList, count);
        return select;
    }

    @Test
    public void albumRecordsAreAddedEditedClearedAndPlayed() throws IOException {
        File[] files = videos(3);
        HomeActivity home = playTab();
        AlbumActivity album = openAlbum(home);
        SelVideoActivity select = addVideos(album, 3);
        RecyclerView choices = select.findViewById(R.id.rvSelVideoList);
        // In newest-first order, rows 0 and 2 are clip2 and clip0. After the start tap and half a
        // second of idle time, the picker finishes.
        TestSupport.clickRow(choices, 0);
        TestSupport.clickRow(choices, 2);
        select.findViewById(R.id.ivSelVideoStart).performClick();
        TestSupport.idleFor(500);
        assertTrue(select.isFinishing());

        // A freshly built AlbumActivity must list the two chosen clips, which shows the selection
        // was stored rather than held by the old screen.
        album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView records = loadedList(album, R.id.rvAlbumList, 2);
        assertEquals("00:01", ((TextView) TestSupport.row(records, 0).findViewById(R.id.tvAlbumItemTime)).getText().toString());

        // Row 1 holds clip0, so tapping it plays files[0].
        TestSupport.clickRow(records, 1);
        VideoPlayShuActivity player = next(album, VideoPlayShuActivity.class);
        assertEquals(files[0].getPath(), shadowOf((VideoView) player.findViewById(R.id.vvVideoPlayShu)).getVideoPath());

        album.findViewById(R.id.ivAlbumMore).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvDialogEditEdit);
        assertTrue(TestSupport.visible(album.findViewById(R.id.llAlbumBottomView)));
        // All-select changes its label to all_no_sel and back to all_sel. Only one record is
        // deleted afterwards, so the second tap must have cleared the selection before row 0 is
        // ticked.
        TextView allSel = album.findViewById(R.id.tvAlbumAllSel);
        allSel.performClick();
        assertEquals(album.getString(R.string.all_no_sel), allSel.getText().toString());
        allSel.performClick();
        assertEquals(album.getString(R.string.all_sel), allSel.getText().toString());
        TestSupport.clickRow(records, 0);
        album.findViewById(R.id.tvAlbumDelete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.ivDialogDeleteRight);
        // Deleting row 0 removes clip2 from both the list and the ALBUM_RECORD preference while
        // keeping clip0.
        assertEquals(1, records.getAdapter().getItemCount());
        assertTrue(SPUtil.getString(album, "ALBUM_RECORD", "").contains(files[0].getName()));
        assertFalse(SPUtil.getString(album, "ALBUM_RECORD", "").contains(files[2].getName()));

        // Clear removes the rest. After a second of idle time the list is gone and tvAlbumNoVideo
        // is shown.
        album.findViewById(R.id.ivAlbumMore).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvDialogEditClear);
        click(ShadowDialog.getLatestDialog(), R.id.ivDialogDeleteRight);
        TestSupport.idleFor(1000);
        assertEquals(View.GONE, records.getVisibility());
        assertTrue(TestSupport.visible(album.findViewById(R.id.tvAlbumNoVideo)));
    }

    @Test
    public void atMostNineVideosAreTicked() throws IOException {
        // Ten videos give ten rows. Ticking every row stops at nine, so row 9 stays unticked.
        videos(10);
        SelVideoActivity select = addVideos(openAlbum(playTab()), 10);
        RecyclerView choices = select.findViewById(R.id.rvSelVideoList);
        for (int i = 0; i < 10; i++) {
            TestSupport.clickRow(choices, i);
        }
        assertFalse(TestSupport.visible(TestSupport.row(choices, 9).findViewById(R.id.tvSelVideoItemSel)));
        // Unticking row 0 frees a slot, after which row 9 can be ticked.
        TestSupport.clickRow(choices, 0);
        assertFalse(TestSupport.visible(TestSupport.row(choices, 0).findViewById(R.id.tvSelVideoItemSel)));
        TestSupport.clickRow(choices, 9);
        assertTrue(TestSupport.visible(TestSupport.row(choices, 9).findViewById(R.id.tvSelVideoItemSel)));
    }
}
