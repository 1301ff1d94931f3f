/*
 * Shows the stored album records in a three-column grid and lets the user play, select, delete or
 * clear them. The records are kept as a JSON list of MyAlbumBean under the ALBUM_RECORD
 * preference. getData reloads that list into listShow and the adapter on every resume and after
 * every change. Clicks on the toolbar and on both bottom dialogs all go through onClickCallback by
 * view id. listSel, isEdit, isClear and isAll carry the selection and mode state from one click to
 * the next.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {

    /**
     * In-memory copy of the stored records. getData rebuilds it, and isAllSel compares its size
     * against the selection.
     */
    private List<MyAlbumBean> listShow = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    /**
     * Decides whether tapping an item toggles its selection or starts playback.
     */
    private boolean isEdit = false;
    private Dialog myEditDialog, myDeleteDialog;
    /**
     * Chooses what the shared delete confirmation does: true clears every record, false removes
     * only the paths in listSel.
     */
    private boolean isClear = false;
    private TextView dialogText;
    /**
     * True when every shown record is selected. It switches the all-select button between its two
     * labels.
     */
    private boolean isAll = false;
    /**
     * Paths of the records ticked in edit mode. They are kept in step with each bean's selected
     * flag, and deleteRecord reads them to decide what to remove.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivAlbumMore.setOnClickListener(this);
        mDataBinding.tvAlbumCancel.setOnClickListener(this);
        mDataBinding.tvAlbumAllSel.setOnClickListener(this);
        mDataBinding.tvAlbumDelete.setOnClickListener(this);
        mDataBinding.rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
        // Item taps arrive in onItemClickCallback. Both dialogs are built once here and reused.
        // deleteDialog also sets dialogText, which the clear and delete branches rewrite before
        // showing the dialog.
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.isEditMode = false;
        editDialog();
        deleteDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogEditEdit:
                myEditDialog.dismiss();
                //编辑
                if (listShow.size() > 0) {
                    isEdit = true;
                    albumAdapter.isEditMode = true;
                    albumAdapter.notifyDataSetChanged();
                    mDataBinding.ivAlbumMore.setVisibility(View.GONE);
                    mDataBinding.tvAlbumCancel.setVisibility(View.VISIBLE);
                    mDataBinding.llAlbumEdit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvDialogEditAdd:
                myEditDialog.dismiss();
                //添加播放记录
                SelVideoActivity.kind = 1;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.tvDialogEditClear:
                myEditDialog.dismiss();
                //清空播放记录
                if (listShow.size() > 0) {
                    isClear = true;
                    dialogText.setText(R.string.dialog_delete_text1);
                    myDeleteDialog.show();
                }
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                // One confirmation dialog serves both actions. isClear, set by whichever button
                // opened it, picks which action runs.
                if (isClear) {
                    clearRecord();   //清除记录
                } else {
                    deleteRecord();  //删除已选记录
                }
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivAlbumMore:
                //编辑
                myEditDialog.show();
                break;
            case R.id.tvAlbumCancel:
                //取消
                cancelEdit();
                break;
            case R.id.tvAlbumDelete:
                // With nothing ticked the tap is ignored. Otherwise the shared dialog is switched
                // to delete-selected mode and shown.
                if (listSel.size() == 0) return;   //删除选中视频
                isClear = false;
                dialogText.setText(R.string.dialog_delete_text2);
                myDeleteDialog.show();
                break;
            case R.id.tvAlbumAllSel:
                // listSel is rebuilt from scratch, so repeated toggles never add a path twice.
                // With three records and none ticked, one tap sets isAll to true, marks all three
                // and puts three paths in listSel. A second tap unmarks them and leaves listSel
                // empty.
                listSel.clear();
                isAll = !isAll;   //全选
                mDataBinding.tvAlbumAllSel.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                for (MyAlbumBean albumBean : albumAdapter.getValidData()) {
                    albumBean.selected = isAll;
                    if (isAll) listSel.add(albumBean.getPath());
                }
                albumAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from preferences each time the screen comes back to the front, so records added
        // after leaving this screen appear.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap flips that item's flag and adds or removes its path in listSel
        // together, then redraws only that row.
        if (isEdit) {
            //编辑
           if(albumAdapter.getItem(position).selected){
               albumAdapter.getItem(position).selected = false;
               listSel.remove(albumAdapter.getItem(position).getPath());
           }else {
               albumAdapter.getItem(position).selected = true;
               listSel.add(albumAdapter.getItem(position).getPath());
           }
            albumAdapter.notifyItemChanged(position);
            // Example: with three records and two ticked, ticking the third makes listSel's size 3
            // equal listShow's size 3, so isAll becomes true.
            isAllSel();
        } else {
            //播放
            VideoPlayShuActivity.isAlbum = false;
            // The path and the album flag reach the player through static fields that are set just
            // before it starts.
            VideoPlayShuActivity.videoPath = albumAdapter.getItem(position).getPath();
            startActivity(VideoPlayShuActivity.class);
        }
    }

    /**
     * Derives isAll and the button label from the two counts alone, so it relies on listSel
     * holding no duplicates and only paths from listShow.
     */
    private void isAllSel() {
        if (listShow.size() == listSel.size()) {
            isAll = true;
            mDataBinding.tvAlbumAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvAlbumAllSel.setText(R.string.all_sel);
        }
    }

    /**
     * Leaves edit mode. It clears the selection in listSel and on every bean, resets the
     * all-select label and puts the toolbar back in its normal state. deleteRecord also calls it
     * after saving a delete.
     */
    private void cancelEdit() {
        listSel.clear();
        isAll = false;
        mDataBinding.tvAlbumAllSel.setText(R.string.all_sel);
        for (MyAlbumBean albumBean : albumAdapter.getValidData()) {
            albumBean.selected = false;
        }
        isEdit = false;
        albumAdapter.isEditMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.ivAlbumMore.setVisibility(View.VISIBLE);
        mDataBinding.tvAlbumCancel.setVisibility(View.GONE);
        mDataBinding.llAlbumEdit.setVisibility(View.GONE);
    }

    /**
     * 清空所有记录
     */
    private void clearRecord() {
        // Overwrites the record with an empty JSON array rather than removing the key. The
        // progress dialog then stays up for 1000 ms before getData shows the empty view.
        showDialog(getString(R.string.clear_record_ing));
        String list = GsonUtils.toJson(new ArrayList<>());
        SPUtil.putString(mContext, "ALBUM_RECORD", list);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getData();
            }
        }, 1000);
    }

    /**
     * Builds the delete confirmation once. It cannot be cancelled, so only its two buttons close
     * it. It sits at the bottom, 90% of the screen width and raised 80 px; on a screen 1080 px
     * wide that makes it 972 px.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 80;
        dialogWindow.setAttributes(p);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        dialogText = inflate.findViewById(R.id.tvDialogDeleteText);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Works from the stored list rather than listShow. It removes every record whose path is in
     * listSel, saves the list back, then leaves edit mode and refreshes. Example: stored paths a,
     * b, c with b selected leave a and c. If the stored list is absent or empty it returns early
     * and stays in edit mode.
     */
    private void deleteRecord() {
        String string = SPUtil.getString(mContext, "ALBUM_RECORD", "");
        if (TextUtils.isEmpty(string)) return;
        List<MyAlbumBean> list = GsonUtils.fromJson(string, new TypeToken<List<MyAlbumBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < listSel.size(); j++) {
                    if (list.get(i).getPath().equals(listSel.get(j))) {
                        list.remove(i);
                        // the next record has moved into index i, so check it again
                        i--;
                        break;
                    }
                }
            }
            String jsonString = GsonUtils.toJson(list);
            SPUtil.putString(mContext, "ALBUM_RECORD", jsonString);
            cancelEdit();
            getData();
        }
    }

    /**
     * Uses the same window setup as deleteDialog. All four of its buttons report to
     * onClickCallback.
     */
    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(inflate);
        myEditDialog.setCancelable(false);
        Window dialogWindow = myEditDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 80;
        dialogWindow.setAttributes(p);
        TextView tvDialogEditEdit = inflate.findViewById(R.id.tvDialogEditEdit);
        TextView tvDialogEditAdd = inflate.findViewById(R.id.tvDialogEditAdd);
        TextView tvDialogEditClear = inflate.findViewById(R.id.tvDialogEditClear);
        TextView tvDialogEditCancel = inflate.findViewById(R.id.tvDialogEditCancel);
        tvDialogEditEdit.setOnClickListener(this);
        tvDialogEditAdd.setOnClickListener(this);
        tvDialogEditClear.setOnClickListener(this);
        tvDialogEditCancel.setOnClickListener(this);
    }

    private void getData() {
        // Starts from the empty state and switches to the grid only when the stored list parses to
        // at least one record. A missing key, an empty string or an empty array all end with the
        // empty view shown.
        listShow.clear();
        mDataBinding.rvAlbumList.setVisibility(View.GONE);
        mDataBinding.llAlbumEmpty.setVisibility(View.VISIBLE);
        String string = SPUtil.getString(mContext, "ALBUM_RECORD", "");
        if (TextUtils.isEmpty(string)) return;
        List<MyAlbumBean> list = GsonUtils.fromJson(string, new TypeToken<List<MyAlbumBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            albumAdapter.setList(listShow);
            mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.llAlbumEmpty.setVisibility(View.GONE);
        }
    }
}
