/*
 * Shows the getUrlStr text of each MyUrlBean as one item_url row. The provider answers to view
 * type 1 and sets only that text, with no edit mode or selection state. A StkSingleSpanProvider is
 * registered first, alongside it.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import asdqf.neifwln.sjcka.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyUrlBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class UrlAdapter extends StkProviderMultiAdapter<MyUrlBean> {
    public UrlAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(25));
        addItemProvider(new UrlItemProvider());
    }

    public class UrlItemProvider extends BaseItemProvider<MyUrlBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_url;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyUrlBean item) {
            // Each bind overwrites the row's text, so recycled rows never keep a previous URL.
            helper.setText(R.id.tvUrlItemText, item.getUrlStr());
        }
    }
}
