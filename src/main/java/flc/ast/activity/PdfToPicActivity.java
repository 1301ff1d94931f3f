/*
 * Lists the PDF documents MediaLoader finds once the manage-storage permission is granted, lets
 * the user pick one row, and converts that PDF to page images with PdfUtil.pdf2Img behind a
 * progress dialog. The progress shown is staged by timers, not measured: 0 at start, 50 one second
 * after onStart, and 100 after a 1.5 second delay plus a background copy of the first page image
 * into the conversion record folder. isCom blocks a second start while a run is active, and
 * isConvComp carries a cancel from the dialog into that copy step. initView must build the adapter
 * and dialog before initData's permission request can load rows or start a run.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pdf.lib.model.IPdf2ImgListener;
import com.valtaza.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.PdfToPicAdapter;
import flc.ast.bean.MyPdfToPicBean;
import flc.ast.databinding.ActivityPdfToPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PdfToPicActivity extends BaseAc<ActivityPdfToPicBinding> {

    private PdfToPicAdapter pdfAdapter;
    /**
     * Index of the row currently marked selected; it starts at 0, so the first tap clears row 0,
     * which is harmless because every row is built unselected.
     */
    private int oldPosition = 0;
    /**
     * Uri string of the chosen PDF; it stays empty until a row is tapped, and the start button
     * does nothing while it is empty.
     */
    private String selUri = "";

    private Dialog myConvDialog;
    private TextView dialogConvTitle;
    private TextView dialogConvText;
    private TextView dialogConvNum;
    private SeekBar sbDialogConv;
    private TextView dialogConvCancel;
    private TextView dialogConvComp;

    /**
     * True while a run's output should be recorded; pdf2Img sets it, the dialog's cancel button
     * and a failed run clear it, and the background copy checks it before writing anything.
     */
    private boolean isConvComp = false;
    /**
     * Guards the start button. It is false from the moment pdf2Img starts until the delayed
     * completion step runs, or until a run that gives no page fails.
     */
    private boolean isCom = true;//转换是否完成

    @Override
    public int onCreate() {
        return R.layout.activity_pdf_to_pic;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPdfToPicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPdfToPicStart.setOnClickListener(this);
        mDataBinding.rvPdfToPicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        pdfAdapter = new PdfToPicAdapter();
        mDataBinding.rvPdfToPicList.setAdapter(pdfAdapter);
        pdfAdapter.setOnItemClickListener(this);
        pdfAdapter.inEditMode = true;

        // The dialog and its views are built once here and reused by every run, so pdf2Img depends
        // on this having run first.
        convDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single selection: clear the previous row, mark the tapped one and refresh only those two
        // rows. Tapping row 3 after row 0 clears row 0, marks row 3 and sets oldPosition to 3;
        // tapping the same row again leaves it selected.
        pdfAdapter.getItem(oldPosition).selected = false;
        pdfAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        pdfAdapter.getItem(position).selected = true;
        pdfAdapter.notifyItemChanged(position);
        selUri = pdfAdapter.getItem(position).getUri();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPdfToPicStart:
                if (!isCom) return; //正在转换
                if (TextUtils.isEmpty(selUri)) return;
                pdf2Img(Uri.parse(selUri));
                break;
            // Cancel clears isConvComp and then falls through to the dismiss below; if the
            // background copy has not yet read the flag, no record image is written.
            case R.id.tvDialogConvCancel:
                isConvComp = false;
            case R.id.tvDialogConvComp:
                myConvDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void convDialog() {
        myConvDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_conv, null);
        myConvDialog.setContentView(inflate);
        // Not cancelable, so back presses and outside taps cannot close it; only the cancel and
        // done buttons, or a failed run, dismiss it.
        myConvDialog.setCancelable(false);
        Window window = myConvDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 90 percent of the screen, e.g. 972 px on a 1080 px wide display; with bottom
        // gravity, y lifts the dialog 50 px above the bottom edge.
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        dialogConvTitle = inflate.findViewById(R.id.tvDialogConvTitle);
        dialogConvText = inflate.findViewById(R.id.tvDialogConvText);
        dialogConvNum = inflate.findViewById(R.id.tvDialogConvNum);
        sbDialogConv = inflate.findViewById(R.id.sbDialogConv);
        dialogConvCancel = inflate.findViewById(R.id.tvDialogConvCancel);
        dialogConvComp = inflate.findViewById(R.id.tvDialogConvComp);
        dialogConvCancel.setOnClickListener(this);
        dialogConvComp.setOnClickListener(this);
    }

    private void getData() {
        List<String> paths = new ArrayList<>();
        // The list's only entry is the PDF MIME type, passed to MediaLoader.loadDoc.
        paths.add("application/pdf");
        RxUtil.create(new RxUtil.Callback<List<MyPdfToPicBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MyPdfToPicBean>> emitter) {
                List<MyPdfToPicBean> list = new ArrayList<>();
                List<MediaInfo> mediaInfos = MediaLoader.loadDoc(paths);
                // A null or empty result still emits an empty list, which accept turns into the
                // no-data view.
                if (mediaInfos != null && mediaInfos.size() > 0) {
                    for (MediaInfo mediaInfo : mediaInfos) {
                        // Each row keeps the media uri as its selection value, the last-modified
                        // time formatted as year, month and day, a human-readable size, and starts
                        // unselected.
                        list.add(new MyPdfToPicBean(mediaInfo.getUri(),mediaInfo.getName(),
                                TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy年MM月dd日"),
                                ConvertUtils.byte2FitMemorySize(mediaInfo.getSize()),
                                false));
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MyPdfToPicBean> list) {
                // On an empty list the adapter is left as it was and only hidden behind the
                // no-data text.
                if (list.size() > 0) {
                    pdfAdapter.setList(list);
                    mDataBinding.rvPdfToPicList.setVisibility(View.VISIBLE);
                    mDataBinding.tvPdfToPicNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvPdfToPicList.setVisibility(View.GONE);
                    mDataBinding.tvPdfToPicNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {//获取存储管理权限
        // Denial shows the no-data view; only a grant loads the PDF list.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_file_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean doNotAsk) {
                        mDataBinding.rvPdfToPicList.setVisibility(View.GONE);
                        mDataBinding.tvPdfToPicNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    //pdf->图片
    private void pdf2Img(Uri uri) {
        // The same dialog is reused, so every run first resets title, text, buttons and progress
        // to the in-progress state before showing it.
        isCom = false;
        isConvComp = true;
        dialogConvTitle.setText(R.string.conv_title);
        dialogConvText.setText(R.string.conv_text1);
        dialogConvCancel.setVisibility(View.VISIBLE);
        dialogConvComp.setVisibility(View.GONE);
        sbDialogConv.setProgress(0);
        dialogConvNum.setText("0%");
        myConvDialog.show();
        PdfUtil.pdf2Img(uri, new IPdf2ImgListener() {
            @Override
            public void onStart() {
                sbDialogConv.setProgress(0);
                dialogConvNum.setText("0%");
                // The jump to 50 percent is a fixed one-second timer, not a measure of pages
                // converted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sbDialogConv.setProgress(50);
                        dialogConvNum.setText("50%");
                    }
                }, 1000);
            }

            @Override
            public void onEnd(int pagecount, List<String> paths) {
                // Only a non-empty page list moves the dialog on to completion. No pages shows
                // the failure, resets both flags and closes the dialog at once.
                if (paths != null && paths.size() != 0) {
                    // The 1.5 second wait only delays the completion step; the copy and the final
                    // 100 percent happen after it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RxUtil.create(new RxUtil.Callback<String>() {
                                @Override
                                public void doBackground(ObservableEmitter<String> emitter) {
                                    String recordPath = "";
                                    // Read in doBackground after the delay, so a cancel pressed
                                    // before this point leaves recordPath empty and copies
                                    // nothing.
                                    if (isConvComp) {
                                        recordPath = FileUtil.generateFilePath("/convRecord", ".png");
                                        // Only the first page image is copied into the record
                                        // folder under a generated .png name; the other pages are
                                        // not recorded here.
                                        FileUtils.copy(paths.get(0), recordPath);
                                    }
                                    emitter.onNext(recordPath);
                                }

                                @Override
                                public void accept(String s) {
                                    // Runs whether or not the copy happened.
                                    sbDialogConv.setProgress(100);
                                    dialogConvNum.setText("100%");
                                    dialogConvTitle.setText(R.string.conv_title2);
                                    dialogConvText.setText(R.string.conv_text2);
                                    dialogConvCancel.setVisibility(View.GONE);
                                    dialogConvComp.setVisibility(View.VISIBLE);
                                    // isCom returns to true only here, so the start button stays
                                    // blocked through the delay and the copy.
                                    isCom = true;
                                }
                            });
                        }
                    }, 1500);
                } else {
                    ToastUtils.showShort(R.string.conv_def);
                    isCom = true;
                    isConvComp = false;
                    myConvDialog.dismiss();
                }
            }
        });
    }
}
