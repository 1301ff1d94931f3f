/*
 * Holds final, typed references to the conversion record screen's views, so its code reaches them
 * without findViewById. Being abstract, it is built by a subclass that locates the views in the
 * inflated root and passes them in this constructor's parameter order. ViewDataBinding receives
 * the root and the local field count first.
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
 * Views of the conversion record screen, each assigned once in the constructor.
 */
public abstract class ActivityConvRecordBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivConvRecordBack;
    @NonNull
    public final ImageView ivConvRecordMore;
    @NonNull
    public final StkLinearLayout llConvRecordBottom;
    @NonNull
    public final StkRecycleView rvConvRecordList;
    @NonNull
    public final TextView tvConvRecordAllSel;
    @NonNull
    public final TextView tvConvRecordCancel;
    @NonNull
    public final TextView tvConvRecordDelete;
    @NonNull
    public final TextView tvConvRecordNoData;
    @NonNull
    public final TextView tvConvRecordShare;

    /**
     * Five TextView parameters sit side by side, from tvConvRecordAllSel to tvConvRecordShare. A
     * caller that swaps two of them still compiles but binds the wrong view to each field.
     */
    public ActivityConvRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container container
            , ImageView ivConvRecordBack
            , ImageView ivConvRecordMore
            , StkLinearLayout llConvRecordBottom
            , StkRecycleView rvConvRecordList
            , TextView tvConvRecordAllSel
            , TextView tvConvRecordCancel
            , TextView tvConvRecordDelete
            , TextView tvConvRecordNoData
            , TextView tvConvRecordShare) {
        // super must come first in Java. _localFieldCount tells ViewDataBinding how many observed
        // fields this binding keeps listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivConvRecordBack = ivConvRecordBack;
        this.ivConvRecordMore = ivConvRecordMore;
        this.llConvRecordBottom = llConvRecordBottom;
        this.rvConvRecordList = rvConvRecordList;
        this.tvConvRecordAllSel = tvConvRecordAllSel;
        this.tvConvRecordCancel = tvConvRecordCancel;
        this.tvConvRecordDelete = tvConvRecordDelete;
        this.tvConvRecordNoData = tvConvRecordNoData;
        this.tvConvRecordShare = tvConvRecordShare;
    }

}
