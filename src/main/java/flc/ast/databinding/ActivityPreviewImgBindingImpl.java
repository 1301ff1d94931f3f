/*
 * Connects an inflated layout to the two typed view fields of ActivityPreviewImgBinding, an
 * ImageView and an ImageViewTouch, by casting slots from the array that mapBindings fills using
 * the static ID table. Nothing is bound or observed, so the remaining overrides only manage
 * mDirtyFlags.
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

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPreviewImgBindingImpl extends ActivityPreviewImgBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both IDs come from the app's R imported above; slots 1 and 2, plus slot 0 for the root,
        // give the three slots requested below.
        sViewsWithIds.put(R.id.ivPreviewImgBack, 1);
        sViewsWithIds.put(R.id.imageViewTouch, 2);
    }

    public ActivityPreviewImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityPreviewImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageViewTouch in slot 2 is passed before the ImageView in slot 1, following the
        // base constructor's order.
        super(bindingComponent, root, 0
                , (ImageViewTouch) bindings[2]
                , (ImageView) bindings[1]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root, replacing the tag cleared just above.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
