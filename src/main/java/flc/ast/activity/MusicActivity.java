/*
 * Lists audio files in a vertical list. A tapped row plays through an external app, or in edit
 * mode it is selected for sharing or deleting. initData requests an audio access permission, and
 * only once it is granted does getData load AudioBean items and fill the adapter, switching
 * between the list and the empty-state text. listSel holds the selected paths and moves together
 * with each bean's selected flag and the isAll label; isAllSel recomputes these and cancelEdit
 * resets them. Deletion goes through a bottom confirm dialog, removes each selected file, then
 * leaves edit mode and reloads.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class MusicActivity extends BaseAc<ActivityMusicBinding> {
   
    /**
     * Holds the AudioBean rows. Each change to its inEditMode flag below is followed by
     * notifyDataSetChanged so the rows rebind.
     */
    private MusicAdapter musicAdapter;
    /**
     * Built once by deleteDialog and afterwards only shown or dismissed. It is not cancelable, so
     * only its two icons close it.
     */
    private Dialog myDeleteDialog;
    private TextView dialogText;
    /**
     * Switches a row tap between toggling selection and starting playback.
     */
    private boolean isEdit = false;
    private boolean isAll = false;
    /**
     * Selected file paths. Delete and share read only this list, never the beans' flags.
     */
    private List<String> listSel = new ArrayList<>();

   
    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }
    
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivMusicMore.setOnClickListener(this);
        mDataBinding.tvMusicCancel.setOnClickListener(this);
        mDataBinding.tvMusicAllSel.setOnClickListener(this);
        mDataBinding.tvMusicShare.setOnClickListener(this);
        mDataBinding.tvMusicDelete.setOnClickListener(this);
        mDataBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusicList.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.inEditMode = false;
        // Created here once, after the listeners, so the confirm icons can report back to
        // onClickCallback.
        deleteDialog();
    }
    /**
     * Width is 90% of the screen, so 720 pixels gives 648. With bottom gravity, y lifts the dialog
     * 80 pixels off the bottom edge.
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
        getPermission();
    }
    
    private void getPermission() {
        // Requests the permission named by this string through StkPermissionHelper, and only the
        // granted callback loads data.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.get_music_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData(); //获取权限后，执行获取数据的方法
                }
                
                @Override
                public void onDenied(boolean hasSecondDenied) {
                    // Denial shows the empty-state text instead of the list.
                    mDataBinding.rvMusicList.setVisibility(View.GONE);
                    mDataBinding.tvMusicNoData.setVisibility(View.VISIBLE);
                }
            })
            .request();
    }
    
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> infoList = new ArrayList<>();
                List<AudioBean> mediaInfos = MediaLoader.loadAudio();
                // A null or empty loader result becomes an empty list, so accept can always read
                // its size.
                if (mediaInfos != null && mediaInfos.size() > 0) {
                    infoList.addAll(mediaInfos);
                }
                emitter.onNext(infoList);
            }
    
            @Override
            public void accept(List<AudioBean> mediaInfos) {
                // setList replaces the whole data set, so the reload after a delete drops the
                // removed files.
                musicAdapter.setList(mediaInfos);
                if (mediaInfos.size() > 0) {
                    mDataBinding.rvMusicList.setVisibility(View.VISIBLE);
                    mDataBinding.tvMusicNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvMusicList.setVisibility(View.GONE);
                    mDataBinding.tvMusicNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                // The confirm dialog closes before deleteMusic opens its progress dialog.
                myDeleteDialog.dismiss();
                deleteMusic();
                break;
            case R.id.ivMusicMore:
                isEdit = true;
                mDataBinding.ivMusicMore.setVisibility(View.GONE);
                mDataBinding.tvMusicCancel.setVisibility(View.VISIBLE);
                mDataBinding.llMusicEdit.setVisibility(View.VISIBLE);
                musicAdapter.inEditMode = true;
                musicAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMusicAllSel:
                // Rebuilt from scratch: with 6 rows, a select-all tap adds 6 paths and the next
                // tap leaves the list empty.
                listSel.clear();
                isAll = !isAll;
                mDataBinding.tvMusicAllSel.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                for (AudioBean audioBean : musicAdapter.getValidData()) {
                    audioBean.setSelected(isAll);
                    if (isAll) {
                        listSel.add(audioBean.getPath());
                    }
                }
                musicAdapter.notifyDataSetChanged();
                // Brightens the share text only when exactly one row is ticked.
                isAllSel();
                break;
            case R.id.tvMusicCancel:
                cancelEdit();
                break;
            case R.id.tvMusicDelete:
                // The confirm dialog opens only with at least one selected path.
                if (listSel.size() == 0) {
                    return;
                }
                dialogText.setText(R.string.dialog_delete_text2);
                myDeleteDialog.show();
                break;
            case R.id.tvMusicShare:
                // Exactly one selection is required, matching when isAllSel shows the share text
                // in full white.
                if (listSel.size() != 1) {
                    return;
                }
                shareMusic(listSel.get(0));
                break;
        }
    }
    
    /**
     * Returns to browsing: empty selection, default labels, every bean's flag cleared, and the
     * edit bar hidden. It runs from the cancel text and after a delete completes.
     */
    private void cancelEdit() {
        listSel.clear();
        isAll = false;
        mDataBinding.tvMusicAllSel.setText(R.string.all_sel);
        mDataBinding.tvMusicShare.setTextColor(Color.parseColor("#50FFFFFF"));
        for (AudioBean audioBean : musicAdapter.getValidData()) {
            audioBean.setSelected(false);
        }
        isEdit = false;
        mDataBinding.ivMusicMore.setVisibility(View.VISIBLE);
        mDataBinding.tvMusicCancel.setVisibility(View.GONE);
        mDataBinding.llMusicEdit.setVisibility(View.GONE);
        musicAdapter.inEditMode = false;
        musicAdapter.notifyDataSetChanged();
    }
    
    /**
     * listSel is read inside doBackground and cleared by cancelEdit only in accept, so the paths
     * stay available until every delete has run.
     */
    private void deleteMusic() {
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
     * isAll becomes true only when the selection count equals the row count, for example 5 of 5.
     * The share text is full white only for a single selection.
     */
    private void isAllSel() {
        if (musicAdapter.getValidData().size() == listSel.size()) {
            isAll = true;
            mDataBinding.tvMusicAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvMusicAllSel.setText(R.string.all_sel);
        }
        if (listSel.size() == 1) {
            mDataBinding.tvMusicShare.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mDataBinding.tvMusicShare.setTextColor(Color.parseColor("#50FFFFFF"));
        }
    }
    private void shareMusic(String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtil.path2Uri(mContext, path));
        startActivity(Intent.createChooser(intent, "Share"));
    }
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap flips the bean's flag, adds or removes its path by value, refreshes
        // only that row, and updates the labels through isAllSel.
        if (isEdit) {
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                listSel.remove(musicAdapter.getItem(position).getPath());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listSel.add(musicAdapter.getItem(position).getPath());
            }
            musicAdapter.notifyItemChanged(position);
            isAllSel();
        } else {
            Uri contentUri = Uri.parse(musicAdapter.getItem(position).getUri());
            Intent intent = new Intent(Intent.ACTION_VIEW, contentUri);
            intent.setDataAndType(contentUri, "audio/*");
            startActivity(intent);
        }
    }
}
