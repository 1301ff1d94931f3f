/*
 * Wires a layout whose root is a nested scroll view to seven child views found by id. A static
 * id-to-slot table feeds mapBindings, and the private constructor casts each slot into the
 * parent's typed fields. One dirty-flag word tracks pending work; since no variables or observable
 * fields are bound, rebinding only resets that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stark.common.basic.R;

public class FragmentUrlBindingImpl extends FragmentUrlBinding {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, which is
     * found without an id, so this table fills slots 1 to 7.
     */
    @Nullable
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.etUrlText, 2);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivUrlStart, 3);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.rvUrlList, 4);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.tvUrlNoRecord, 5);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.ivUrlClear, 6);
        sViewsWithIds.put(asdqf.neifwln.sjcka.R.id.container5, 7);
    }

    public FragmentUrlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentUrlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        // Tagging the root and then invalidating marks the binding dirty, so the first frame runs
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is in use, so 0x1 means everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored and any id reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from variables, so executing only clears the flags; after that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
