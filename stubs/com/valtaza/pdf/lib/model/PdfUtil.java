package com.valtaza.pdf.lib.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the PDF library's converter: turns a PDF into one PNG per page and pictures into a
 * PDF, with Apache PDFBox (Android's PdfRenderer and PdfDocument are native and do nothing under
 * Robolectric). Each call runs onStart on the main thread, then the work on a background thread,
 * then posts onEnd to the main thread. The results are written under the app's cache dir.
 */
public class PdfUtil {

    /** Pages are rendered at 72 DPI, so a page of w x h points gives a w x h pixel picture. */
    private static final float DPI = 72f;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static void pdf2Img(Uri pdfUri, IPdf2ImgListener listener) {
        // Fetched on the calling thread: utilcodex finds the app there the first time.
        Application app = Utils.getApp();
        start(listener::onStart, () -> {
            List<String> paths;
            try (InputStream in = app.getContentResolver().openInputStream(pdfUri)) {
                paths = renderPages(in, app.getCacheDir());
            } catch (Exception e) {
                paths = new ArrayList<>();
            }
            List<String> result = paths;
            main().post(() -> listener.onEnd(result.size(), result));
        });
    }

    public static void img2Pdf(List<String> imgPaths, IPdfCreateListener listener) {
        List<String> paths = new ArrayList<>(imgPaths);
        Application app = Utils.getApp();
        start(listener::onStart, () -> {
            String pdfPath;
            try {
                pdfPath = writePdf(paths, app.getCacheDir());
            } catch (Exception e) {
                pdfPath = null;
            }
            String result = pdfPath;
            main().post(() -> listener.onEnd(result != null, result));
        });
    }

    /**
     * Renders every page of the PDF read from in to a PNG in a new folder under dir and returns
     * their paths in page order.
     */
    static List<String> renderPages(InputStream in, File dir) throws IOException {
        List<String> paths = new ArrayList<>();
        try (PDDocument doc = Loader.loadPDF(new RandomAccessReadBuffer(in))) {
            File outDir = Files.createTempDirectory(dir.toPath(), "pdf2img").toFile();
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = 0; i < doc.getNumberOfPages(); i++) {
                BufferedImage image = renderer.renderImageWithDPI(i, DPI);
                File png = new File(outDir, "page_" + (i + 1) + ".png");
                ImageIO.write(image, "png", png);
                paths.add(png.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Writes a new PDF under dir with one page per picture, each page the size of its picture,
     * and returns its path; null when the list is empty.
     */
    static String writePdf(List<String> imgPaths, File dir) throws IOException {
        if (imgPaths.isEmpty()) return null;
        File pdf = File.createTempFile("img2pdf", ".pdf", dir);
        try (PDDocument doc = new PDDocument()) {
            for (String path : imgPaths) {
                PDImageXObject image = PDImageXObject.createFromFileByContent(new File(path), doc);
                PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.drawImage(image, 0, 0, image.getWidth(), image.getHeight());
                }
            }
            doc.save(pdf);
        } catch (IOException | RuntimeException e) {
            pdf.delete();
            throw e;
        }
        return pdf.getAbsolutePath();
    }

    /** Runs onStart on the main thread, then work on a new background thread. */
    private static void start(Runnable onStart, Runnable work) {
        Runnable begin = () -> {
            onStart.run();
            new Thread(work).start();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            begin.run();
        } else {
            main().post(begin);
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
