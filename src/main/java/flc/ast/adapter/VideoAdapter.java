/*
 * Binds SelectMediaEntity videos into item_video rows, with a Glide thumbnail from the path, an
 * optional duration, the name, the last-modified date, the size and an optional selection icon.
 * The two public flags showLength and showSelect are read on every bind, so a change shows only in
 * rows bound afterwards. The adapter registers a single-span provider and a VideoItemProvider.
 */
package flc.ast.adapter;

import android.view.View;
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

public class VideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * When true, each bound row shows the item's duration formatted by TimeUtil.getMmss.
     */
    public boolean showLength;
    /**
     * When true, each row shows a selection icon whose image follows the item's isChecked.
     */
    public boolean showSelect;

    public VideoAdapter() {
        this.showLength = false;
        this.showSelect = false;
        addItemProvider(new StkSingleSpanProvider(98));
        addItemProvider(new VideoItemProvider());
    }

    public class VideoItemProvider extends BaseItemProvider<SelectMediaEntity> {
        /**
         * The constructor is private, so only the enclosing VideoAdapter creates this provider.
         */
        private VideoItemProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivVideoItemImg));
            if (showLength) {
                helper.getView(R.id.tvVideoItemLength).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvVideoItemLength, TimeUtil.getMmss(item.getDuration()));
            } else {
                // GONE, so the length text takes no space when hidden.
                helper.getView(R.id.tvVideoItemLength).setVisibility(View.GONE);
            }
            helper.setText(R.id.tvVideoItemName, item.getMediaName());
            // The date comes from the file's last-modified time on disk, not from the entity, and
            // uses the pattern yyyy年MM月dd日.
            helper.setText(R.id.tvVideoItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日"));
            // The size is shown in a unit that ConvertUtils fits to the byte count.
            helper.setText(R.id.tvVideoItemSize, ConvertUtils.byte2FitMemorySize(item.getSize()));
            if (showSelect) {
                // The icon shows, and its image then follows isChecked.
                helper.getView(R.id.ivVideoItemSel).setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    helper.setImageResource(R.id.ivVideoItemSel, R.drawable.xz1);
                    // Returning here skips the INVISIBLE line below, so that line runs only when
                    // showSelect is false.
                    return;
                } else {
                    helper.setImageResource(R.id.ivVideoItemSel, R.drawable.wxz1);
                    return;
                }
            }
            // INVISIBLE: the icon is hidden but keeps its space, unlike the length text.
            helper.getView(R.id.ivVideoItemSel).setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video;
        }
    }
}
