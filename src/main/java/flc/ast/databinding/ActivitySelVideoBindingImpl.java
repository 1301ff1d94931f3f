/*
 * Builds the video picker binding from an inflated root whose top view is a StkLinearLayout. The
 * public constructor lets mapBindings collect the seven views with ids into an eight-slot array.
 * The private constructor reorders them into the parent's parameters, ties the binding to the root
 * and marks it dirty. No variables or expressions are bound, so the flag cycle never updates a
 * view.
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

import asdqf.neifwln.sjcka.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelVideoBindingImpl extends ActivitySelVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivSelVideoBack, 2);
        sViewsWithIds.put(R.id.tvSelVideoTip, 3);
        sViewsWithIds.put(R.id.rvSelVideoList, 4);
        sViewsWithIds.put(R.id.selVideoNoData, 5);
        sViewsWithIds.put(R.id.ivSelVideoStart, 6);
        sViewsWithIds.put(R.id.event5Container, 7);
    }

    public ActivitySelVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 plus slots 1 to 7. Adding a view to sViewsWithIds means raising
        // this count to one more than the new highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * A trace of the reordering: event5Container is the parent's second view parameter but sits in
     * slot 7, and tvSelVideoTip is the last parameter but sits in slot 3. Passing bindings in slot
     * order would instead cast bindings[2], an ImageView, to StkEvent5Container and fail.
     */
    private ActivitySelVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (StkEvent5Container) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (StkRecycleView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays set from construction until the scheduled executeBindings clears it,
            // so this returns true during that window.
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
