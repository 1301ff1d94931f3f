/*
 * Shows image entries, each a MyPdfToPicBean with a uri, as item_pdf_to_pic rows with a thumbnail,
 * name, date, size and a selection label. Edit mode swaps the thumbnail for a fixed image, while
 * the selection label follows item.selected in either mode. A StkSingleSpanProvider is added
 * beside the provider for view type 1.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyPdfToPicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PdfToPicAdapter extends StkProviderMultiAdapter<MyPdfToPicBean> {

    /**
     * Read only in convert; the list must be rebound for a change to show.
     */
    public boolean inEditMode = false;

    public PdfToPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(105));
        addItemProvider(new PdfToPicItemProvider());
    }

    public class PdfToPicItemProvider extends BaseItemProvider<MyPdfToPicBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pdf_to_pic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyPdfToPicBean item) {
            // In edit mode the first image shows and no thumbnail loads. Outside it, Glide loads
            // the uri into the second image.
            if (inEditMode) {
                helper.getView(R.id.ivPdfToPicItemImg1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivPdfToPicItemImg2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivPdfToPicItemImg1).setVisibility(View.GONE);
                helper.getView(R.id.ivPdfToPicItemImg2).setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getUri()).into((ImageView) helper.getView(R.id.ivPdfToPicItemImg2));
            }
            // Name, date and size are already-formatted strings on the bean and are shown as they
            // are.
            helper.setText(R.id.tvPdfToPicItemName, item.name);
            helper.setText(R.id.tvPdfToPicItemDate, item.date);
            helper.setText(R.id.tvPdfToPicItemSize, item.size);
            // The selection label shows for selected items even outside edit mode; unselected
            // items keep its space with INVISIBLE.
            boolean isSelected = item.selected;
            View tvPdfToPicItemSel = helper.getView(R.id.tvPdfToPicItemSel);
            if (isSelected) {
                tvPdfToPicItemSel.setVisibility(View.VISIBLE);
            } else {
                tvPdfToPicItemSel.setVisibility(View.INVISIBLE);
            }
        }
    }
}
