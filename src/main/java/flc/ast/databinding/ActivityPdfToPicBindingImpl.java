/*
 * Connects an inflated layout to the five typed view fields of ActivityPdfToPicBinding:
 * mapBindings collects the views whose IDs are listed in the static table, and the constructor
 * casts the array slots into the base fields. Variables are ignored and no fields are observed, so
 * the other overrides just set, test and clear mDirtyFlags.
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

public class ActivityPdfToPicBindingImpl extends ActivityPdfToPicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are array slots 1 to 5; slot 0 receives the root, a StkLinearLayout, which is why
        // six slots are requested below.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivPdfToPicBack, 2);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvPdfToPicList, 3);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvPdfToPicNoData, 4);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivPdfToPicStart, 5);
    }

    public ActivityPdfToPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPdfToPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: the start image is bindings[5] and the list is
        // bindings[3].
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (StkRecycleView) bindings[3]
                , (TextView) bindings[4]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves one bit set until executeBindings clears it.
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
        // Accepts any variable ID and discards the value.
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
