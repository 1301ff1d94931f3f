/*
 * Declares the seven final view references of a layout binding, including a Banner and two
 * StkRecycleView lists. A concrete subclass locates the views and passes them to this constructor,
 * which first initialises ViewDataBinding with the component, root and observed-field count, then
 * stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityCompressBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkEvent5Container container5;
    @NonNull
    public final ImageView ivComBack;
    @NonNull
    public final ImageView ivCompressStart;
    @NonNull
    public final Banner myBanner;
    @NonNull
    public final StkRecycleView rvComFormatList;
    @NonNull
    public final StkRecycleView rvComValueList;

    public ActivityCompressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container container, StkEvent5Container container5, ImageView ivComBack
            , ImageView ivCompressStart, Banner myBanner, StkRecycleView rvComFormatList
            , StkRecycleView rvComValueList) {
        // Must come first in the constructor; the count sizes the superclass's array of field
        // observers.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so it can be assigned only here.
        this.container = container;
        this.container5 = container5;
        this.ivComBack = ivComBack;
        this.ivCompressStart = ivCompressStart;
        this.myBanner = myBanner;
        this.rvComFormatList = rvComFormatList;
        this.rvComValueList = rvComValueList;
    }

}
