/*
 * Connects an inflated layout to the ten typed view fields of ActivityMusicBinding by letting
 * mapBindings fill an array from the IDs in the static table and casting each slot into the base
 * constructor's matching parameter. Because variables are dropped and nothing is observed, the
 * remaining overrides manage only the mDirtyFlags value that marks a rebind as pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.R;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityMusicBindingImpl extends ActivityMusicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Apart from container, which comes from the imported library R, every ID is the app's;
        // each value names an array slot, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivMusicBack, 2);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivMusicMore, 3);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvMusicCancel, 4);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvMusicList, 5);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvMusicNoData, 6);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.llMusicBottomView, 7);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvMusicAllSel, 8);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvMusicShare, 9);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvMusicDelete, 10);
    }

    public ActivityMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, one for the root and one for each listed ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the bottom view arrives from bindings[7] and the list from
        // bindings[5], each cast to the base constructor's parameter type.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (StkLinearLayout) bindings[7]
                , (StkRecycleView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Placed after all field assignments so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit, cleared again when executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
