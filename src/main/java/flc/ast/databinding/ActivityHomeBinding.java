/*
 * Abstract binding that holds the home layout's four ImageView references, each set once in the
 * constructor. ActivityHomeBindingImpl supplies them from its mapped views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFile;
    @NonNull
    public final ImageView ivMy;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivUrl;

    /**
     * index goes to ViewDataBinding as the local field count, and the subclass passes 0, so no
     * observed fields are tracked.
     */
    public ActivityHomeBinding(Object component, View root, int index, StkFrameLayout fragContent, ImageView ivFile, ImageView ivMy, ImageView ivPlay, ImageView ivUrl) {
        super(component, root, index);
        this.ivFile = ivFile;
        this.ivMy = ivMy;
        this.ivPlay = ivPlay;
        this.ivUrl = ivUrl;
    }
}
