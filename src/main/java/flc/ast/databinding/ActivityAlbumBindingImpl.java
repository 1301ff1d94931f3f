/*
 * Connects an inflated layout to the typed view fields of ActivityAlbumBinding: mapBindings
 * collects the views listed in the static ID table into an array, and the constructor casts its
 * slots into the base fields. With no variables or observable fields involved, the other methods
 * only set, test and clear mDirtyFlags.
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
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Values are array slots; slot 0 holds the root, so nine IDs need the ten slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlbumBack, 1);
        sViewsWithIds.put(R.id.ivAlbumMore, 2);
        sViewsWithIds.put(R.id.tvAlbumCancel, 3);
        sViewsWithIds.put(stark.common.basic.R.id.container, 4);
        sViewsWithIds.put(R.id.rvAlbumList, 5);
        sViewsWithIds.put(R.id.tvAlbumNoVideo, 6);
        sViewsWithIds.put(R.id.llAlbumBottomView, 7);
        sViewsWithIds.put(R.id.tvAlbumAllSel, 8);
        sViewsWithIds.put(R.id.tvAlbumDelete, 9);
    }

    public ActivityAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, so bindings[4]
        // comes first; 0 means no observed fields.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (StkRelativeLayout) bindings[7]
                , (StkRecycleView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, replacing the tag cleared above, so it can be
        // found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit replaces any state; the rebind that requestRebind schedules resets it to
            // zero in executeBindings.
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
        // Accepts any variable ID without storing the value.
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
