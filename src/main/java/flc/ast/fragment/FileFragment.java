/*
 * Shows internal storage use as a percentage, a progress bar, a used/total size label and a marker
 * slid along the screen. It also opens one of several conversion or media activities from a grid
 * of buttons. initData reads storage once through setFileData, which derives the percent that both
 * the bar and setPos use. Clicks come back through onClickCallback, which picks the target
 * activity by view id. The picture and video entries share one activity and set its static isVideo
 * flag before launch.
 */
package flc.ast.fragment;

import android.animation.ValueAnimator;
import android.os.StatFs;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import asdqf.neifwln.sjcka.R;

import flc.ast.activity.ConvRecordActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.activity.PdfToPicActivity;
import flc.ast.activity.PicToPdfActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.databinding.FragmentFileBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    /**
     * Slides progressLayout right by percent of the screen width over 500 ms at constant speed.
     * For percent 40 on a 1080-pixel-wide screen, moveDis is 432 and the left margin runs from
     * pos+1 up to pos+432.
     */
    private void setPos(int percent) {
        int moveDis = (int) ((0.01 * percent) * ScreenUtils.getScreenWidth());
        // The start left is read once before animating, so each frame sets an absolute margin from
        // that origin instead of adding to the previous frame's margin.
        int pos = mDataBinding.progressLayout.getLeft();
        ValueAnimator animator = ValueAnimator.ofInt(1, moveDis);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> {
            int left = pos + (Integer) animator.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.progressLayout.getLayoutParams();
            layoutParams.leftMargin = left;
            mDataBinding.progressLayout.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    private void setFileData() {
        StatFs statFs = StorageUtil.getInternalMemory();
        // Used bytes are total minus the bytes available to apps, so any space the app cannot use
        // counts as used.
        long usedSize = statFs.getTotalBytes() - statFs.getAvailableBytes();
        long totalSize = statFs.getTotalBytes();
        // Float math keeps the fraction before scaling. For example, 30 GB used of 64 GB gives
        // 46.875, which the cast cuts down to 46.
        int percent = (int) (usedSize * 100.0f / totalSize);
        mDataBinding.percentText.setText(percent + "%");
        mDataBinding.progressBar.setProgress(percent);
        // Precision 0 formats both sizes with no decimal places.
        mDataBinding.sizeText.setText(ConvertUtils.byte2FitMemorySize(usedSize, 0) + "/" + ConvertUtils.byte2FitMemorySize(totalSize, 0));
        setPos(percent);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.contentContainer);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.secondaryContainer);
        mDataBinding.pdfToPicButton.setOnClickListener(this);
        mDataBinding.picToPdfButton.setOnClickListener(this);
        mDataBinding.recordButton.setOnClickListener(this);
        mDataBinding.fileButton.setOnClickListener(this);
        mDataBinding.musicButton.setOnClickListener(this);
        mDataBinding.pictureButton.setOnClickListener(this);
        mDataBinding.videoButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setFileData();
    }

    @Override
    public void onClickCallback(View view) {
        // Stays null for any id not listed, so a click on any other view starts nothing.
        Class toClazz = null;
        switch (view.getId()) {
            case R.id.ivConvPdfToPic:
                toClazz = PdfToPicActivity.class;
                break;
            case R.id.ivConvPicToPdf:
                toClazz = PicToPdfActivity.class;
                break;
            case R.id.ivConvRecord:
                toClazz = ConvRecordActivity.class;
                break;
            case R.id.ivFile:
                toClazz = DocumentActivity.class;
                break;
            case R.id.ivMusic:
                toClazz = MusicActivity.class;
                break;
            case R.id.ivPicture:
                // The static flag must be written before startActivity, because the picture and
                // video buttons open the same activity and differ only by this value.
                VideoActivity.isVideo = false;
                toClazz = VideoActivity.class;
                break;
            case R.id.ivVideo:
                VideoActivity.isVideo = true;
                toClazz = VideoActivity.class;
                break;
        }
        if (null != toClazz) {
            startActivity(toClazz);
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
