/*
 * Builds FragmentPlayBinding from an inflated layout. Six ids get slots 1 to 6, mapBindings
 * collects them with the root into a 7-slot array, and the private constructor casts each slot to
 * its field's type. The top view is a StkNestedScrollView. With no variables or observed fields,
 * the flag methods only track whether a pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import asdqf.neifwln.sjcka.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    /**
     * The table is static and shared. Every slot value must be below 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.llPlayLocation, 2);
        sViewsWithIds.put(R.id.llPrivacyAlbum, 3);
        sViewsWithIds.put(R.id.ivVideoCompress, 4);
        sViewsWithIds.put(R.id.ivVideoSpeed, 5);
        sViewsWithIds.put(R.id.secondaryContainer, 6);
    }

    public FragmentPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root in slot 0 plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (StkEvent1Container) bindings[1]
                , (StkLinearLayout) bindings[2]
                , (StkLinearLayout) bindings[3]
                , (StkEvent5Container) bindings[6]
                , (ImageView) bindings[5]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Attaches this binding to the root view. The earlier slot 0 cast needs a
        // StkNestedScrollView top view.
        setRootTag(root);
        // Sets bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes happen under this object's lock, matching hasPendingBindings and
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all this pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
