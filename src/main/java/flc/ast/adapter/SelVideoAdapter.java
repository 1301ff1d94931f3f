/*
 * Lists selectable videos held as SelectMediaEntity items. The constructor registers a
 * StkSingleSpanProvider and a provider of view type 1. That provider loads each thumbnail from the
 * entity's path with Glide, shows its duration through TimeUtil.getMmss, and shows or hides a
 * selection marker.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(125));
        addItemProvider(new SelVideoItemProvider());
    }

    public class SelVideoItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        /**
         * Runs for each bound row, so the marker always reflects the entity's checked state at the
         * moment of binding.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, SelectMediaEntity item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            helper.setText(R.id.tvSelVideoItemTime, TimeUtil.getMmss(item.getDuration()));
            // The marker follows isChecked. An unchecked row sets it to GONE rather than
            // INVISIBLE, so it takes no layout space.
            if (item.isChecked()) {
                helper.getView(R.id.tvSelVideoItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tvSelVideoItemSel).setVisibility(View.GONE);
            }
        }
    }
}
