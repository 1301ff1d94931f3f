/*
 * Builds ActivityVideoPlayHengBinding from an inflated layout. Five ids get slots 1 to 5,
 * mapBindings gathers them with the root into a 6-slot array, and the constructor casts each slot
 * to its field's type. The dirty flag only marks whether a pass is pending, because no variables
 * or observed fields exist.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import asdqf.neifwln.sjcka.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoPlayHengBindingImpl extends ActivityVideoPlayHengBinding {

    /**
     * The table is shared by all instances. Its slot values must stay below the count of 6 used in
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoPlayHengBack, 1);
        sViewsWithIds.put(R.id.rlVideoPlayHengView, 2);
        sViewsWithIds.put(R.id.vvVideoPlayHeng, 3);
        sViewsWithIds.put(R.id.ivVideoPlayHengPlay, 4);
        sViewsWithIds.put(R.id.ivVideoPlayHengScreen, 5);
    }

    public ActivityVideoPlayHengBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the root in slot 0 plus the five ids in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityVideoPlayHengBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (StkRelativeLayout) bindings[2]
                , (VideoView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view. Slot 0 must be a StkLinearLayout for the earlier
        // cast to succeed.
        setRootTag(root);
        // Sets bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked writes keep the flag consistent with hasPendingBindings and executeBindings.
        synchronized (this) {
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag finishes the pass; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
