/*
 * Previews brightness, saturation and contrast changes on the editing activity's main bitmap and
 * commits the result back to it. Each of three CenterSeekBars maps its progress through a
 * ColorTuneRange into one of three fields. Every change rebuilds one combined ColorMatrix and
 * redraws the whole main bitmap into a fresh preview held in mRetBitmap. onShow resets the fields
 * and bars to neutral values, applyColorTune hands the preview to the activity, and backToMain
 * puts the main bitmap back in the view and recycles any preview that is not the main bitmap. The
 * radio group decides which single seek bar is visible.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import asdqf.neifwln.sjcka.R;

import com.valtaza.imgedit.databinding.FragmentEditImgColorTuneBinding;
import com.valtaza.imgedit.model.ColorTuneRange;
import com.valtaza.imgedit.view.CenterSeekBar;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

/**
 * 调色fragment.
 */
public class ColorTuneFragment extends BaseEditFragment<FragmentEditImgColorTuneBinding> {

    /**
     * Latest preview. It stays null after onShow until a slider changes, and every later change
     * replaces it with a new bitmap.
     */
    private Bitmap mRetBitmap;

    /**
     * The three adjustment values start at 1, 1 and 0. These give an identity scale, an identity
     * saturation matrix and a zero rotation, so the image is unchanged until a slider moves.
     */
    private float mBrightness = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0;

    /**
     * Written to the activity's mode while this tool is showing; backToMain resets mode to 0.
     */
    public static final int INDEX = 8;

    /**
     * 根据真实值计算seekBar进度.
     */
    private int calSeekBarProgress(CenterSeekBar cusSeekBar, float value, ColorTuneRange range) {
        // Normalises the value into 0..1 within the range, then scales it onto the bar's progress
        // span. For example, with min 0, range 2, value 1 and a bar from 0 to 100, ret is 0.5 and
        // the progress is 50. The int cast truncates, so 49.9 becomes 49.
        float ret = (value - range.getMin()) / range.getRange();
        return (int) (ret * (cusSeekBar.getMaxProgress() - cusSeekBar.getMinProgress()) + cusSeekBar.getMinProgress());
    }

    /**
     * 由seekBar获取真实值.
     */
    private float calSeekBarRealValue(CenterSeekBar cusSeekBar, int progress, ColorTuneRange range) {
        // Inverse of calSeekBarProgress: with the same bar and range, progress 50 gives percent
        // 0.5 and a value of 0 + 0.5 * 2 = 1. The bar's max must exceed its min, or the float
        // division yields an infinite or NaN value.
        int spanProgress = cusSeekBar.getMaxProgress() - cusSeekBar.getMinProgress();
        float percent = 1.0f * (progress - cusSeekBar.getMinProgress()) / spanProgress;
        float spanValue = percent * range.getRange();
        return range.getMin() + spanValue;
    }

    /**
     * Each slider handler stores its own real value and then redraws from all three current
     * values, so the adjustments combine rather than replace one another.
     */
    private void applyBrightnessProgress(int progress) {
        mBrightness = calSeekBarRealValue(mDataBinding.seekBarBrightness, progress, ColorTuneRange.BRIGHTNESS);
        updateImageViewBitmap();
    }

    private void applySaturationProgress(int progress) {
        mSaturation = calSeekBarRealValue(mDataBinding.seekBarSaturation, progress, ColorTuneRange.SATURATION);
        updateImageViewBitmap();
    }

    private void applyContrastProgress(int progress) {
        mContrast = calSeekBarRealValue(mDataBinding.seekBarContrast, progress, ColorTuneRange.CONTRAST);
        updateImageViewBitmap();
    }

    public static ColorTuneFragment newInstance() {
        return new ColorTuneFragment();
    }

    /**
     * 更新ImageView的Bitmap
     */
    private void updateImageViewBitmap() {
        // Kept so the previous preview can be recycled only after the view has been given the new
        // one.
        Bitmap oldBitmap = mRetBitmap;
        Bitmap mainBitmap = mImgEditActivity.getMainBit();

        float brightness = mBrightness;
        float saturation = mSaturation;
        float contrast = mContrast;

        ColorMatrix contrastMatrix = new ColorMatrix();
        contrastMatrix.setRotate(0, contrast);
        contrastMatrix.setRotate(1, contrast);
        contrastMatrix.setRotate(2, contrast);

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);

        float scaleR = brightness;
        float scaleG = brightness;
        float scaleB = brightness;
        float scaleA = 1;
        ColorMatrix lumMatrix = new ColorMatrix();
        lumMatrix.setScale(scaleR, scaleG, scaleB, scaleA);

        // postConcat applies each added matrix after the ones already in it, so colours pass
        // through the rotation first, then saturation, then the brightness scale.
        ColorMatrix imageMatrix = new ColorMatrix();
        imageMatrix.postConcat(contrastMatrix);
        imageMatrix.postConcat(saturationMatrix);
        imageMatrix.postConcat(lumMatrix);

        // The filtered copy is drawn at the main bitmap's size. Each slider move therefore
        // allocates a full-size ARGB_8888 bitmap and leaves the main bitmap untouched.
        Bitmap bmp = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(imageMatrix));
        canvas.drawBitmap(mainBitmap, 0, 0, paint);

        mRetBitmap = bmp;

        if (mRetBitmap != null) {
            mImgEditActivity.mImgView.setImageBitmap(mRetBitmap);
            // The old preview is skipped when it is the main bitmap, so a bitmap the activity now
            // holds is not recycled here.
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != mImgEditActivity.getMainBit()) {
                oldBitmap.recycle();
            }
        }
    }

    /**
     * 应用调色.
     */
    public void applyColorTune() {
        // With no slider moved since onShow there is nothing to commit, so the tool just closes.
        if (mRetBitmap == null) {
            backToMain();
            return;
        }
        // backToMain recycles mRetBitmap only when it differs from getMainBit(), so the bitmap
        // passed here is kept if the activity now returns it as the main bitmap.
        mImgEditActivity.changeMainBitmap(mRetBitmap, true);
        backToMain();
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = 0;
        // The view is switched back to the main bitmap before the preview is recycled, so it does
        // not keep showing the preview while that is released.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.showFunc();
        if (mRetBitmap != null) {
            if (mRetBitmap != mImgEditActivity.getMainBit() && !mRetBitmap.isRecycled()) {
                mRetBitmap.recycle();
            }
            mRetBitmap = null;
        }
    }

    @Override
    public void initView() {
        mDataBinding.seekBarBrightness.onProgressChangedListener = progress -> applyBrightnessProgress(progress);

        mDataBinding.seekBarSaturation.onProgressChangedListener = progress -> applySaturationProgress(progress);

        mDataBinding.seekBarContrast.onProgressChangedListener = progress -> applyContrastProgress(progress);

        // Hides all three bars and shows only the one matching the checked radio button; an
        // unmatched id leaves all three hidden.
        mDataBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            mDataBinding.seekBarBrightness.setVisibility(View.GONE);
            mDataBinding.seekBarSaturation.setVisibility(View.GONE);
            mDataBinding.seekBarContrast.setVisibility(View.GONE);

            if (checkedId == mDataBinding.radioBrightness.getId()) {
                mDataBinding.seekBarBrightness.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.radioSaturation.getId()) {
                mDataBinding.seekBarSaturation.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.radioContrast.getId()) {
                mDataBinding.seekBarContrast.setVisibility(View.VISIBLE);
            }
        });
        // Checking brightness fires the listener above, so only the brightness bar is visible at
        // start.
        mDataBinding.radioBrightness.setChecked(true);
        onShow();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // Resets the values to the neutral ones described on the fields and moves each bar to the
        // matching progress, so a reopened tool starts from the unedited image. The mRetBitmap
        // reference is dropped here, not recycled.
        mRetBitmap = null;

        mBrightness = 1.0f;
        mSaturation = 1.0f;
        mContrast = 0;
        mDataBinding.seekBarBrightness.setProgress(calSeekBarProgress(mDataBinding.seekBarBrightness, 1.0f, ColorTuneRange.BRIGHTNESS));
        mDataBinding.seekBarSaturation.setProgress(calSeekBarProgress(mDataBinding.seekBarSaturation, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.seekBarContrast.setProgress(calSeekBarProgress(mDataBinding.seekBarContrast, mContrast, ColorTuneRange.CONTRAST));
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_color_tune;
    }
}
