/*
 * Keeps listPath in step with the rows' selected flags, so its order is the order in which images
 * were tapped, and that order is what img2Pdf receives. The start button opens a name dialog;
 * confirming a non-empty name closes it and starts the conversion behind a progress dialog staged
 * at 0, 50 and 100 percent. isCom blocks new starts while a run is active, and isConvComp lets the
 * progress dialog's cancel skip both the copy and the rename. Both dialogs are built in initView,
 * before initData's permission request can load rows.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pdf.lib.model.IPdfCreateListener;
import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.picselect.entity.SelectMediaEntity;

import com.valtaza.picselect.utils.MediaLoadUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.PdfToPicAdapter;
import flc.ast.bean.MyPdfToPicBean;
import flc.ast.databinding.ActivityPicToPdfBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists images loaded through MediaLoadUtil and lets several be selected. It asks for a file
 * name, runs PdfUtil.img2Pdf, copies the result into the conversion record folder and renames the
 * copy to the typed name.
 */
public class PicToPdfActivity extends BaseAc<ActivityPicToPdfBinding> {

    private PdfToPicAdapter picAdapter;
    /**
     * Paths of the selected rows in the order they were tapped; a row's path is added only when
     * the row turns selected and removed when it turns back.
     */
    private List<String> listPath = new ArrayList<>();

    private EditText dialogCreatePdf;
    private Dialog myCreatePdfDialog;

    private Dialog myConvDialog;
    private TextView dialogConvTitle;
    private TextView dialogConvText;
    private TextView dialogConvNum;
    private SeekBar sbDialogConv;
    private TextView dialogConvCancel;
    private TextView dialogConvComp;

    /**
     * Set when a run starts and cleared by the progress dialog's cancel or a failed run; the
     * background copy and the rename both check it.
     */
    private boolean isConvComp = false;
    /**
     * Guards the start button: false from the start of img2Pdf until the completion step runs or
     * the run fails.
     */
    private boolean isCom = true;//转换是否完成

    @Override
    public int onCreate() {
        return R.layout.activity_pic_to_pdf;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivPicToPdfBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPicToPdfStart.setOnClickListener(this);
        mDataBinding.rvPicToPdfList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        picAdapter = new PdfToPicAdapter();
        mDataBinding.rvPicToPdfList.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(this);
        picAdapter.inEditMode = false;

        convDialog();
        // Both dialogs are created once here and reused, so the click handlers and img2Pdf rely on
        // their fields being set.
        createPdfDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Multi-selection toggle. Tapping rows 2 then 5 gives listPath [path2, path5]; tapping row
        // 2 again removes path2 and leaves [path5].
        if (picAdapter.getItem(position).selected) {
            picAdapter.getItem(position).selected = false;
            listPath.remove(picAdapter.getItem(position).getUri());
        } else {
            picAdapter.getItem(position).selected = true;
            listPath.add(picAdapter.getItem(position).getUri());
        }
        picAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Closing the name dialog this way starts nothing and keeps the selection.
            case R.id.ivDialogCreatePdfCancel:
                myCreatePdfDialog.dismiss();
                break;
            case R.id.ivPicToPdfStart:
                if (!isCom) return;//正在转换
                // Needs at least one selected image.
                if (listPath.size() == 0) return;
                // The name field is cleared so each conversion starts from an empty name.
                dialogCreatePdf.setText("");
                myCreatePdfDialog.show();
                break;
            case R.id.ivDialogCreatePdfRight:
                // Only an empty name is rejected here; the text is used as typed and ".pdf" is
                // appended later.
                String fileName = dialogCreatePdf.getText().toString();
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtils.showShort(R.string.please_input_file_name);
                    return;
                }
                // The name dialog is closed before the progress dialog opens, so only one of them
                // shows at a time.
                myCreatePdfDialog.dismiss();
                img2Pdf(fileName);
                break;
            // Cancel clears isConvComp and falls through to the dismiss; a copy or rename not yet
            // reached is then skipped.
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
        // Not cancelable, so only its buttons or a failed run close it.
        myConvDialog.setCancelable(false);
        Window window = myConvDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // 90 percent of screen width, e.g. 972 px of 1080, raised 50 px from the bottom edge.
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

    private void createPdfDialog() {
        myCreatePdfDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_pdf, null);
        myCreatePdfDialog.setContentView(inflate);
        // Unlike the progress dialog, this one can be dismissed by back press, which likewise
        // starts no conversion.
        myCreatePdfDialog.setCancelable(true);
        Window window = myCreatePdfDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        ImageView ivCancel = inflate.findViewById(R.id.ivDialogCreatePdfCancel);
        ImageView ivRight = inflate.findViewById(R.id.ivDialogCreatePdfRight);
        dialogCreatePdf = inflate.findViewById(R.id.etDialogCreatePdf);

        ivCancel.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyPdfToPicBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyPdfToPicBean>> emitter) {
                List<MyPdfToPicBean> list = new ArrayList<>();
                List<SelectMediaEntity> selectList = MediaLoadUtil.loadMedia(mContext, 1);
                if (selectList.size() > 0) {
                    for (SelectMediaEntity entity : selectList) {
                        // The entity's file path goes into the bean's uri slot, so listPath and
                        // img2Pdf work with file paths.
                        list.add(new MyPdfToPicBean(entity.getPath(), entity.getMediaName(),
                                TimeUtils.millis2String(FileUtils.getFileLastModified(entity.getPath()), "yyyy年MM月dd日"),
                                ConvertUtils.byte2FitMemorySize(entity.getSize()),
                                false));
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MyPdfToPicBean> list) {
                // An empty result leaves the adapter unchanged and shows only the no-data text.
                if (list.size() > 0) {
                    picAdapter.setList(list);
                    mDataBinding.rvPicToPdfList.setVisibility(View.VISIBLE);
                    mDataBinding.tvPicToPdfNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvPicToPdfList.setVisibility(View.GONE);
                    mDataBinding.tvPicToPdfNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {//获取媒体权限
        // Denial shows the no-data view; only a grant loads the image list.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean doNotAsk) {
                        mDataBinding.rvPicToPdfList.setVisibility(View.GONE);
                        mDataBinding.tvPicToPdfNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    //图片->pdf
    private void img2Pdf(String fileName) {
        // Flags and the shared dialog are reset before it is shown, since an earlier run leaves it
        // in the completed state.
        isCom = false;
        isConvComp = true;
        dialogConvTitle.setText(R.string.conv_title);
        dialogConvText.setText(R.string.conv_text1);
        dialogConvCancel.setVisibility(View.VISIBLE);
        dialogConvComp.setVisibility(View.GONE);
        sbDialogConv.setProgress(0);
        dialogConvNum.setText("0%");
        myConvDialog.show();
        // listPath itself is passed, in tap order, as the list of images.
        PdfUtil.img2Pdf(listPath, new IPdfCreateListener() {
            @Override
            public void onStart() {
                sbDialogConv.setProgress(0);
                dialogConvNum.setText("0%");
                // The 50 percent step is a fixed one-second timer, not a measure of progress.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sbDialogConv.setProgress(50);
                        dialogConvNum.setText("50%");
                    }
                }, 1000);
            }

            @Override
            public void onEnd(boolean success, String pdfPath) {
                // Success needs both the flag and a non-empty output path; anything else takes the
                // failure branch, which resets both flags and closes the dialog at once.
                if (success && !TextUtils.isEmpty(pdfPath)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RxUtil.create(new RxUtil.Callback<String>() {
                                @Override
                                public void doBackground(ObservableEmitter<String> emitter) {
                                    String recordPath = "";
                                    if (isConvComp) {
                                        // The PDF is copied into the record folder under a
                                        // generated name; the typed name is applied afterwards by
                                        // renaming the copy.
                                        recordPath = FileUtil.generateFilePath("/convRecord", ".pdf");
                                        FileUtils.copy(pdfPath, recordPath);
                                    }
                                    emitter.onNext(recordPath);
                                }

                                @Override
                                public void accept(String str) {
                                    // Example: typed name "report" gives "report.pdf", and the
                                    // copy at its generated path is renamed to report.pdf in the
                                    // same folder. If a file of that name already exists there, or
                                    // the rename fails, the copy keeps its generated name. A
                                    // cancel or an empty copy path skips the rename.
                                    if (isConvComp && !TextUtils.isEmpty(str)) {
                                        String destName=fileName + ".pdf";
                                        File rawFile = FileUtils.getFileByPath(str);
                                        if (rawFile != null && rawFile.exists()) {
                                            if (StringUtils.isSpace(destName) || destName.equals(rawFile.getName())) {
                                                //非法命名或未改名，什么都不用做
                                            } else {
                                                File destFile = new File(rawFile.getParent() + File.separator + destName);
                                                if (!destFile.exists()) {
                                                    rawFile.renameTo(destFile);
                                                }
                                            }
                                        }
                                    }

                                    // These steps run whether or not the rename happened.
                                    sbDialogConv.setProgress(100);
                                    dialogConvNum.setText("100%");
                                    dialogConvTitle.setText(R.string.conv_title2);
                                    dialogConvText.setText(R.string.conv_text2);
                                    dialogConvCancel.setVisibility(View.GONE);
                                    dialogConvComp.setVisibility(View.VISIBLE);
                                    // Only here does the start button unblock, so it stays blocked
                                    // through the 1.5 second delay, the copy and the rename.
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
