/*
 * Connects an inflated layout whose root is a StkNestedScrollView to the seven typed view fields
 * of ActivityCompressBinding. mapBindings gathers the views listed in the static table into an
 * array, and the constructor casts each slot into the matching base field. No variables or
 * observed fields exist here, so the remaining methods only raise, test and clear mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.R;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityCompressBindingImpl extends ActivityCompressBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R here is the library's class, so container uses its ID while the others spell out the
        // app's R; values are slots, with slot 0 left for the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivComBack, 2);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.myBanner, 3);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvComValueList, 4);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvComFormatList, 5);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivCompressStart, 6);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.container5, 7);
    }

    public ActivityCompressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityCompressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order, so rvComFormatList takes bindings[5] and
        // rvComValueList takes bindings[4].
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (StkEvent5Container) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (Banner) bindings[3]
                , (StkRecycleView) bindings[5]
                , (StkRecycleView) bindings[4]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the fields are set before the first rebind is requested.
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
            // The initial all-ones value and the 0x1 set by invalidateAll both count as pending.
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
