/*
 * Builds ActivitySpeedBinding from an inflated layout. The static table gives each layout id a
 * slot, and mapBindings fills a slot array from the root view. The private constructor then casts
 * each slot to its field's type. The layout declares no variables or observed fields, so
 * mDirtyFlags only records whether a binding pass is pending, and executeBindings has no view to
 * update.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import asdqf.neifwln.sjcka.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivitySpeedBindingImpl extends ActivitySpeedBinding {

    /**
     * The table is static, so every instance shares it. Every slot number in it must stay below
     * the array size passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.ivSpeedSave, 3);
        sViewsWithIds.put(R.id.rlSpeedView, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.ivVideoPlay, 6);
        sViewsWithIds.put(R.id.currentTimeText, 7);
        sViewsWithIds.put(R.id.videoSeekBar, 8);
        sViewsWithIds.put(R.id.totalTimeText, 9);
        sViewsWithIds.put(R.id.speedSeekBar, 10);
        sViewsWithIds.put(R.id.ivSpeedStart, 11);
    }

    public ActivitySpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is the root in slot 0 plus the 11 ids in the table, so slots 0 to 11 all
        // fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivitySpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (ImageView) bindings[6]
                , (StkEvent1Container) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (SeekBar) bindings[10]
                , (StkRelativeLayout) bindings[4]
                , (TextView) bindings[9]
                , (SeekBar) bindings[8]
                , (VideoView) bindings[5]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and stores this binding on the root view, so it can
        // be found from that view later. The slot 0 cast before this line requires the layout's
        // top view to be a StkLinearLayout.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag ever set; the code treats any nonzero value as a pending
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings take
            // when they write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set but stores nothing, because this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings stays false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
