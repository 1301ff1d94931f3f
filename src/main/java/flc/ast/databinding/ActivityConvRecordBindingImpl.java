/*
 * Connects an inflated layout to the ten typed view fields of ActivityConvRecordBinding:
 * mapBindings gathers the views named in the static table, and the constructor casts each array
 * slot into the base field in parameter order. Variables are ignored and no fields are observed,
 * so invalidateAll, hasPendingBindings and executeBindings just set, test and clear mDirtyFlags.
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

public class ActivityConvRecordBindingImpl extends ActivityConvRecordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only container uses the imported library R; each value is a slot index, starting at 1
        // because slot 0 receives the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivConvRecordBack, 2);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivConvRecordMore, 3);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvConvRecordCancel, 4);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvConvRecordList, 5);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvConvRecordNoData, 6);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.llConvRecordBottomView, 7);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvConvRecordAllSel, 8);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvConvRecordShare, 9);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvConvRecordDelete, 10);
    }

    public ActivityConvRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root and the ten IDs listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityConvRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the bottom view is bindings[7] and the last three
        // text views come from slots 10, 6 and 9.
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
        // Requests the first rebind only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with a single bit, then asks the framework to schedule
            // executeBindings.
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
        // Reports success for every ID without keeping the value.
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
