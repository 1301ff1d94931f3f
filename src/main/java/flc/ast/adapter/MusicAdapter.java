/*
 * Lists audio files, given as AudioBean, in item_music rows with a name, last-modified date, size
 * and a selection mark shown only in edit mode. It follows DocAdapter's row logic for a different
 * bean type, registering a StkSingleSpanProvider beside a provider for view type 1.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * Not observed; rows already bound do not change until the list is refreshed.
     */
    public boolean inEditMode = false;

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(98));
        addItemProvider(new MusicItemProvider());
    }

    public class MusicItemProvider extends BaseItemProvider<AudioBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvMusicItemName, item.getName());
            // The date comes from the file on disk at each bind, not from the bean, and is
            // formatted as year, month and day.
            helper.setText(R.id.tvMusicItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日"));
            // Size text is scaled to the fitting unit; for example, three megabytes' worth of
            // bytes shows in MB.
            helper.setText(R.id.tvMusicItemSize, ConvertUtils.byte2FitMemorySize(item.getSize()));
            // Edit mode shows xz1 for selected items and wxz1 otherwise; outside it the mark stays
            // INVISIBLE, so its space is kept.
            if (inEditMode) {
                helper.getView(R.id.ivMusicItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivMusicItemSel, item.isSelected() ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                helper.getView(R.id.ivMusicItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
