/*
 * Previews one of a set of pixel filters on a copy of the activity's main bitmap and commits the
 * chosen one. setFilter copies the main bitmap in the background and passes its rows to
 * PhotoProcessing's native code. It then runs the filter picked by index, reads the rows back and
 * shows the result as mFilterBitmap, releasing the previous preview. applyFilterImage hands the
 * preview to the activity as the new main bitmap. backToMain shows the main bitmap again,
 * re-enables scaling and recycles a preview that did not become the main bitmap. onShow resets the
 * list selection and locks scaling while the tool is open.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asdqf.neifwln.sjcka.R;

import com.valtaza.imgedit.adapter.FilterAdapter;
import com.valtaza.imgedit.databinding.FragmentEditImgFliterBinding;
import com.valtaza.imgedit.fliter.PhotoProcessing;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.imgedit.widget.RecycleViewDivider;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 滤镜fragment.
 */
public class FilterFragment extends BaseEditFragment<FragmentEditImgFliterBinding> {

    /**
     * Written to the activity's mode while this tool is open; backToMain resets it to 0.
     */
    public static final int INDEX = 2;
    public static final String TAG = FilterFragment.class.getName();

    /**
     * Current preview result. It may be the main bitmap after applyFilterImage, so every recycle
     * here first compares it with getMainBit().
     */
    private Bitmap mFilterBitmap;

    private FilterAdapter mFilterAdapter;

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    private String[] mFilters;

    /**
     * Builds twelve entries from the first twelve strings of R.array.filters, so the array needs
     * at least that many. Each entry's third argument equals its position, 0 to 11, the same
     * numbers setFilter's switch handles.
     */
    private List<FuncBean> getFilters() {
        List<FuncBean> listImages = new ArrayList<>();
        mFilters = getResources().getStringArray(R.array.filters);
        listImages.add(new FuncBean(mFilters[0], R.drawable.filter1, 0));
        listImages.add(new FuncBean(mFilters[1], R.drawable.filter2, 1));
        listImages.add(new FuncBean(mFilters[2], R.drawable.filter3, 2));
        listImages.add(new FuncBean(mFilters[3], R.drawable.filter4, 3));
        listImages.add(new FuncBean(mFilters[4], R.drawable.filter5, 4));
        listImages.add(new FuncBean(mFilters[5], R.drawable.filter6, 5));
        listImages.add(new FuncBean(mFilters[6], R.drawable.filter7, 6));
        listImages.add(new FuncBean(mFilters[7], R.drawable.filter8, 7));
        listImages.add(new FuncBean(mFilters[8], R.drawable.filter9, 8));
        listImages.add(new FuncBean(mFilters[9], R.drawable.filter10, 9));
        listImages.add(new FuncBean(mFilters[10], R.drawable.filter11, 10));
        listImages.add(new FuncBean(mFilters[11], R.drawable.filter12, 11));
        return listImages;
    }

    public final void setFilter(final int filterIndex) {
        // The dialog stays until accept dismisses it. A null result keeps the previous preview on
        // screen.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The old preview is recycled before the new one is stored, unless it is the
                    // main bitmap the activity still uses.
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled() &&
                        mFilterBitmap != mImgEditActivity.getMainBit()) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = bitmap;
                    mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap mainBit = mImgEditActivity.getMainBit();
                // Works on a mutable ARGB_8888 copy, so the filter never changes the main bitmap's
                // pixels.
                Bitmap bmpImage = Bitmap.createBitmap(mainBit.copy(Bitmap.Config.ARGB_8888, true));
                // Index 12 takes a separate path through nativeMosaic on bmpImage and skips both
                // the row transfer and the read-back below.
                if (filterIndex == 12) {
                    if (bmpImage != null) {
                        PhotoProcessing.nativeMosaic(bmpImage,
                            Bitmap.createBitmap(bmpImage.getWidth(), bmpImage.getHeight(), Bitmap.Config.ARGB_8888),
                            32);
                    }
                } else {
                    // 将像素逐行传入native层
                    if (bmpImage != null) {
                        // The native calls take no bitmap handle, so nativeInitBitmap sizes one
                        // image on the native side. Each row is copied into it through a single
                        // reused width-sized array, and all rows are sent before any filter runs.
                        int width = bmpImage.getWidth();
                        int height = bmpImage.getHeight();
                        PhotoProcessing.nativeInitBitmap(width, height);
                        int[] rowPixels = new int[width];
                        for (int row = 0; row < height; row++) {
                            bmpImage.getPixels(rowPixels, 0, width, 0, row, width, 1);
                            PhotoProcessing.nativeSetBitmapRow(row, rowPixels);
                        }
                    }
                    // Index 0 and any index without a case leave the native image as loaded, so
                    // the read-back returns an unfiltered copy.
                    switch (filterIndex) {
                        case 0:
                            break;
                        case 1:
                            PhotoProcessing.nativeApplyXPro();
                            break;
                        case 2:
                            PhotoProcessing.nativeApplyAnsel();
                            break;
                        case 3:
                            PhotoProcessing.nativeApplyTestino();
                            break;
                        case 4:
                            PhotoProcessing.nativeApplyXPro();
                            break;
                        case 5:
                            PhotoProcessing.nativeApplyRetro();
                            break;
                        case 6:
                            PhotoProcessing.nativeApplyBW();
                            break;
                        case 7:
                            PhotoProcessing.nativeApplySepia();
                            break;
                        case 8:
                            PhotoProcessing.nativeApplyCyano();
                            break;
                        case 9:
                            PhotoProcessing.nativeApplyGeorgia();
                            break;
                        case 10:
                            PhotoProcessing.nativeApplySahara();
                            break;
                        case 11:
                            PhotoProcessing.nativeApplyHDR();
                            break;
                        default:
                            break;
                    }

                    // The size is read back from the native side, and the code allows it to differ
                    // from the input. For example, a 600x800 input coming back as 800x600 would
                    // not match bmpImage. That mismatch, like an immutable bmpImage, forces a new
                    // bitmap with the old config.
                    int w = PhotoProcessing.nativeGetBitmapWidth();
                    int h = PhotoProcessing.nativeGetBitmapHeight();

                    // 如果原先Bitmap的宽高和与之关联的像素和现在的不一样，则覆盖原先的Bitmap
                    if (bmpImage == null || w != bmpImage.getWidth() || h != bmpImage.getHeight() || !bmpImage
                        .isMutable()) {
                        Bitmap.Config config;
                        if (bmpImage == null) {
                            config = Bitmap.Config.ARGB_8888;
                        } else {
                            config = bmpImage.getConfig();
                            bmpImage.recycle();
                        }
                        bmpImage = Bitmap.createBitmap(w, h, config);
                    }
                    // Rows are copied back one at a time into bmpImage. nativeDeleteBitmap
                    // releases the native image and must come last, because the reads above need
                    // it.
                    int[] rowPixels = new int[w];
                    for (int row = 0; row < h; row++) {
                        PhotoProcessing.nativeGetBitmapRow(row, rowPixels);
                        bmpImage.setPixels(rowPixels, 0, w, 0, row, w, 1);
                    }
                    PhotoProcessing.nativeDeleteBitmap();
                }
                // Whichever path ran, the emitted bitmap is bmpImage, which accept shows as the
                // new preview.
                emitter.onNext(bmpImage);
            }
        });
    }

    public void applyFilterImage() {
        // Only a preview that is not already the main bitmap is handed over; with no preview, the
        // tool just closes.
        if (mFilterBitmap != null) {
            if (mFilterBitmap != mImgEditActivity.getMainBit()) {
                mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
            }
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        // mFilterBitmap is set to null only inside this branch. When the preview became the main
        // bitmap, the field keeps referring to it, and later comparisons with getMainBit() keep it
        // from being recycled.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit() &&
            !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
            mFilterBitmap = null;
        }
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mImgEditActivity, RecyclerView.HORIZONTAL, false));
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(mImgEditActivity,
            LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mImgEditActivity, 16),
            Color.parseColor("#ffffff")));
        mFilterAdapter = new FilterAdapter(getFilters());
        // An empty anonymous listener that overrides nothing from FilterItemListener.
        mFilterAdapter.listener = new FilterAdapter.FilterItemListener() {};
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        onShow();
    }

    @Override
    public void onShow() {
        // Null until initView builds the adapter. Otherwise the selection returns to the first
        // entry, index 0, which applies no filter.
        if (mFilterAdapter != null) {
            mFilterAdapter.selectedPosition = 0;
            mFilterAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Scaling stays off while filtering and is turned back on by backToMain.
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_fliter;
    }
}
