/*
 * Holds final, typed references to the document list screen's views, so the screen reads them as
 * fields instead of searching the view tree. A subclass constructs it after locating each view in
 * the inflated layout, passing the views in the constructor's parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the document list screen, each assigned once in the constructor.
 */
public abstract class ActivityDocumentBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivDocBack;
    @NonNull
    public final ImageView ivDocMore;
    @NonNull
    public final StkLinearLayout llDocEdit;
    @NonNull
    public final StkRecycleView rvDocList;
    @NonNull
    public final TextView tvDocAllSel;
    @NonNull
    public final TextView tvDocCancel;
    @NonNull
    public final TextView tvDocDelete;
    @NonNull
    public final TextView tvDocNoData;
    @NonNull
    public final TextView tvDocShare;

    public ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container event1Container
            , ImageView ivDocBack
            , ImageView ivDocMore
            , StkLinearLayout llDocEdit
            , StkRecycleView rvDocList
            , TextView tvDocAllSel
            , TextView tvDocCancel
            , TextView tvDocDelete
            , TextView tvDocNoData
            , TextView tvDocShare) {
        // Runs first, as Java requires, so ViewDataBinding holds the root and its listener slots
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivDocBack = ivDocBack;
        this.ivDocMore = ivDocMore;
        this.llDocEdit = llDocEdit;
        this.rvDocList = rvDocList;
        this.tvDocAllSel = tvDocAllSel;
        this.tvDocCancel = tvDocCancel;
        this.tvDocDelete = tvDocDelete;
        this.tvDocNoData = tvDocNoData;
        this.tvDocShare = tvDocShare;
    }

}
