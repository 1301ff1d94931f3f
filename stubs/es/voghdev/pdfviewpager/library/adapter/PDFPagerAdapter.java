package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;

/**
 * Stand-in for the PDF pager library's adapter for a PDF file path: the pages of the PDF at
 * pdfPath, as BasePDFPagerAdapter shows them.
 */
public class PDFPagerAdapter extends BasePDFPagerAdapter {

    public PDFPagerAdapter(Context context, String pdfPath) {
        super(context, pdfPath);
    }
}
