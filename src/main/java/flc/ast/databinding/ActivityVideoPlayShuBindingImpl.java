/*
 * Builds ActivityVideoPlayShuBinding from an inflated layout. Eight ids get slots 1 to 8,
 * mapBindings collects them with the root into a 9-slot array, and the private constructor casts
 * each slot to its field's type. The layout has no variables or observed fields, so the flag
 * methods only track a pending pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import asdqf.neifwln.sjcka.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoPlayShuBindingImpl extends ActivityVideoPlayShuBinding {

    /**
     * This table is static and shared. Each slot value must be below 9, the count passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.ivVideoPlayShuBack, 3);
        sViewsWithIds.put(R.id.tvVideoPlayShuTitle, 4);
        sViewsWithIds.put(R.id.rlVideoPlayShuView, 5);
        sViewsWithIds.put(R.id.vvVideoPlayShu, 6);
        sViewsWithIds.put(R.id.ivVideoPlayShuPlay, 7);
        sViewsWithIds.put(R.id.ivVideoPlayShuScreen, 8);
    }

    public ActivityVideoPlayShuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root in slot 0 plus the eight table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityVideoPlayShuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (StkRelativeLayout) bindings[5]
                , (StkEvent1Container) bindings[1]
                , (StkEvent5Container) bindings[2]
                , (TextView) bindings[4]
                , (VideoView) bindings[6]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after its tag is cleared. The slot 0 cast
        // requires a StkLinearLayout top view.
        setRootTag(root);
        // Sets bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes happen under this object's lock, the same lock the check and the pass use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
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
            // Clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
