/*
 * Shows the image at the static imgPath in a zoomable view fitted to the screen. The path is read
 * once in initData, so it must be set before this screen starts; an empty path leaves the view
 * blank.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import asdqf.neifwln.sjcka.R;

import com.bumptech.glide.Glide;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewImgBinding;

/**
 * 预览图片
 */
public class PreviewImgActivity extends BaseAc<ActivityPreviewImgBinding> {

    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Scaling and fit mode are set only when a path exists.
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivPreviewImg);
        mDataBinding.ivPreviewImg.setScaleEnabled(true);
        mDataBinding.ivPreviewImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }
}
