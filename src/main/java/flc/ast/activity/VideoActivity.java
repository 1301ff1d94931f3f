/*
 * Lists the device's videos or pictures, as chosen by the static isVideo flag set before launch,
 * and lets the user open, share or delete them. Loading waits for a storage permission grant:
 * getData fetches the media in the background and hands the list to VideoAdapter. Edit mode shows
 * checkboxes. listSel holds the URI strings of ticked items and stays in step with each item's
 * checked flag through the item click, select-all and cancel paths, while isAllSel refreshes the
 * select-all label and the share colour. Deleting is confirmed in a bottom dialog built once in
 * initView, then each URI is removed and the list reloads.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.valtaza.picselect.entity.SelectMediaEntity;

import com.valtaza.picselect.utils.MediaLoadUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {

    /**
     * Read in initView, getData, sharing and item clicks, so it has to be set before the activity
     * starts. It picks the title, the length display, the MIME type and which preview screen
     * opens.
     */
    public static boolean isVideo;

    private VideoAdapter videoAdapter;

    private boolean isEdit = false;//是否编辑状态
    private boolean isAll = false;//是否全选状态

    /**
     * URI strings of the ticked items. Share acts on it only at size 1, and delete only when it is
     * non-empty.
     */
    private List<String> listSel = new ArrayList<>();

    /**
     * Built once by deleteDialog in initView and reused for every delete.
     */
    private Dialog myDeleteDialog;
    /**
     * Kept so the delete click can set the prompt text each time the dialog opens.
     */
    private TextView dialogText;

    @Override
    public int onCreate() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootView);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.moreButton.setOnClickListener(this);
        mDataBinding.cancelButton.setOnClickListener(this);
        mDataBinding.allSelButton.setOnClickListener(this);
        mDataBinding.shareButton.setOnClickListener(this);
        mDataBinding.deleteButton.setOnClickListener(this);

        mDataBinding.videoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        videoAdapter = new VideoAdapter();
        mDataBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        // Checkboxes stay hidden until edit mode, and the length display follows isVideo.
        videoAdapter.showSelect = false;
        videoAdapter.showLength = isVideo;
        mDataBinding.titleText.setText(isVideo ? getString(R.string.video_title) : getString(R.string.picture_title));

        deleteDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvVideoCancel://取消
                cancelEdit();
                break;
            case R.id.tvVideoAllSel://全选
                // The list is emptied first and refilled only when selecting all, so no URI is
                // added twice. For example, with 3 rows the first tap leaves 3 URIs and the second
                // leaves none.
                listSel.clear();
                isAll = !isAll;
                mDataBinding.allSelButton.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                for (SelectMediaEntity item : videoAdapter.getValidData()) {
                    item.setChecked(isAll);
                    if (isAll) {
                        listSel.add(item.getUri());
                    }
                }
                videoAdapter.notifyDataSetChanged();
                // Brightens the share text only when exactly one row is ticked.
                isAllSel();
                break;
            case R.id.ivVideoMore://编辑
                isEdit = true;
                mDataBinding.moreButton.setVisibility(View.GONE);
                mDataBinding.cancelButton.setVisibility(View.VISIBLE);
                mDataBinding.editBar.setVisibility(View.VISIBLE);
                videoAdapter.showSelect = true;
                videoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvVideoShare://分享
                // Share acts only with exactly one tick, which is the same case in which isAllSel
                // brightens the share text.
                if (listSel.size() != 1) return;
                shareVideo(listSel.get(0));
                break;
            case R.id.tvVideoDelete://删除
                // With nothing ticked the tap does nothing and no dialog opens.
                if (listSel.size() == 0) return;
                dialogText.setText(R.string.dialog_delete_text2);
                myDeleteDialog.show();
                break;
            // deleteDialog gave this activity as the listener for the dialog's buttons, so their
            // clicks arrive here.
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                // The confirm dialog is closed before the background delete starts, so only the
                // progress dialog shows during it.
                myDeleteDialog.dismiss();
                deleteVideo();
                break;
        }
    }

    //取消
    private void cancelEdit() {
        // Resets the selection, unticks every item and dims the share text before hiding the edit
        // bar. deleteVideo also calls this before reloading.
        listSel.clear();
        isAll = false;
        mDataBinding.allSelButton.setText(R.string.all_sel);
        mDataBinding.shareButton.setTextColor(Color.parseColor("#50FFFFFF"));
        for (SelectMediaEntity item : videoAdapter.getValidData()) {
            item.setChecked(false);
        }
        isEdit = false;
        mDataBinding.moreButton.setVisibility(View.VISIBLE);
        mDataBinding.cancelButton.setVisibility(View.GONE);
        mDataBinding.editBar.setVisibility(View.GONE);
        videoAdapter.showSelect = false;
        videoAdapter.notifyDataSetChanged();
    }

    //删除弹窗
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        // Not cancelable, so the back key doesn't close it and only its two buttons dismiss it.
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 90% of the screen, so 1080 px gives 972. With bottom gravity, y lifts the
        // dialog 80 px off the bottom edge.
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);
        ImageView btnCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView btnRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        dialogText = inflate.findViewById(R.id.tvDialogDeleteText);
        btnCancel.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    //删除视频
    private void deleteVideo() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each ticked URI is deleted through the ContentResolver. listSel is read from the
                // background step, so it has to stay unchanged until accept runs.
                for (int i = 0; i < listSel.size(); i++) {
                    mContext.getContentResolver().delete(Uri.parse(listSel.get(i)), null, null);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                // Clearing the selection before the reload keeps the URIs of deleted rows out of
                // listSel.
                cancelEdit();
                getData();
            }
        });
    }

    //分享视频
    private void shareVideo(String uri) {
        //分享
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);//action给我的动作就是发送
        intent.setType(isVideo ? "video/*" : "image/*");
        // The URI string is parsed back into a Uri and sent as the stream, and the chooser lets
        // the user pick the receiving app.
        intent.putExtra(Intent.EXTRA_STREAM, uri != null ? Uri.parse(uri) : null);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void initData() {
        getPermission();
    }

    //获取权限
    private void getPermission() {
        // A denial hides the list and shows the empty view, and nothing here asks again.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }

            @Override
            public void onDenied(boolean isNoAsk) {
                mDataBinding.videoList.setVisibility(View.GONE);
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
            }
        }).request();
    }

    //获取数据
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The media kind passed to loadMedia follows isVideo. The result is copied into a
                // new list that is emitted even when it is empty.
                List<SelectMediaEntity> list = new ArrayList<>(), listV = MediaLoadUtil.loadMedia(mContext, isVideo ? 2 : 1);
                if (listV.size() > 0) {
                    list.addAll(listV);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // The adapter takes the result even when it is empty; an empty one hides the list.
                videoAdapter.setList(list);
                if (list.size() > 0) {
                    mDataBinding.videoList.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap flips the tick and adds or removes that URI, so listSel matches the
        // checked flags. remove drops one matching string.
        if (isEdit) {
            if (videoAdapter.getItem(position).isChecked()) {
                videoAdapter.getItem(position).setChecked(false);
                listSel.remove(videoAdapter.getItem(position).getUri());
            } else {
                videoAdapter.getItem(position).setChecked(true);
                listSel.add(videoAdapter.getItem(position).getUri());
            }
            videoAdapter.notifyItemChanged(position);
            isAllSel();
        } else {
            // Outside edit mode the path reaches the target screen through its static fields,
            // which are set before startActivity.
            Class<?> cls;
            if (isVideo) {
                VideoPlayShuActivity.isAlbum = true;
                VideoPlayShuActivity.videoPath = videoAdapter.getItem(position).getPath();
                cls = VideoPlayShuActivity.class;
            } else {
                PreviewImgActivity.imgPath = videoAdapter.getItem(position).getPath();
                cls = PreviewImgActivity.class;
            }
            startActivity(cls);
        }
    }

    //是否全选
    private void isAllSel() {
        // Comparing counts works because listSel holds one URI per ticked row. For example, 4 rows
        // with 4 ticks set isAll and switch the label to all_no_sel.
        if (videoAdapter.getValidData().size() == listSel.size()) {
            isAll = true;
            mDataBinding.allSelButton.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.allSelButton.setText(R.string.all_sel);
        }

        if (listSel.size() == 1) {
            mDataBinding.shareButton.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mDataBinding.shareButton.setTextColor(Color.parseColor("#50FFFFFF"));
        }
    }
}
