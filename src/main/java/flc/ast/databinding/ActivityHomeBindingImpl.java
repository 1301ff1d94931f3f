/*
 * Concrete binding for the home layout. mapBindings walks the root and fills a six-slot array
 * keyed by sViewsWithIds, and the constructor casts those slots into the base fields. The
 * dirty-flag methods mark and clear a pending rebind. There are no variables or observable fields,
 * so executeBindings only clears the flag.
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

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, which is why the
        // count passed to mapBindings is 6.
        sViewsWithIds.put(R.id.fragContent, 1);
        sViewsWithIds.put(R.id.ivPlay, 2);
        sViewsWithIds.put(R.id.ivUrl, 3);
        sViewsWithIds.put(R.id.ivFile, 4);
        sViewsWithIds.put(R.id.ivMy, 5);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ActivityHomeBindingImpl.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slots 4 and 5 are ivFile and ivMy, and slots 2
        // and 3 are ivPlay and ivUrl.
        super(bindingComponent, root, 0, (StkFrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[2], (ImageView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll sets the flags to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
