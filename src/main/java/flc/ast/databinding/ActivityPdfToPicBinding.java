/*
 * Declares the five final view references of a layout binding. A concrete subclass finds the views
 * and passes them to this constructor, which hands the component, root and observed-field count to
 * ViewDataBinding before storing each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPdfToPicBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivPdfToPicBack;
    @NonNull
    public final ImageView ivPdfToPicStart;
    @NonNull
    public final StkRecycleView rvPdfToPicList;
    @NonNull
    public final TextView tvPdfToPicNoData;

    public ActivityPdfToPicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container container, ImageView ivPdfToPicBack, ImageView ivPdfToPicStart
            , StkRecycleView rvPdfToPicList, TextView tvPdfToPicNoData) {
        // Runs before the assignments as Java requires; the count sizes the superclass's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPdfToPicBack = ivPdfToPicBack;
        this.ivPdfToPicStart = ivPdfToPicStart;
        this.rvPdfToPicList = rvPdfToPicList;
        this.tvPdfToPicNoData = tvPdfToPicNoData;
    }

}
