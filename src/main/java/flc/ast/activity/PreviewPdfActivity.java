/*
 * Shows a PDF whose path the caller stores in the static pdfPath before launch, paging it through
 * a PDFPagerAdapter set on pdfViewPager. initData builds the adapter only for a non-empty path and
 * makes the pager visible. onDestroy reads the adapter back from the pager, recycles the page
 * bitmaps held in its cache and closes its renderer.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import asdqf.neifwln.sjcka.R;

import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewPdfBinding;

import pdfcache.BitmapPageCache;

public class PreviewPdfActivity extends BaseAc<ActivityPreviewPdfBinding> {

    public static String pdfPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_preview_pdf;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePDFPagerAdapter adapter = (PDFPagerAdapter) mDataBinding.pdfViewPager.getAdapter();
        // No adapter is set when there was no pdf to show
        if (adapter == null) return;
        if (adapter.bitmapContainer != null) {
            BitmapPageCache cache = adapter.bitmapContainer;//回收缓存的Bitmap
            // Only the first size slots are walked, and each slot is nulled after recycling so the
            // cache keeps no reference to a recycled bitmap.
            for (int i = 0; i < cache.size; i++) {
                if (cache.bitmaps[i] != null) {
                    cache.bitmaps[i].recycle();
                    cache.bitmaps[i] = null;
                }
            }
        }
        if (adapter.renderer != null) {
            adapter.renderer.close();
        }
    }

    @Override
    public void initData() {
        // An empty path leaves the pager without an adapter, which is the case the null check in
        // onDestroy handles.
        if (TextUtils.isEmpty(pdfPath)) return;
        PDFPagerAdapter adapter = new PDFPagerAdapter(mContext, pdfPath);
        mDataBinding.pdfViewPager.setVisibility(View.VISIBLE);
        mDataBinding.pdfViewPager.setAdapter(adapter);
    }

    @Override
    public void initView() {
        mDataBinding.previewBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
