/*
 * Binds MyCompressBean items into item_compress rows that show the first text, a size text and a
 * background marking selection. A StkSingleSpanProvider is registered beside the item provider,
 * which answers to view type 1.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCompressBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CompressAdapter extends StkProviderMultiAdapter<MyCompressBean> {

    /**
     * Read in convert, so a change only reaches rows bound afterwards; the list has to be
     * refreshed after toggling it.
     */
    public boolean inEditMode = false;

    public CompressAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new CompressItemProvider());
    }

    public class CompressItemProvider extends BaseItemProvider<MyCompressBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_compress;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCompressBean item) {
            helper.setText(R.id.tvCompressItemText1, item.getText1());
            // Edit mode hides the size text with GONE, so it takes no space; outside edit mode
            // sizeText is shown.
            if (inEditMode) {
                helper.getView(R.id.tvCompressItemText2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tvCompressItemText2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvCompressItemText2, item.sizeText);
            }
            // Selected items use shape_format_bg, others shape_format_bg2.
            helper.setBackgroundResource(R.id.llCompressItemView, item.selected ? R.drawable.shape_format_bg : R.drawable.shape_format_bg2);
        }
    }
}
