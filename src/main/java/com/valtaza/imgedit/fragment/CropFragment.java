/*
 * Lets the user place a crop frame on the activity's CropImageView and cuts that region out of the
 * main bitmap. onShow shows the crop view over the main image fitted to screen with zooming
 * disabled. It then sets the frame to the image's on-screen bounds in a posted task.
 * applyCropImage maps the frame from view coordinates into bitmap pixels in the background,
 * replaces the main bitmap with the cut region and calls backToMain. backToMain hides the crop
 * view, restores zooming and resets the frame ratio. The aspect-ratio list is static and shared by
 * all instances.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asdqf.neifwln.sjcka.R;

import com.google.android.exoplayer2.source.g;
import com.valtaza.imgedit.adapter.CropAdapter;
import com.valtaza.imgedit.databinding.FragmentEditImgCropBinding;
import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.imgedit.widget.RecycleViewDivider;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 裁剪fragment.
 */
public class CropFragment extends BaseEditFragment<FragmentEditImgCropBinding> {

    /**
     * Each ratio is width divided by height, so "2:3" is 2/3 and "2:1" is 2. The first entry uses
     * -1, the same value backToMain passes to setRatioCropRect when resetting the frame.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    static {
        dataList.add(new RatioItem("无", -1f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 0.5f, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 1f / 3f, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 2f / 3f, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 3f / 4f, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2f, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3f, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 3f / 2, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 4f / 3, R.drawable.crop_4v3));
    }

    private CropAdapter cropAdapter;

    /**
     * 裁剪视图
     */
    public CropImageView mCropView;

    /**
     * Written to the activity's mode while cropping; backToMain resets it to 0.
     */
    public static final int INDEX = 3;
    public static final String TAG = CropFragment.class.getName();

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    public void applyCropImage() {
        // The dialog stays up until accept runs, which dismisses it whether or not a bitmap
        // arrived. With a null result the tool stays open.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                    // The frame is reset to the new image's bounds in the view before leaving.
                    mImgEditActivity.mCropView.setCropRect(mImgEditActivity.mImgView.getBitmapRect());
                    backToMain();
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The frame is in view coordinates. The view matrix values go through g, and the
                // resulting array loads invertMatrix. mapRect then applies invertMatrix in place
                // to cropRect to get the region on the main bitmap.
                RectF cropRect = mCropView.getCropRect();
                // 从imageView的Matrix获取参考系的变化
                Matrix imageViewMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                float[] values = new float[9];
                imageViewMatrix.getValues(values);
                g decompose = new g(values).E();
                Matrix invertMatrix = new Matrix();
                invertMatrix.setValues(decompose.D());
                // 获得对应粘贴Bitmap上的绘制矩形等比例换算的结果
                invertMatrix.mapRect(cropRect);
                // 使用bitmap构造用于返回的新的Bitmap
                Bitmap ret = Bitmap.createBitmap(mImgEditActivity.getMainBit(),
                    (int) cropRect.left,
                    (int) cropRect.top,
                    (int) cropRect.width(),
                    (int) cropRect.height()
                );
                // ret was cut with int casts that truncate: left 10.7 becomes 10 and width 99.9
                // becomes 99. Bitmap.createBitmap throws if that region extends past the main
                // bitmap.
                emitter.onNext(ret);
            }
        });
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = 0;
        // Scaling that onShow disabled is switched back on here.
        mCropView.setVisibility(View.GONE);
        mImgEditActivity.mImgView.setScaleEnabled(true);
        // 还原裁剪框比例
        mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), -1);
        mImgEditActivity.showFunc();
    }

    @Override
    public void initView() {
        // Stores the activity's crop view; backToMain and the background task read this field, so
        // initView must run before them.
        mCropView = mImgEditActivity.mCropView;
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mImgEditActivity,
            RecyclerView.HORIZONTAL, false));
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(mImgEditActivity,
            LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mImgEditActivity, 16),
            Color.parseColor("#ffffff")));
        cropAdapter = new CropAdapter(dataList);
        // An empty anonymous listener that overrides nothing from CropItemListener.
        cropAdapter.listener = new CropAdapter.CropItemListener() {};
        mDataBinding.recyclerView.setAdapter(cropAdapter);
        onShow();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // Null until initView has created the adapter. Otherwise the selection returns to the
        // first entry, whose -1 ratio matches the reset done in backToMain.
        if (cropAdapter != null) {
            cropAdapter.selectedPosition = 0;
            cropAdapter.notifyDataSetChanged();
        }
        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        // The frame is set in a posted task so getBitmapRect is read after the view has handled
        // the new bitmap and the fit-to-screen request queued above.
        mImgEditActivity.mImgView.post(new Runnable() {
            @Override
            public void run() {
                RectF cropRect = mImgEditActivity.mImgView.getBitmapRect();
                mImgEditActivity.mCropView.setCropRect(cropRect);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_crop;
    }
}
