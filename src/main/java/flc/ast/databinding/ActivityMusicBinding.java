/*
 * Holds final, typed references to the music list screen's views, used in place of lookups by id.
 * Being abstract, it is created through a subclass that finds the views in the inflated root and
 * hands them over in constructor parameter order.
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
 * Views of the music list screen, each assigned once in the constructor.
 */
public abstract class ActivityMusicBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivMusicBack;
    @NonNull
    public final ImageView ivMusicMore;
    @NonNull
    public final StkLinearLayout llMusicEdit;
    @NonNull
    public final StkRecycleView rvMusicList;
    @NonNull
    public final TextView tvMusicAllSel;
    @NonNull
    public final TextView tvMusicCancel;
    @NonNull
    public final TextView tvMusicDelete;
    @NonNull
    public final TextView tvMusicNoData;
    @NonNull
    public final TextView tvMusicShare;

    /**
     * The order here must match the subclass call exactly. The five TextViews are interchangeable
     * to the compiler, so a swap could, for example, put the tvMusicShare view into the
     * tvMusicDelete field.
     */
    public ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container event1Container
            , ImageView ivMusicBack
            , ImageView ivMusicMore
            , StkLinearLayout llMusicEdit
            , StkRecycleView rvMusicList
            , TextView tvMusicAllSel
            , TextView tvMusicCancel
            , TextView tvMusicDelete
            , TextView tvMusicNoData
            , TextView tvMusicShare) {
        // Must precede the assignments. Each field is then written exactly once, which final
        // enforces.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivMusicBack = ivMusicBack;
        this.ivMusicMore = ivMusicMore;
        this.llMusicEdit = llMusicEdit;
        this.rvMusicList = rvMusicList;
        this.tvMusicAllSel = tvMusicAllSel;
        this.tvMusicCancel = tvMusicCancel;
        this.tvMusicDelete = tvMusicDelete;
        this.tvMusicNoData = tvMusicNoData;
        this.tvMusicShare = tvMusicShare;
    }

}
