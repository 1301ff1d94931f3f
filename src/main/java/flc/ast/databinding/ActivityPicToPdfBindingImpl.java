/*
 * Connects an inflated layout to the five typed view fields of ActivityPicToPdfBinding by having
 * mapBindings fill an array from the static ID table and casting each slot into the base
 * constructor. No variables are stored and nothing is observed, so the remaining overrides only
 * raise, test and clear mDirtyFlags.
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

public class ActivityPicToPdfBindingImpl extends ActivityPicToPdfBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only container uses the imported library R; the five values are slots 1 to 5, and slot 0
        // takes the root, giving the six slots requested below.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivPicToPdfBack, 2);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvPicToPdfList, 3);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvPicToPdfNoData, 4);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivPicToPdfStart, 5);
    }

    public ActivityPicToPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPicToPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, so bindings[5] precedes bindings[3] and
        // bindings[4]; 0 means no observed fields.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (StkRecycleView) bindings[3]
                , (TextView) bindings[4]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the rebind as pending until executeBindings resets it.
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
        // With nothing observed, no change ever requests a rebind.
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
