/*
 * Lists document files from device storage in a vertical list and lets the user open, select,
 * share or delete them. initData asks for the manage-external-storage permission, and only once it
 * is granted does getData load matching files in doBackground and hand them to the adapter,
 * switching between the list and the empty-state text. Tapping the more icon enters edit mode,
 * where row taps add or remove paths in listSel instead of opening a viewer. listSel, isAll and
 * each MediaInfo's selected flag change together, and cancelEdit resets all three. Delete asks for
 * confirmation in a bottom dialog, removes each selected path, then leaves edit mode and reloads.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.DocAdapter;
import flc.ast.databinding.ActivityDocumentBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class DocumentActivity extends BaseAc<ActivityDocumentBinding> {
    
    /**
     * Holds the MediaInfo rows. Each change to its inEditMode flag in this class is followed by
     * notifyDataSetChanged so the rows rebind with the new mode.
     */
    public DocAdapter docAdapter;
    /**
     * Built once by deleteDialog and reused for every delete. It is not cancelable, so back
     * presses and outside taps leave it open and only its two icons close it.
     */
    private Dialog myDeleteDialog;
    /**
     * Message view inside the delete dialog; its text is set just before the dialog is shown.
     */
    private TextView dialogText;
    /**
     * True from the more-icon tap until cancelEdit runs. It decides whether a row tap toggles
     * selection or opens the file.
     */
    private boolean isEdit = false;
    /**
     * Whether every listed row is selected. It picks the select-all label and is recomputed by
     * isAllSel after each change.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected rows, kept in step with each MediaInfo's selected flag. The delete and
     * share actions read only this list.
     */
    private List<String> listSel = new ArrayList<>();
    
    @Override
    public int onCreate() {
        return R.layout.activity_document;
    }
    
    /**
     * The back icon finishes directly. The other toolbar views use this activity as listener and
     * are told apart by id in onClickCallback. Row taps reach onItemClickCallback, and the adapter
     * starts outside edit mode.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivDocBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivDocMore.setOnClickListener(this);
        mDataBinding.tvDocCancel.setOnClickListener(this);
        mDataBinding.tvDocAllSel.setOnClickListener(this);
        mDataBinding.tvDocShare.setOnClickListener(this);
        mDataBinding.tvDocDelete.setOnClickListener(this);
        mDataBinding.rvDocList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        docAdapter = new DocAdapter();
        mDataBinding.rvDocList.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(this);
        docAdapter.inEditMode = false;
        // The delete dialog is built once here, so later confirm clicks only show and dismiss it.
        deleteDialog();
    }
    /**
     * Sizes the dialog to 90% of the screen width, so a 1080-pixel-wide screen gives 972. With
     * bottom gravity, y lifts it 80 pixels off the bottom edge. Its cancel and confirm icons use
     * this activity as listener, so their ids are handled in onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);
        myDeleteDialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = myDeleteDialog.getWindow().getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 80;
        myDeleteDialog.getWindow().setAttributes(attributes);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        dialogText = inflate.findViewById(R.id.tvDialogDeleteText);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }
    
    @Override
    public void initData() {
        // Loading waits on the permission result, so the list stays empty until access is granted.
        getPermission();
    }
    
    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_file_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData(); //获取权限后，执行获取数据的方法
                }
    
                @Override
                public void onDenied(boolean hasSecondDenied) {
                    // On denial the empty-state text replaces the list, and nothing retries the
                    // request.
                    mDataBinding.rvDocList.setVisibility(View.GONE);
                    mDataBinding.tvDocNoData.setVisibility(View.VISIBLE);
                }
            })
            .request();
    }
    
    /**
     * The types below are passed to MediaLoader.loadDoc. getType maps the same set of extensions
     * back to these strings when a row is opened.
     */
    private void getData() {
        List<String> types = new ArrayList<>();
        types.add("application/doc");
        types.add("application/docx");
        types.add("application/xls");
        types.add("application/xlsx");
        types.add("application/ppt");
        types.add("application/pptx");
        types.add("application/pdf");
        types.add("application/txt");
        types.add("application/rar");
        types.add("application/zip");

        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                List<MediaInfo> infoList = new ArrayList<>();
                List<MediaInfo> mediaInfos = MediaLoader.loadDoc(types);
                // A null or empty loader result becomes an empty list, so accept always receives a
                // non-null list and can read its size.
                if (mediaInfos != null && mediaInfos.size() > 0) {
                    infoList.addAll(mediaInfos);
                }
                emitter.onNext(infoList);
            }

            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                // setList replaces the whole data set, so calling getData again after a delete
                // shows the refreshed files.
                docAdapter.setList(mediaInfos);
                if (mediaInfos.size() > 0) {
                    mDataBinding.rvDocList.setVisibility(View.VISIBLE);
                    mDataBinding.tvDocNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvDocList.setVisibility(View.GONE);
                    mDataBinding.tvDocNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    // Maps the file extension to the MIME type used to look up a preview app; "" if unsupported.
    private String getType(String path) {
        // The extension is compared without regard to case, so "Report.DOCX" gives "docx" and then
        // "application/doc", while "photo.png" matches nothing and gives "".
        String type = FileUtils.getFileExtension(path);
        String fileType = "";
        if (type.equalsIgnoreCase("pdf")) {
            fileType = "application/pdf";
        } else if (type.equalsIgnoreCase("ppt") || type.equalsIgnoreCase("pptx")) {
            fileType = "application/ppt";
        } else if (type.equalsIgnoreCase("txt")) {
            fileType = "application/txt";
        } else if (type.equalsIgnoreCase("doc") || type.equalsIgnoreCase("docx")) {
            fileType = "application/doc";
        } else if (type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("xlsx")) {
            fileType = "application/xls";
        } else if (type.equalsIgnoreCase("rar")) {
            fileType = "application/rar";
        } else if (type.equalsIgnoreCase("zip")) {
            fileType = "application/zip";
        }
        return fileType;
    }
    /**
     * Does nothing when type is empty. Otherwise it asks the package manager for activities that
     * handle ACTION_VIEW of that type. If at least one exists, it starts a view intent on the path
     * parsed as a Uri; if none exists, it shows a toast.
     */
    private void gotoPreviewDoc(String path, String type) {
        if (!TextUtils.isEmpty(type)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType(type);
            List<ResolveInfo> resolveInfoList = this.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                Uri uri = Uri.parse(path);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(uri);
                startActivity(viewIntent);
            } else {
                ToastUtils.showShort(R.string.no_preveiw_app);
            }
        }
    }
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            // The confirm dialog is dismissed first, and then deleteDoc shows its own progress
            // dialog.
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteDoc();
                break;
            case R.id.ivDocMore:
                // Entering edit mode swaps the more icon for the cancel text, reveals the edit bar
                // and rebinds all rows so they show their selection state.
                isEdit = true;
                mDataBinding.ivDocMore.setVisibility(View.GONE);
                mDataBinding.tvDocCancel.setVisibility(View.VISIBLE);
                mDataBinding.llDocEdit.setVisibility(View.VISIBLE);
                docAdapter.inEditMode = true;
                docAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDocAllSel:
                // Cleared first so the loop rebuilds it from scratch. With 3 rows, the first tap
                // adds 3 paths and the next tap leaves the list empty.
                listSel.clear();
                isAll = !isAll;
                mDataBinding.tvDocAllSel.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                for (MediaInfo mediaInfo : docAdapter.getValidData()) {
                    mediaInfo.setSelected(isAll);
                    if (isAll) {
                        listSel.add(mediaInfo.getPath());
                    }
                }
                docAdapter.notifyDataSetChanged();
                // Brightens the share text only when exactly one row is ticked.
                isAllSel();
                break;
            case R.id.tvDocCancel:
                cancelEdit();
                break;
            case R.id.tvDocDelete:
                // The confirm dialog is reached only when at least one path is selected.
                if (listSel.size() == 0) {
                    return;
                }
                dialogText.setText(R.string.dialog_delete_text2);
                myDeleteDialog.show();
                break;
            case R.id.tvDocShare:
                // Sharing sends one file, so any other count is ignored. This matches the single
                // case where isAllSel shows the share text in full white.
                if (listSel.size() != 1) {
                    return;
                }
                shareDoc(listSel.get(0));
                break;
        }
    }
    
    /**
     * Restores the state before edit mode: empty selection, the select-all label, dimmed share
     * text, every row's flag cleared and the more icon shown. It runs from the cancel text and
     * after a delete completes.
     */
    private void cancelEdit() {
        listSel.clear();
        isAll = false;
        mDataBinding.tvDocAllSel.setText(R.string.all_sel);
        mDataBinding.tvDocShare.setTextColor(Color.parseColor("#50FFFFFF"));
        for (MediaInfo mediaInfo : docAdapter.getValidData()) {
            mediaInfo.setSelected(false);
        }
        isEdit = false;
        mDataBinding.ivDocMore.setVisibility(View.VISIBLE);
        mDataBinding.tvDocCancel.setVisibility(View.GONE);
        mDataBinding.llDocEdit.setVisibility(View.GONE);
        docAdapter.inEditMode = false;
        docAdapter.notifyDataSetChanged();
    }
    
    /**
     * Shows a progress dialog and deletes each selected path in doBackground. In accept it
     * dismisses the dialog, shows a toast, leaves edit mode and reloads. listSel is cleared by
     * cancelEdit only after the loop has used it.
     */
    private void deleteDoc() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listSel.size(); i++) {
                    FileUtils.delete(listSel.get(i));
                }
                emitter.onNext(true);
            }
            
            @Override
            public void accept(Boolean d) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                cancelEdit();
                getData();
            }
        });
    }
    
    /**
     * Compares the selection count with the row count. With 4 rows, 4 selected sets isAll and the
     * deselect-all label, while 3 restores the select-all label. The share text is full white at
     * exactly one selection and translucent white otherwise.
     */
    private void isAllSel() {
        if (docAdapter.getValidData().size() == listSel.size()) {
            isAll = true;
            mDataBinding.tvDocAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvDocAllSel.setText(R.string.all_sel);
        }
        if (listSel.size() == 1) {
            mDataBinding.tvDocShare.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mDataBinding.tvDocShare.setTextColor(Color.parseColor("#50FFFFFF"));
        }
    }
    /**
     * Sends one file through the system chooser with a wildcard MIME type; UriUtil.path2Uri turns
     * the path into the stream Uri.
     */
    private void shareDoc(String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtil.path2Uri(mContext, path));
        startActivity(Intent.createChooser(intent, "Share"));
    }
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap flips the row's flag and adds or removes its path, refreshes only
        // that row, then updates the labels through isAllSel. listSel holds Strings, so remove
        // takes the Object overload and removes by value, not by index.
        if (isEdit) {
            if (docAdapter.getItem(position).isSelected()) {
                docAdapter.getItem(position).setSelected(false);
                listSel.remove(docAdapter.getItem(position).getPath());
            } else {
                docAdapter.getItem(position).setSelected(true);
                listSel.add(docAdapter.getItem(position).getPath());
            }
            docAdapter.notifyItemChanged(position);
            isAllSel();
        } else {
            // Outside edit mode the row's Uri and the type derived from its path go to
            // gotoPreviewDoc.
            gotoPreviewDoc(docAdapter.getItem(position).getUri(), getType(docAdapter.getItem(position).getPath()));
        }
    }
}
