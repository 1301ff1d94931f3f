package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

/**
 * Video list adapter. Rows are drawn by VideoItemProvider, and the two public flags decide what
 * each row shows.
 */
public class VideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Read on every bind, so changing showLength or showSelect affects only rows bound afterwards;
     * rows already on screen keep their state until rebound.
     */
    public boolean showLength;
    public boolean showSelect;

    public VideoAdapter() {
        this.showLength = false;
        this.showSelect = false;
        addItemProvider(new StkSingleSpanProvider(98));
        addItemProvider(new VideoItemProvider());
    }

    public class VideoItemProvider extends BaseItemProvider<SelectMediaEntity> {
        private VideoItemProvider() {
        }

        @Override // com.chad.library.adapter.base.provider.BaseItemProvider
        public void convert(@NonNull BaseViewHolder baseViewHolder, SelectMediaEntity selectMediaEntity) {
            SelectMediaEntity selectMediaEntity2 = selectMediaEntity;
            Glide.with(getContext()).load(selectMediaEntity2.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivVideoItemImg));
            if (VideoAdapter.this.showLength) {
                baseViewHolder.getView(R.id.tvVideoItemLength).setVisibility(0);
                baseViewHolder.setText(R.id.tvVideoItemLength, TimeUtil.getMmss(selectMediaEntity2.getDuration()));
            } else {
                // 8 is View.GONE, so the length text takes no space when hidden.
                baseViewHolder.getView(R.id.tvVideoItemLength).setVisibility(8);
            }
            baseViewHolder.setText(R.id.tvVideoItemName, selectMediaEntity2.getMediaName());
            baseViewHolder.setText(R.id.tvVideoItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(selectMediaEntity2.getPath()), "yyyy年MM月dd日"));
            baseViewHolder.setText(R.id.tvVideoItemSize, ConvertUtils.byte2FitMemorySize(selectMediaEntity2.getSize()));
            if (VideoAdapter.this.showSelect) {
                // 0 is View.VISIBLE; the icon image then follows isChecked.
                baseViewHolder.getView(R.id.ivVideoItemSel).setVisibility(0);
                if (selectMediaEntity2.isChecked()) {
                    baseViewHolder.setImageResource(R.id.ivVideoItemSel, R.drawable.xz1);
                    // Returning here skips the INVISIBLE line below.
                    return;
                } else {
                    baseViewHolder.setImageResource(R.id.ivVideoItemSel, R.drawable.wxz1);
                    return;
                }
            }
            // 4 is View.INVISIBLE: the icon is hidden but keeps its space, unlike the length text.
            baseViewHolder.getView(R.id.ivVideoItemSel).setVisibility(4);
        }

        @Override // com.chad.library.adapter.base.provider.BaseItemProvider
        public int getItemViewType() {
            return 1;
        }

        @Override // com.chad.library.adapter.base.provider.BaseItemProvider
        public int getLayoutId() {
            return R.layout.item_video;
        }
    }
}
