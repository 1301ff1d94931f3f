/*
 * Lets the user pick videos from the device and hands them to the next step chosen by the static
 * kind: 0 plays one video, 1 appends several to the saved album list, 2 compresses several, and 3
 * changes the speed of one. initData sets the start button image and asks for media permission;
 * once granted, getData loads media off the main thread and fills a three-column grid. Item taps
 * keep either one selected path (kinds 0 and 3) or a list of up to nine (kinds 1 and 2), and the
 * start button reads that selection. The album list is stored as JSON in shared preferences under
 * "ALBUM_RECORD".
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoadUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivitySelVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Must be set by the caller before launch; values outside 0 to 3 get the kind-0 start image
     * and a start button that does nothing.
     */
    public static int kind;
    private SelVideoAdapter videoAdapter;
    /**
     * Grid position of the current single selection; it starts at 0, so the first tap in single
     * mode also unchecks item 0.
     */
    private int oldPosition = 0;
    private String selPath = "";
    /**
     * Ordered paths chosen in multi-select mode; the same list object is handed to
     * CompressActivity, not a copy.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initData() {
        int startImage;
        switch (kind) {
            case 1:
                startImage = R.drawable.ljtj1;
                break;
            case 2:
            case 3:
                startImage = R.drawable.ljdr1;
                break;
            case 0:
            default:
                startImage = R.drawable.ljbf1;
                break;
        }
        mDataBinding.ivSelVideoStart.setImageResource(startImage);
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivSelVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSelVideoStart.setOnClickListener(this);
        mDataBinding.rvSelVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvSelVideoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

        // The tip is hidden only for the single-select kinds 0 and 3.
        mDataBinding.tvSelVideoTip.setVisibility(kind == 0 || kind == 3 ? View.INVISIBLE : View.VISIBLE);
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }

                @Override
                public void onDenied(boolean doNotAskAgain) {
                    mDataBinding.rvSelVideoList.setVisibility(View.GONE);
                    mDataBinding.selVideoNoData.setVisibility(View.VISIBLE);
                }
            })
            .request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Copies the loaded media into a fresh list so the emitted value is always a list,
                // empty when nothing was found.
                List<SelectMediaEntity> list = new ArrayList<>();
                // The type argument 2 selects which media MediaLoadUtil returns.
                List<SelectMediaEntity> mediaList = MediaLoadUtil.loadMedia(mContext, 2);
                if (mediaList.size() > 0) {
                    list.addAll(mediaList);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaList) {
                // An empty result hides the grid and shows the empty view instead.
                if (mediaList.size() > 0) {
                    videoAdapter.setList(mediaList);
                    mDataBinding.rvSelVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.selVideoNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelVideoList.setVisibility(View.GONE);
                    mDataBinding.selVideoNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSelVideoStart) {
            switch (kind) {
                case 0:
                    if (TextUtils.isEmpty(selPath)) return;
                    VideoPlayShuActivity.isAlbum = false;
                    VideoPlayShuActivity.videoPath = selPath;
                    startActivity(VideoPlayShuActivity.class);
                    break;
                case 1:
                    // Each branch returns without doing anything if nothing has been selected yet.
                    if (listPath.size() == 0) return;
                    showDialog(getString(R.string.import_ing));
                    // The import waits 500 ms after showing the progress dialog, then writes the
                    // album record on the main thread and closes this screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addAlbum();
                            finish();
                        }
                    }, 500);
                    break;
                case 2:
                    if (listPath.size() == 0) return;
                    CompressActivity.listPath = listPath;
                    startActivity(CompressActivity.class);
                    break;
                case 3:
                    if (TextUtils.isEmpty(selPath)) return;
                    SpeedActivity.videoPath = selPath;
                    startActivity(SpeedActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity entity = videoAdapter.getItem(position);
        // Multi-select toggles the tapped item; a tenth selection is ignored while nine paths are
        // held, and unchecking removes the first matching path from listPath.
        if (kind == 1 || kind == 2) {
            // multiple selection, at most 9 videos
            if (entity.isChecked()) {
                entity.setChecked(false);
                listPath.remove(entity.getPath());
            } else {
                if (listPath.size() == 9) return;
                entity.setChecked(true);
                listPath.add(entity.getPath());
            }
            videoAdapter.notifyItemChanged(position);
        } else {
            // Single select: the previous item is unchecked before the new one is checked, e.g.
            // tapping 4 and then 7 clears item 4 and leaves oldPosition at 7.
            videoAdapter.getItem(oldPosition).setChecked(false);
            videoAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;

            entity.setChecked(true);
            videoAdapter.notifyItemChanged(position);
            selPath = entity.getPath();
        }
    }

    /**
     * Builds one MyAlbumBean per selected path with its duration and false, then appends them to
     * the saved list; a missing, empty or unparsable-to-empty record is replaced outright.
     */
    private void addAlbum() {
        List<MyAlbumBean> list = new ArrayList<>();
        for (String path : listPath) {
            list.add(new MyAlbumBean(path, MediaUtil.getDuration(path), false));
        }
        String listStr = SPUtil.getString(mContext, "ALBUM_RECORD", "");
        if (TextUtils.isEmpty(listStr)) {
            String newListStr = GsonUtils.toJson(list);
            SPUtil.putString(mContext, "ALBUM_RECORD", newListStr);
        } else {
            List<MyAlbumBean> savedList = GsonUtils.fromJson(listStr, new TypeToken<List<MyAlbumBean>>() {}.getType());
            if (savedList == null || savedList.size() <= 0) {
                String newListStr = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "ALBUM_RECORD", newListStr);
            } else {
                // Paths are not compared with those already saved, so importing the same video
                // twice stores it twice.
                savedList.addAll(list);
                String newListStr = GsonUtils.toJson(savedList);
                SPUtil.putString(mContext, "ALBUM_RECORD", newListStr);
            }
        }
    }
}
