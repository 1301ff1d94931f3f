/*
 * Lists the files under "convRecord" in the external-first files directory, marks each as an image
 * or not, and lets the user preview, multi-select, share one, delete the selected files, or clear
 * the folder. A bottom "more" dialog either enters edit mode or asks to clear. One confirmation
 * dialog serves both delete and clear, and isClear decides which runs. listSel holds the selected
 * paths and drives the select-all label, the share button's color and what gets deleted. After a
 * delete or clear, getData rebuilds the list from disk.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ConvRecordAdapter;
import flc.ast.bean.MyConvRecordBean;
import flc.ast.databinding.ActivityConvRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.CloseUtils;
import util.RecordFileFilter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ConvRecordActivity extends BaseAc<ActivityConvRecordBinding> {

    private ConvRecordAdapter recordAdapter;
    /**
     * Rows built from disk by getData; cleared and refilled on each reload.
     */
    private List<MyConvRecordBean> listShow = new ArrayList<>();
    /**
     * While true, row taps toggle selection instead of opening a preview.
     */
    private boolean isEdit=false;
    /**
     * Whether every row is selected; flipped by the select-all button and recomputed by isAllSel
     * after single taps.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected rows; exactly one enables sharing, and all of them are removed by
     * deletePdfOrPic.
     */
    private List<String> listSel = new ArrayList<>();
    private Dialog myMoreDialog;
    private Dialog myDeleteDialog;
    /**
     * Message line of the confirmation dialog, swapped between the clear and delete texts before
     * it is shown.
     */
    private TextView dialogText;
    /**
     * isImage and selUri describe the last tapped row; the share button overwrites them from the
     * row that is still selected.
     */
    private boolean isImage=false;
    private Uri selUri;
    /**
     * Set just before the confirmation dialog is shown, so its confirm button knows whether to
     * clear the folder or delete the selection.
     */
    private boolean isClear=false;

    @Override
    public int onCreate() {
        return R.layout.activity_conv_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivConvRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivConvRecordMore.setOnClickListener(this);
        mDataBinding.tvConvRecordCancel.setOnClickListener(this);
        mDataBinding.tvConvRecordAllSel.setOnClickListener(this);
        mDataBinding.tvConvRecordShare.setOnClickListener(this);
        mDataBinding.tvConvRecordDelete.setOnClickListener(this);

        mDataBinding.rvConvRecordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new ConvRecordAdapter();
        mDataBinding.rvConvRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.inEditMode = false;

        deleteDialog();
        moreDialog();
    }

    /**
     * Outside edit mode a tap opens a preview; images go to the image screen, every other file to
     * the PDF screen.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (recordAdapter.getItem(position).selected) {
                recordAdapter.getItem(position).selected = false;
                listSel.remove(recordAdapter.getItem(position).getPath());
            } else {
                recordAdapter.getItem(position).selected = true;
                listSel.add(recordAdapter.getItem(position).getPath());
            }
            recordAdapter.notifyItemChanged(position);

            //image flag
            selUri = recordAdapter.getItem(position).uri;
            isImage=recordAdapter.getItem(position).isImage;

            isAllSel();
        } else {
            if (recordAdapter.getItem(position).isImage) {
                // The preview screens receive the path through a static field, which must be set
                // before they are started.
                PreviewImgActivity.imgPath = recordAdapter.getItem(position).getPath();
                startActivity(PreviewImgActivity.class);
            } else {
                PreviewPdfActivity.pdfPath = recordAdapter.getItem(position).getPath();
                startActivity(PreviewPdfActivity.class);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivConvRecordMore:
                // The "more" dialog opens only when there is at least one record.
                if (listShow.size() == 0) return;
                myMoreDialog.show();
                break;
            case R.id.tvConvRecordCancel:
                cancelEdit();
                break;
            //全选
            case R.id.tvConvRecordAllSel:
                // listSel is rebuilt from scratch, so it never holds duplicates; when every row
                // was already selected, this tap clears them all.
                listSel.clear();
                isAll = !isAll;
                mDataBinding.tvConvRecordAllSel.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                for (MyConvRecordBean bean : recordAdapter.getValidData()) {
                    bean.selected = isAll;
                    if (bean.selected) {
                        listSel.add(bean.getPath());
                    }
                }
                recordAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConvRecordDelete:
                // Deleting needs at least one selected path.
                if (listSel.size() == 0) return;
                isClear=false;
                dialogText.setText(R.string.dialog_delete_text2);
                myDeleteDialog.show();
                break;
            //share
            case R.id.tvConvRecordShare:
                // Sharing needs exactly one selection; the loop below reads that row again,
                // because the last tap may have deselected another row.
                if (listSel.size() != 1) return;
                // share the item that is still selected
                for (MyConvRecordBean bean : recordAdapter.getValidData()) {
                    if (bean.selected) {
                        selUri = bean.uri;
                        isImage = bean.isImage;
                    }
                }
                sharePdfOrPic(selUri);
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                // The same confirm button runs either action, chosen by the isClear flag set when
                // the dialog was opened.
                if (isClear) {
                    clearPdfOrPic();
                } else {
                    deletePdfOrPic();
                }
                break;
            // Entering edit mode swaps the "more" icon for a cancel button and shows the bottom
            // bar of select, share and delete actions.
            case R.id.tvDialogMoreEdit:
                myMoreDialog.dismiss();
                isEdit=true;
                mDataBinding.ivConvRecordMore.setVisibility(View.GONE);
                mDataBinding.tvConvRecordCancel.setVisibility(View.VISIBLE);
                mDataBinding.llConvRecordBottom.setVisibility(View.VISIBLE);
                recordAdapter.inEditMode = isEdit;
                recordAdapter.notifyDataSetChanged();
                break;
            // Clearing reuses the confirmation dialog with its own message.
            case R.id.tvDialogMoreClear:
                myMoreDialog.dismiss();
                isClear=true;
                dialogText.setText(R.string.dialog_delete_text1);
                myDeleteDialog.show();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
        }
    }

    /**
     * Compares counts, e.g. 3 rows with 3 selected paths switches the label to "deselect all"; the
     * share text is full white for exactly one selection and dimmed white otherwise.
     */
    private void isAllSel() {
        if (recordAdapter.getValidData().size() == listSel.size()) {
            isAll = true;
            mDataBinding.tvConvRecordAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvConvRecordAllSel.setText(R.string.all_sel);
        }

        if (listSel.size()==1){
            mDataBinding.tvConvRecordShare.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            mDataBinding.tvConvRecordShare.setTextColor(Color.parseColor("#50FFFFFF"));
        }
    }

    @Override
    public void initData() {
        //数据获取
        getData();
    }

    /**
     * Lists the folder non-recursively through RecordFileFilter and builds a row per file with its
     * path, content Uri, name, modified date as year-month-day, and readable size.
     */
    private void getData() {
        listShow.clear();
        String rootDir = PathUtils.getFilesPathExternalFirst() + "/convRecord";
        File file = FileUtils.getFileByPath(rootDir);
        List<File> listFile = FileUtils.listFilesInDirWithFilter(file, new RecordFileFilter(), false);

        if (listFile.size() > 0) {
            for (File f : listFile) {
                String path=f.getPath();
                Uri uri=UriUtil.path2Uri(mContext,path);
                String name=f.getName();
                String time=TimeUtils.millis2String(FileUtils.getFileLastModified(f.getPath()), "yyyy年MM月dd日");
                String size= ConvertUtils.byte2FitMemorySize(getFileSize(f));
                // a file whose bounds decode is an image, anything else is treated as a PDF
                boolean isImage;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decoding reads the header without loading pixels; for a
                    // non-image file the width and height are not positive, so the file counts as
                    // a non-image.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(f.getPath(), options);
                    isImage = options.outWidth > 0 && options.outHeight > 0;
                } catch (Exception e) {
                    isImage = false;
                }
                listShow.add(new MyConvRecordBean(path,uri,name,time,size,isImage,false));
            }
        }

        // An empty folder hides the list and shows the no-data text instead.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.rvConvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvConvRecordNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvConvRecordList.setVisibility(View.GONE);
            mDataBinding.tvConvRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Size is what available() reports on a freshly opened stream; a missing or unreadable file
     * yields 0, and the stream is closed in every case.
     */
    private long getFileSize(File f) {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                size += fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                CloseUtils.closeIO(fis);
            }
        }
        return size;
    }

    /**
     * Clears all selection state, the label and share color, then leaves edit mode; it also runs
     * after a delete, before the reload.
     */
    private void cancelEdit() {
        listSel.clear();
        isAll=false;
        mDataBinding.tvConvRecordAllSel.setText(R.string.all_sel);
        mDataBinding.tvConvRecordShare.setTextColor(Color.parseColor("#50FFFFFF"));

        for (MyConvRecordBean bean:recordAdapter.getValidData()){
            bean.selected = false;
        }

        isEdit=false;
        mDataBinding.ivConvRecordMore.setVisibility(View.VISIBLE);
        mDataBinding.tvConvRecordCancel.setVisibility(View.GONE);
        mDataBinding.llConvRecordBottom.setVisibility(View.GONE);
        recordAdapter.inEditMode = isEdit;
        recordAdapter.notifyDataSetChanged();
    }

    private void sharePdfOrPic(Uri uri){
        Intent sendIntent=new Intent();
        //设置分享行为
        sendIntent.setAction(Intent.ACTION_SEND);
        //设置分享内容的类型
        sendIntent.setType(isImage?"image/*":"*/*");
        //添加分享内容
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent shareIntent = Intent.createChooser(sendIntent, "Share");
        startActivity(shareIntent);
    }

    /**
     * The selected files are deleted off the main thread; the callback resets edit mode, then
     * reloads, so old selections are not kept on the rebuilt rows.
     */
    private void deletePdfOrPic(){
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i=0;i<listSel.size();i++){
                    FileUtils.delete(listSel.get(i));
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                cancelEdit();
                getData();
            }
        });
    }

    /**
     * Deletes everything in the folder synchronously, then waits 1000 ms on this thread's looper
     * before closing the progress dialog and reloading the list.
     */
    private void clearPdfOrPic(){
        showDialog(getString(R.string.clear_record_ing));
        File file=FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst()+"/convRecord");
        FileUtils.deleteAllInDir(file);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getData();
            }
        },1000);
    }

    /**
     * Builds the confirmation dialog once: at the bottom, 90% of screen width, raised 80 px, and
     * not cancelable, so it can close only through its two buttons.
     */
    private void deleteDialog(){
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (metrics.widthPixels * 0.9);
        layoutParams.y= 80;
        window.setAttributes(layoutParams);
        ImageView ivCancel = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivNext = view.findViewById(R.id.ivDialogDeleteRight);
        dialogText=view.findViewById(R.id.tvDialogDeleteText);
        ivCancel.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    /**
     * Builds the "more" dialog with the same placement; its edit, clear and cancel options all
     * report to onClickCallback.
     */
    private void moreDialog(){
        //more
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(view);
        myMoreDialog.setCancelable(false);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (metrics.widthPixels * 0.9);
        layoutParams.y= 80;
        window.setAttributes(layoutParams);

        TextView tvEdit = view.findViewById(R.id.tvDialogMoreEdit);
        TextView tvClear = view.findViewById(R.id.tvDialogMoreClear);
        TextView tvCancel = view.findViewById(R.id.tvDialogMoreCancel);
        tvEdit.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }
}
