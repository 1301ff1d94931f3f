/*
 * Builds FragmentFileBinding from an inflated layout. Thirteen ids get slots 1 to 13, mapBindings
 * gathers them with the root into a 14-slot array, and the constructor casts each slot to its
 * field's type. Unlike the activity bindings, this layout's top view is a StkNestedScrollView. The
 * dirty flag only marks a pending pass, because there are no variables or observed fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import asdqf.neifwln.sjcka.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    /**
     * The table is shared by all instances. Slot values must stay under 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.progressLayout, 3);
        sViewsWithIds.put(R.id.percentText, 4);
        sViewsWithIds.put(R.id.sizeText, 5);
        sViewsWithIds.put(R.id.ivConvPdfToPic, 6);
        sViewsWithIds.put(R.id.ivConvPicToPdf, 7);
        sViewsWithIds.put(R.id.ivConvRecord, 8);
        sViewsWithIds.put(R.id.ivFile, 9);
        sViewsWithIds.put(R.id.ivMusic, 10);
        sViewsWithIds.put(R.id.ivPicture, 11);
        sViewsWithIds.put(R.id.ivVideo, 12);
        sViewsWithIds.put(R.id.secondaryContainer, 13);
    }

    public FragmentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is the root in slot 0 plus the 13 table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ProgressBar) bindings[2]
                , (StkLinearLayout) bindings[3]
                , (ImageView) bindings[8]
                , (StkEvent5Container) bindings[13]
                , (TextView) bindings[5]
                , (ImageView) bindings[12]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view. The slot 0 cast before this line requires a
        // StkNestedScrollView top view, so a different top view would throw ClassCastException.
        setRootTag(root);
        // Sets bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes happen under this object's lock so concurrent checks see a consistent flag.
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
        // Accepts any id without storing the value, because no variable fields exist.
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
            // There is nothing to bind, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
