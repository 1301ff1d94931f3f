/*
 * Shows album items in a list built from item providers. The constructor registers a
 * StkSingleSpanProvider and an item provider of view type 1. That provider binds each
 * MyAlbumBean's image from its path and its modifiedTime, formatted by TimeUtil.getMmss. It also
 * binds a selection icon whose visibility follows the adapter's isEditMode flag.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    /**
     * Read by the inner provider each time a row is bound, so rows already on screen keep their
     * icon state until they are bound again.
     */
    public boolean isEditMode = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyAlbumBean>(125));
        addItemProvider(new AlbumItemProvider());
    }

    /**
     * Declared as an inner, non-static class so convert can read the enclosing adapter's
     * isEditMode.
     */
    public class AlbumItemProvider extends BaseItemProvider<MyAlbumBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyAlbumBean item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivAlbumItemImg));
            helper.setText(R.id.tvAlbumItemTime, TimeUtil.getMmss(item.modifiedTime));
            // In edit mode the icon is visible and shows xz1 when item.selected is true, otherwise
            // wxz1. Outside edit mode it is GONE, so it takes no layout space.
            if (isEditMode) {
                helper.getView(R.id.ivAlbumItemSel).setVisibility(View.VISIBLE);
                if (item.selected) {
                    helper.setImageResource(R.id.ivAlbumItemSel, R.drawable.xz1);
                } else {
                    helper.setImageResource(R.id.ivAlbumItemSel, R.drawable.wxz1);
                }
            } else {
                helper.getView(R.id.ivAlbumItemSel).setVisibility(View.GONE);
            }
        }
    }
}
