/*
 * Builds ActivityVideoBinding from an inflated layout. The static table gives each id a slot, and
 * mapBindings collects the matching views from the root into a 12-slot array. The private
 * constructor casts each slot to its field's type. With no variables or observed fields, the
 * remaining methods only set, test and clear a single pending-pass flag.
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
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    /**
     * This table is shared by all instances. Each slot value must be smaller than the count passed
     * to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.ivVideoMore, 4);
        sViewsWithIds.put(R.id.tvVideoCancel, 5);
        sViewsWithIds.put(R.id.videoList, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.editBar, 8);
        sViewsWithIds.put(R.id.tvVideoAllSel, 9);
        sViewsWithIds.put(R.id.tvVideoShare, 10);
        sViewsWithIds.put(R.id.tvVideoDelete, 11);
    }

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers the root in slot 0 plus the 11 table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (StkLinearLayout) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[4]
                , (StkEvent1Container) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (StkRecycleView) bindings[6]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's tag is cleared. The earlier cast
        // needs the top view to be a StkLinearLayout.
        setRootTag(root);
        // Sets bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes happen under this object's lock so that a check from another thread sees a
            // consistent value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps no value, because the binding has no variables.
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
            // There are no bound expressions, so resetting the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
