package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import b0.a_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import q.h_2;
import q.k_2;
import q.z_2;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * Read only during binding, so rows change only after the adapter is refreshed.
     */
    public boolean inEditMode = false;

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(98));
        addItemProvider(new MusicItemProvider());
    }

    public class MusicItemProvider extends a_2 {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            AudioBean item = (AudioBean) o;
            helper.setText(R.id.tvMusicItemName, item.getName());
            // The date is taken from the file at the item's path. It is formatted as a four-digit
            // year and two-digit month and day.
            helper.setText(R.id.tvMusicItemDate, z_2.a(k_2.o(item.getPath()), "yyyy年MM月dd日"));
            helper.setText(R.id.tvMusicItemSize, h_2.a(item.getSize()));
            // The selection icon shows only in edit mode. INVISIBLE keeps its space so rows do not
            // shift.
            if (inEditMode) {
                helper.getView(R.id.ivMusicItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivMusicItemSel, item.isSelected() ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                helper.getView(R.id.ivMusicItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
