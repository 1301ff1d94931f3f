package pdfcache;

import android.graphics.Bitmap;

/**
 * Stand-in for the PDF pager's page cache: one bitmap slot per page index, filled as pages are
 * rendered.
 */
public class BitmapPageCache {

    public int size;
    public Bitmap[] bitmaps;

    public BitmapPageCache(int size) {
        this.size = size;
        this.bitmaps = new Bitmap[size];
    }

    /** The cached bitmap of the page, or null when it is not rendered yet or was recycled. */
    public Bitmap get(int index) {
        Bitmap bitmap = bitmaps[index];
        return bitmap == null || bitmap.isRecycled() ? null : bitmap;
    }

    public void put(int index, Bitmap bitmap) {
        bitmaps[index] = bitmap;
    }
}
