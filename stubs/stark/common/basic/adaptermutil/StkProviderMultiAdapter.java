package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the outside library's multi-provider adapter: every data row is drawn by the
 * provider of view type 1, the one each adapter of the app adds for its items.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public static final int ITEM_TYPE = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return ITEM_TYPE;
    }

    /**
     * @return the data rows
     */
    public List<T> getValidData() {
        return getData();
    }
}
