package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import pdfcache.BitmapPageCache;

/**
 * Stand-in for the PDF pager library's adapter: one ImageView per page of the PDF at pdfPath.
 * Pages are rendered with Apache PDFBox (Android's PdfRenderer is native and does nothing under
 * Robolectric) when the pager first asks for them, and kept in bitmapContainer.
 */
public class BasePDFPagerAdapter extends PagerAdapter {

    /** Pages are rendered at 72 DPI, so a page of w x h points gives a w x h pixel bitmap. */
    private static final float DPI = 72f;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    protected Context context;
    protected String pdfPath;
    public PageRenderer renderer;
    public BitmapPageCache bitmapContainer;

    public BasePDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        this.pdfPath = pdfPath;
        try {
            renderer = new PageRenderer(Loader.loadPDF(new File(pdfPath)));
            bitmapContainer = new BitmapPageCache(renderer.getPageCount());
        } catch (IOException e) {
            // An unreadable file shows no pages.
            renderer = null;
            bitmapContainer = new BitmapPageCache(0);
        }
    }

    @Override
    public int getCount() {
        return bitmapContainer.size;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(getBitmap(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** The page's bitmap from the cache, rendered and cached first if needed; null on a failure. */
    protected Bitmap getBitmap(int position) {
        Bitmap bitmap = bitmapContainer.get(position);
        if (bitmap == null && renderer != null) {
            bitmap = renderer.render(position);
            bitmapContainer.put(position, bitmap);
        }
        return bitmap;
    }

    /** Renders pages of an open PDF document into bitmaps; close() closes the document. */
    public static class PageRenderer {

        private final PDDocument document;
        private final PDFRenderer pdfRenderer;

        public PageRenderer(PDDocument document) {
            this.document = document;
            this.pdfRenderer = new PDFRenderer(document);
        }

        public int getPageCount() {
            return document.getNumberOfPages();
        }

        public Bitmap render(int index) {
            try {
                BufferedImage image = pdfRenderer.renderImageWithDPI(index, DPI);
                int w = image.getWidth();
                int h = image.getHeight();
                int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
                return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }

        public void close() {
            try {
                document.close();
            } catch (IOException ignored) {
            }
        }
    }
}
