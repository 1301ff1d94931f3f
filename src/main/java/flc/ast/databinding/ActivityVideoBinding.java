/*
 * Holds the views of the video and picture list screen in final public fields, so screen code can
 * use them directly. ActivityVideoBindingImpl looks each view up by layout id and passes it to the
 * constructor, which only stores it.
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
 * Views of the video / picture list screen.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {

    /**
     * Filled from layout id tvVideoAllSel. Other fields also differ from their ids: cancelButton
     * comes from tvVideoCancel, shareButton from tvVideoShare, deleteButton from tvVideoDelete and
     * moreButton from ivVideoMore.
     */
    @NonNull
    public final TextView allSelButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final StkLinearLayout editBar;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ImageView moreButton;
    /**
     * This is the container in slot 1, not the top view that getRoot() returns.
     */
    @NonNull
    public final StkEvent1Container rootView;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final StkRecycleView videoList;

    /**
     * Views arrive in this parameter order, not in their Impl slot order. For example, the first
     * argument is slot 9 and the second is slot 2.
     */
    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView allSelButton
            , ImageView backButton
            , TextView cancelButton
            , TextView deleteButton
            , StkLinearLayout editBar
            , TextView emptyView
            , ImageView moreButton
            , StkEvent1Container rootView
            , TextView shareButton
            , TextView titleText
            , StkRecycleView videoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allSelButton = allSelButton;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.editBar = editBar;
        this.emptyView = emptyView;
        this.moreButton = moreButton;
        this.rootView = rootView;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.videoList = videoList;
    }

}
