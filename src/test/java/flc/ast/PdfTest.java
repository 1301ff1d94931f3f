/*
 * Runs the File tab's PDF features end to end: PDF to picture, pictures to PDF, and the conversion
 * record list. Input files are written with PDFBox and ImageIO into external storage or straight
 * into the convRecord folder. Each screen is reached by tapping through HomeActivity and is built
 * from the intent that tap started. Conversions report progress through the dialog text
 * tvDialogConvNum, so the helpers read that text and step the clock until it says 100%. The tests
 * then inspect the files in records for count, pixel size and page count.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Process;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import asdqf.neifwln.sjcka.R;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;
import flc.ast.activity.ConvRecordActivity;
import flc.ast.activity.PdfToPicActivity;
import flc.ast.activity.PicToPdfActivity;
import flc.ast.activity.PreviewImgActivity;
import flc.ast.activity.PreviewPdfActivity;

/** Native graphics: the record list tells pictures from PDFs by decoding them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfTest {

    /**
     * Resolves expected string resources and gives access to the app-ops service used to refuse
     * all-files access.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File records;

    @Before
    public void setUp() {
        registerMediaStore();
        TestSupport.grantPictureAndVideoAccess();
        // records is only computed here, never created, so helpers must cope with the folder not
        // existing yet.
        records = new File(PathUtils.getFilesPathExternalFirst(), "convRecord");
    }

    /** Opens the screen behind one of the File tab's buttons. */
    private <A extends Activity> A open(int button, Class<A> expected) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The File tab must be shown before the button with the given id can be found; idleFor(0)
        // gives the tab switch its turn first.
        home.findViewById(R.id.ivFile).performClick();
        idleFor(0);
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The class assertion fails fast if the tap started a different screen. The target is then
        // built from the captured intent so its extras arrive.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Advances the main clock until the condition holds. */
    private static void advanceUntil(BooleanSupplier condition) {
        // Each round idles 100 ms of main-looper time before testing, so progress updates posted
        // with a delay get to run between checks.
        waitFor(() -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks inside whichever dialog was shown last, so callers must first tap the control that
     * opens the intended dialog.
     */
    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Returns the progress text of a conversion dialog, for example "50%".
     */
    private static String num(Dialog conv) {
        return ((TextView) conv.findViewById(R.id.tvDialogConvNum)).getText().toString();
    }

    /**
     * Types into the create-PDF dialog and confirms it. Passing "" exercises the empty-name
     * refusal.
     */
    private static void name(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialogCreatePdf)).setText(text);
        tapDialog(R.id.ivDialogCreatePdfRight);
    }

    /**
     * Each PDRectangle becomes one page of that size in points, in order. Parent folders are
     * created so a file can go into a storage path or into records before either exists.
     */
    private static void writePdf(File file, PDRectangle... pages) throws Exception {
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (PDRectangle size : pages) doc.addPage(new PDPage(size));
            doc.save(file);
        }
    }

    /**
     * The pixels are left blank because only the width and height matter to the tests. The file is
     * returned so callers can chain setLastModified.
     */
    private static File writePng(File file, int w, int h) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Finds a row by its shown name rather than its position. It throws an AssertionError naming
     * the file when no row matches.
     */
    private static int rowNamed(RecyclerView list, int nameId, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView tv = row(list, i).findViewById(nameId);
            if (tv.getText().toString().equals(name)) return i;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * listFiles is only reached when the folder exists, so a missing folder counts as empty
     * instead of giving null.
     */
    private boolean noRecords() {
        return !records.exists() || records.listFiles().length == 0;
    }

    @Test
    public void pdfBecomesFirstPagePngInRecords() throws Exception {
        // The two pages differ in size, so the output can show which page was rendered: only the
        // first, 120×60 points.
        writePdf(external("Documents/report.pdf"), new PDRectangle(120, 60), new PDRectangle(40, 90));
        PdfToPicActivity screen = open(R.id.ivConvPdfToPic, PdfToPicActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvPdfToPicList);
        // The list fills in the background, so the test waits for the single row before reading
        // its name.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("report.pdf", ((TextView) row(list, 0).findViewById(R.id.tvPdfToPicItemName)).getText().toString());
        clickRow(list, 0);
        assertTrue(visible(row(list, 0).findViewById(R.id.tvPdfToPicItemSel)));

        tap(screen, R.id.ivPdfToPicStart);
        Dialog conv = ShadowDialog.getLatestDialog();
        // Progress is timed. It reads 0% right after start and 50% after one second of idle time.
        assertEquals("0%", num(conv));
        idleFor(1000);
        assertEquals("50%", num(conv));
        tap(screen, R.id.ivPdfToPicStart); // ignored while converting
        assertEquals("50%", num(conv));
        // The rest of the run is reached by stepping the clock until the dialog reads 100%, after
        // which its title switches to conv_title2.
        advanceUntil(() -> num(conv).equals("100%"));
        assertEquals(app.getString(R.string.conv_title2),
                ((TextView) conv.findViewById(R.id.tvDialogConvTitle)).getText().toString());
        tapDialog(R.id.tvDialogConvComp);
        assertFalse(conv.isShowing());

        // Exactly one PNG is saved. Its pixel size equals the first page's point size, 120 by 60,
        // so the page renders at one pixel per point.
        File[] saved = records.listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(120, png.getWidth());
        assertEquals(60, png.getHeight());
    }

    @Test
    public void picturesBecomeTwoPagePdfUnderTypedName() throws Exception {
        // The modification times set the list order: b at 2,000,000 ms is newer than a at
        // 1,000,000 ms.
        writePng(external("Pictures/a.png"), 30, 20).setLastModified(1_000_000L);
        writePng(external("Pictures/b.png"), 50, 70).setLastModified(2_000_000L);
        PicToPdfActivity screen = open(R.id.ivConvPicToPdf, PicToPdfActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvPicToPdfList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 1); // newest first: a is row 1, ticked first
        // a is ticked before b, and the pages follow tick order: page 0 is 30 wide (a) and page 1
        // is 50 wide (b).
        clickRow(list, 0);

        tap(screen, R.id.ivPicToPdfStart);
        name("album");
        Dialog conv = ShadowDialog.getLatestDialog();
        advanceUntil(() -> num(conv).equals("100%"));
        // The typed name plus ".pdf" becomes the file name inside records.
        File pdf = new File(records, "album.pdf");
        assertEquals(1, records.listFiles().length);
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            assertEquals(2, doc.getNumberOfPages());
            assertEquals(30f, doc.getPage(0).getMediaBox().getWidth(), 0.01f);
            assertEquals(50f, doc.getPage(1).getMediaBox().getWidth(), 0.01f);
        }

        // a name already taken keeps the generated one
        tap(screen, R.id.ivPicToPdfStart);
        // Reusing "album" starts a second run on the same dialog, reset to 0%. It ends with two
        // files, so the first PDF survives.
        name("album");
        assertEquals("0%", num(conv));
        advanceUntil(() -> num(conv).equals("100%"));
        assertEquals(2, records.listFiles().length);
    }

    @Test
    public void recordsPreviewShareDeleteAndClear() throws Exception {
        // These files go straight into records, bypassing conversion, so the record screen is
        // tested on its own.
        writePng(new File(records, "pic.png"), 16, 16);
        writePdf(new File(records, "doc.pdf"), new PDRectangle(80, 40), new PDRectangle(80, 40));
        ConvRecordActivity screen = open(R.id.ivConvRecord, ConvRecordActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvConvRecordList);
        // Rows are found by name because the order of the two files in the listing is not fixed by
        // the test.
        int pic = rowNamed(list, R.id.tvConvRecordItemName, "pic.png");
        int doc = rowNamed(list, R.id.tvConvRecordItemName, "doc.pdf");
        // A picture row shows ivConvRecordItemImg2 and a PDF row shows ivConvRecordItemImg1, which
        // is how the two kinds are told apart on screen.
        assertTrue(visible(row(list, pic).findViewById(R.id.ivConvRecordItemImg2)));
        assertTrue(visible(row(list, doc).findViewById(R.id.ivConvRecordItemImg1)));

        clickRow(list, pic);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewImgActivity.class.getName(), intent.getComponent().getClassName());
        // The image path is checked through the static field imgPath. The preview is then built
        // and destroyed to make sure it opens and closes on a real file.
        assertEquals(new File(records, "pic.png").getPath(), PreviewImgActivity.imgPath);
        Robolectric.buildActivity(PreviewImgActivity.class, intent).setup().destroy();

        clickRow(list, doc);
        intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewPdfActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PreviewPdfActivity> preview = Robolectric.buildActivity(PreviewPdfActivity.class, intent).setup();
        BasePDFPagerAdapter pages = (BasePDFPagerAdapter) ((ViewPager) preview.get().findViewById(R.id.pdfViewPager)).getAdapter();
        assertEquals(2, pages.getCount());
        // bitmapContainer holds one rendered bitmap per page. Page 0 is 80 pixels wide, matching
        // its 80-point page.
        Bitmap first = pages.bitmapContainer.bitmaps[0];
        assertEquals(80, first.getWidth());
        // Taking the preview through pause, stop and destroy must recycle the page bitmap and
        // empty its slot.
        preview.pause().stop().destroy();
        assertTrue(first.isRecycled());
        assertNull(pages.bitmapContainer.bitmaps[0]);

        // Rows can only be ticked after edit mode is entered through the More dialog.
        tap(screen, R.id.ivConvRecordMore);
        tapDialog(R.id.tvDialogMoreEdit);
        clickRow(list, pic);
        clickRow(list, doc);
        tap(screen, R.id.tvConvRecordShare); // two ticked: no share
        assertNull(shadowOf(screen).getNextStartedActivity());
        clickRow(list, doc);
        tap(screen, R.id.tvConvRecordShare);
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        String stream = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        assertTrue(stream, stream.startsWith("content://") && stream.endsWith("pic.png"));

        // Delete acts on the still-ticked pic alone. After confirming, the list drops to one row
        // and only doc.pdf remains on disk.
        tap(screen, R.id.tvConvRecordDelete);
        tapDialog(R.id.ivDialogDeleteRight);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(app.getString(R.string.delete_suc), latestToast());
        assertFalse(new File(records, "pic.png").exists());
        assertTrue(new File(records, "doc.pdf").exists());

        // Clear empties the whole folder once confirmed. A second of idle time lets it finish
        // before the empty view is checked.
        tap(screen, R.id.ivConvRecordMore);
        tapDialog(R.id.tvDialogMoreClear);
        tapDialog(R.id.ivDialogDeleteRight);
        idleFor(1000);
        assertTrue(noRecords());
        assertTrue(visible(screen.findViewById(R.id.tvConvRecordNoData)));
    }

    @Test
    public void cancelRefusalEmptyNameAndFailureSaveNothing() throws Exception {
        writePdf(external("Documents/report.pdf"), new PDRectangle(50, 50));
        // A real one-page PDF sits beside a three-byte file named as a PDF, so the list shows two
        // rows.
        writeBytes(external("Documents/broken.pdf"), new byte[]{1, 2, 3});
        PdfToPicActivity pdfScreen = open(R.id.ivConvPdfToPic, PdfToPicActivity.class);
        RecyclerView pdfs = pdfScreen.findViewById(R.id.rvPdfToPicList);
        waitFor(() -> pdfs.getAdapter().getItemCount() == 2);
        clickRow(pdfs, rowNamed(pdfs, R.id.tvPdfToPicItemName, "report.pdf"));
        tap(pdfScreen, R.id.ivPdfToPicStart);
        Dialog conv = ShadowDialog.getLatestDialog();
        // Cancelling hides the dialog, but its text still reaches 100%. Nothing may be saved
        // either way.
        tapDialog(R.id.tvDialogConvCancel);
        assertFalse(conv.isShowing());
        advanceUntil(() -> num(conv).equals("100%"));
        assertTrue(noRecords());

        // a file named as a PDF that is none: the failure is told and start works again
        clickRow(pdfs, rowNamed(pdfs, R.id.tvPdfToPicItemName, "broken.pdf"));
        tap(pdfScreen, R.id.ivPdfToPicStart);
        // The failed run closes the dialog and toasts conv_def. Starting again reopens the dialog,
        // which shows the busy state was cleared after the failure.
        advanceUntil(() -> !conv.isShowing());
        assertEquals(app.getString(R.string.conv_def), latestToast());
        tap(pdfScreen, R.id.ivPdfToPicStart);
        assertTrue(conv.isShowing());
        advanceUntil(() -> !conv.isShowing());

        // all-files access refused: the empty view
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // A screen built after the app-op is set to MODE_ERRORED shows only its no-data view.
        PdfToPicActivity refused = Robolectric.buildActivity(PdfToPicActivity.class).setup().get();
        assertTrue(visible(refused.findViewById(R.id.tvPdfToPicNoData)));

        // a file named as a picture that is none
        writeBytes(external("Pictures/broken.png"), new byte[]{1, 2, 3});
        // broken.png is the only picture, so the list holds one row.
        PicToPdfActivity picScreen = open(R.id.ivConvPicToPdf, PicToPdfActivity.class);
        RecyclerView pics = picScreen.findViewById(R.id.rvPicToPdfList);
        waitFor(() -> pics.getAdapter().getItemCount() == 1);
        // The last dialog is remembered so the test can show that a start with nothing ticked
        // opens no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(picScreen, R.id.ivPicToPdfStart); // none ticked: nothing
        assertSame(before, ShadowDialog.getLatestDialog());

        clickRow(pics, 0);
        tap(picScreen, R.id.ivPicToPdfStart);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // An empty name is refused with please_input_file_name, and the name dialog stays open.
        name("");
        assertEquals(app.getString(R.string.please_input_file_name), latestToast());
        assertTrue(nameDialog.isShowing());

        // Naming the output x lets the run go ahead. Converting a non-picture fails, closes its
        // dialog, toasts conv_def and leaves records empty.
        name("x");
        Dialog failing = ShadowDialog.getLatestDialog();
        advanceUntil(() -> !failing.isShowing());
        assertEquals(app.getString(R.string.conv_def), latestToast());
        assertTrue(noRecords());
    }
}
