/*
 * Connects an inflated layout to the ten typed view fields of ActivityDocumentBinding: mapBindings
 * collects the views whose IDs are in the static table, then the private constructor casts those
 * array slots into the base fields. Variables are ignored and no fields are observed, so the other
 * overrides only raise, report and clear mDirtyFlags.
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

public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // container's ID is from the imported library R, the rest from the app's; values are slots
        // from 1 upward, since slot 0 holds the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivDocBack, 2);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivDocMore, 3);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvDocCancel, 4);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvDocList, 5);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvDocNoData, 6);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.llDocBottomView, 7);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvDocAllSel, 8);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvDocShare, 9);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvDocDelete, 10);
    }

    public ActivityDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests eleven slots: the root plus ten mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; casts follow parameter order, so after the bottom view in slot
        // 7 come slots 5, 8, 4, 10, 6 and 9.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (StkLinearLayout) bindings[7]
                , (StkRecycleView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, replacing the tag cleared above.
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
            // Nonzero covers both the initial all-ones value and the 0x1 from invalidateAll.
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
            // No expressions exist, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
