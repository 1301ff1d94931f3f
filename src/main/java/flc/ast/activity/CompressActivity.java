/*
 * Compresses each video in the static listPath in turn, scaling its resolution and bitrate by a
 * factor the user picks from a grid, and writes the output with a suffix picked from a second
 * grid. Item clicks on either grid update value or suffix. setData shows the paths in a banner
 * whose adapter reports the playing video's size into width and height, and videoCompress
 * multiplies these by value. The files are chained: each success copies the output to a new file,
 * publishes it, and only then starts the path at the next comPos, until the last one is done.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import flc.ast.BaseAc;
import flc.ast.adapter.CompressAdapter;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.bean.MyCompressBean;
import flc.ast.databinding.ActivityCompressBinding;

import videoapi.VideoHandleHolder;
import videoapi.VideoHandleListener;
import videoprovider.VideoHandleProvider;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class CompressActivity extends BaseAc<ActivityCompressBinding> {

    /**
     * Resolution choices; the tapped item's scale becomes value.
     */
    private CompressAdapter valueAdapter;
    /**
     * Output format choices; the tapped item's sizeText, which initData fills with a VideoFormat
     * suffix, becomes suffix.
     */
    private CompressAdapter formatAdapter;
    /**
     * Static, so it has to be filled before this activity is created: initData checks it once, and
     * the compression chain indexes it with comPos.
     */
    public static List<String> listPath = new ArrayList<>();

    /**
     * One factor shrinks width, height and bitrate alike, e.g. 0.6 turns 1920x1080 at 4,000,000
     * bps into 1152x648 at 2,400,000 bps.
     */
    private float value;
    /**
     * Index of the highlighted item, kept so the next click can clear it; 0 matches the item
     * initData preselects.
     */
    private int oldValuePos = 0;
    private int oldFormatPos = 0;
    private String suffix;

    /**
     * Filled only by the banner's playback listener, so they stay 0 until a video's size has been
     * detected.
     */
    public int width, height;
    /**
     * Overwritten with each file's own bitrate at the start of videoCompress.
     */
    private int bitrate;
    private int comPos = 0;//压缩list中位置

    @Override
    public int onCreate() {
        return R.layout.activity_compress;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.ivComBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivCompressStart.setOnClickListener(this);

        //分辨率
        mDataBinding.rvComValueList.setLayoutManager(new GridLayoutManager(mContext, 3));
        valueAdapter = new CompressAdapter();
        mDataBinding.rvComValueList.setAdapter(valueAdapter);
        // Both grids report to this activity, and onItemClickCallback tells them apart by
        // comparing the adapter reference.
        valueAdapter.setOnItemClickListener(this);
        valueAdapter.inEditMode = false;

        //格式
        mDataBinding.rvComFormatList.setLayoutManager(new GridLayoutManager(mContext, 3));
        formatAdapter = new CompressAdapter();
        mDataBinding.rvComFormatList.setAdapter(formatAdapter);
        formatAdapter.setOnItemClickListener(this);
        formatAdapter.inEditMode = true;

    }

    /**
     * Single-choice selection: clear the old row, mark the tapped one and refresh both; tapping
     * the selected row again clears and re-marks it, leaving it selected.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == valueAdapter) {
            valueAdapter.getItem(oldValuePos).selected = false;
            valueAdapter.notifyItemChanged(oldValuePos);
            oldValuePos = position;
            valueAdapter.getItem(position).selected = true;
            // oldValuePos already holds the new position here, so this refreshes the tapped row.
            valueAdapter.notifyItemChanged(oldValuePos);
            value = valueAdapter.getItem(position).scale;
        } else if (adapter == formatAdapter) {
            formatAdapter.getItem(oldFormatPos).selected = false;
            formatAdapter.notifyItemChanged(oldFormatPos);
            oldFormatPos = position;
            formatAdapter.getItem(position).selected = true;
            formatAdapter.notifyItemChanged(oldFormatPos);
            suffix = formatAdapter.getItem(position).sizeText;
        }
    }

    @Override
    public void initData() {
        List<MyCompressBean> listPer = new ArrayList<>();
        listPer.add(new MyCompressBean(getString(R.string.value_text1), "720P", 0.8f, true));
        listPer.add(new MyCompressBean(getString(R.string.value_text2), "480P", 0.6f, false));
        listPer.add(new MyCompressBean(getString(R.string.value_text3), "360P", 0.5f, false));
        valueAdapter.setList(listPer);
        // start with the preselected resolution
        value = listPer.get(0).scale;

        // MP4 matches the first format item, which is created preselected, so a compression with
        // no taps uses 0.8 and MP4.
        VideoFormat videoFormat = VideoFormat.MP4;
        suffix = videoFormat.getSuffix();
        List<MyCompressBean> listRes = new ArrayList<>();
        // Format items carry scale 0 because only the resolution grid's scale is read.
        listRes.add(new MyCompressBean("MP4", videoFormat.getSuffix(), 0f, true));
        listRes.add(new MyCompressBean("3GP", VideoFormat.THREE_GP.getSuffix(), 0f, false));
        listRes.add(new MyCompressBean("MKV", VideoFormat.MKV.getSuffix(), 0f, false));
        listRes.add(new MyCompressBean("AVI", VideoFormat.AVI.getSuffix(), 0f, false));
        listRes.add(new MyCompressBean("MOV", VideoFormat.MOV.getSuffix(), 0f, false));
        formatAdapter.setList(listRes);

        // Without paths there is nothing to show, so the banner and the bitrate read are skipped.
        if (listPath.size() == 0) return;
        setData();
    }

    private void setData() {
        MyBannerAdapter adapter = new MyBannerAdapter(listPath, mContext);
        mDataBinding.myBanner.setAdapter(adapter);
        mDataBinding.myBanner.setBannerGalleryEffect(0, 0, 0, 1.0f);
        adapter.currentPosition = 0;
        mDataBinding.myBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter is told the new page and rebound in full so every item sees the
                // changed current position.
                adapter.currentPosition = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // These are the only writes to width and height, so the target size comes from the video
        // the banner has played.
        adapter.listener = new MyBannerAdapter.PlaybackListener() {
            @Override
            public void onVideoSizeDetected(int w, int h) {
                width = w;
                height = h;
            }
        };

        // The first path's bitrate is read in the background; videoCompress reads each file's own
        // again before it starts that file.
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(listPath.get(0)));
            }

            @Override
            public void accept(MediaMetadataInfo metadataInfo) {
                bitrate = metadataInfo.getBitrate();
            }
        });

        // Auto-looping is off, so pages change only when the user swipes.
        mDataBinding.myBanner.isAutoLoop(false);
        mDataBinding.myBanner.start();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCompressStart:
                if (listPath.size() == 0) return;
                // Reset to the first path so a second tap restarts the whole list instead of
                // continuing from where the last run stopped.
                comPos = 0;
                videoCompress(listPath.get(comPos));
                break;
        }
    }

    private void videoCompress(String path) {
        // Read synchronously on the calling thread, so each file is scaled from its own bitrate,
        // not the first file's.
        bitrate = MediaUtil.getMediaMetadataInfo(path).getBitrate();
        float targetWidth = width * value;
        float targetHeight = height * value;
        // Int casts truncate, e.g. 1366 * 0.6 = 819.6 becomes 819 and 2,500,000 * 0.8 gives
        // 2,000,000.
        int targetBitrate = (int) (bitrate * value);

        VideoHandleHolder videoHandle = VideoHandleProvider.instance;
        VideoHandleListener videoHandleListener = new VideoHandleListener() {
            @Override
            public void onSuccess(String srcPath) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The finished output is copied to a fresh path ending in the chosen
                        // suffix.
                        String dstPath = FileUtil.generateFilePath("/myTemp", suffix);
                        FileUtils.copy(srcPath, dstPath);
                        emitter.onNext(dstPath);
                    }

                    @Override
                    public void accept(String path) {
                        /** suc */
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);

                        // Only after the last path's copy is the dialog closed and success shown;
                        // otherwise this callback starts the next path.
                        if (comPos == listPath.size() - 1) {
                            dismissDialog();
                            ToastUtils.showShort(R.string.com_suc);
                        } else {
                            comPos++;
                            videoCompress(listPath.get(comPos));
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                // Progress shows the position in the batch, e.g. 45% on the second of three files
                // gives the text followed by "45%_(2/3)".
                String s = "(" + (comPos + 1) + "/" + listPath.size() + ")";
                showDialog(getString(R.string.com_video_ing) + progress + "%_" + s);
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.com_def);
            }
        };

        videoHandle.compressVideo(path, (int) targetWidth, (int) targetHeight, targetBitrate, videoHandleListener);
    }

}
