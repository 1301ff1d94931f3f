/*
 * Declares the five final view references of a layout binding: two ImageViews, a list, a TextView
 * and a container. A concrete subclass supplies the located views, and this constructor passes the
 * component, root and observed-field count to ViewDataBinding before storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPicToPdfBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivPicToPdfBack;
    @NonNull
    public final ImageView ivPicToPdfStart;
    @NonNull
    public final StkRecycleView rvPicToPdfList;
    @NonNull
    public final TextView tvPicToPdfNoData;

    public ActivityPicToPdfBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container container, ImageView ivPicToPdfBack, ImageView ivPicToPdfStart
            , StkRecycleView rvPicToPdfList, TextView tvPicToPdfNoData) {
        // Java requires this call first; the count sets how many observed fields the superclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPicToPdfBack = ivPicToPdfBack;
        this.ivPicToPdfStart = ivPicToPdfStart;
        this.rvPicToPdfList = rvPicToPdfList;
        this.tvPicToPdfNoData = tvPicToPdfNoData;
    }

}
