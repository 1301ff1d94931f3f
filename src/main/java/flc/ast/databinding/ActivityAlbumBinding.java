/*
 * Gives the album screen typed references to its views, so the screen's code needs no id lookups.
 * The class is abstract: a subclass finds the views in the inflated layout and passes them to the
 * constructor in parameter order, and the fields cannot be reassigned afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the private album screen, each assigned once in the constructor.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final ImageView ivAlbumBack;
    @NonNull
    public final ImageView ivAlbumMore;
    @NonNull
    public final StkRelativeLayout llAlbumEdit;
    @NonNull
    public final StkRecycleView rvAlbumList;
    @NonNull
    public final TextView tvAlbumAllSel;
    @NonNull
    public final TextView tvAlbumCancel;
    @NonNull
    public final TextView tvAlbumDelete;
    @NonNull
    public final TextView llAlbumEmpty;

    /**
     * Parameter order is the contract with the subclass. Swapping two arguments of the same type,
     * such as the four TextViews, still compiles but binds the wrong view to each field.
     */
    public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container eventContainer
            , ImageView ivAlbumBack
            , ImageView ivAlbumMore
            , StkRelativeLayout llAlbumEdit
            , StkRecycleView rvAlbumList
            , TextView tvAlbumAllSel
            , TextView tvAlbumCancel
            , TextView tvAlbumDelete
            , TextView llAlbumEmpty) {
        // Java requires the ViewDataBinding constructor to run before any field is set. @NonNull
        // on the fields is not checked here, so a null argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer = eventContainer;
        this.ivAlbumBack = ivAlbumBack;
        this.ivAlbumMore = ivAlbumMore;
        this.llAlbumEdit = llAlbumEdit;
        this.rvAlbumList = rvAlbumList;
        this.tvAlbumAllSel = tvAlbumAllSel;
        this.tvAlbumCancel = tvAlbumCancel;
        this.tvAlbumDelete = tvAlbumDelete;
        this.llAlbumEmpty = llAlbumEmpty;
    }

}
