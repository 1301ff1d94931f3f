/*
 * Binds MyConvRecordBean records into item_conv_record rows: a thumbnail or a fixed icon, name,
 * date, size and, in edit mode, a selection mark. Type 1 items go to the nested provider, and a
 * StkSingleSpanProvider is registered beside it. Name, date and size are shown exactly as stored
 * on the bean, with no formatting here.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyConvRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ConvRecordAdapter extends StkProviderMultiAdapter<MyConvRecordBean> {

    /**
     * Only affects rows bound after it changes, so callers refresh the list when toggling it.
     */
    public boolean inEditMode = false;

    public ConvRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(98));
        addItemProvider(new ConvRecordItemProvider());
    }

    public class ConvRecordItemProvider extends BaseItemProvider<MyConvRecordBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_conv_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyConvRecordBean item) {
            // Image records load their path through Glide into the second image view; other
            // records show the first view, which gets no image in this method.
            if (item.isImage) {
                helper.getView(R.id.ivConvRecordItemImg1).setVisibility(View.GONE);
                helper.getView(R.id.ivConvRecordItemImg2).setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivConvRecordItemImg2));
            } else {
                helper.getView(R.id.ivConvRecordItemImg1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivConvRecordItemImg2).setVisibility(View.GONE);
            }
            helper.setText(R.id.tvConvRecordItemName, item.name);
            helper.setText(R.id.tvConvRecordItemDate, item.date);
            helper.setText(R.id.tvConvRecordItemSize, item.size);
            // In edit mode the mark shows xz1 when selected and wxz1 otherwise. Outside edit mode
            // it is INVISIBLE rather than GONE, so its space stays reserved in both modes.
            if (inEditMode) {
                helper.getView(R.id.ivConvRecordItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivConvRecordItemSel, item.selected ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                helper.getView(R.id.ivConvRecordItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
