/*
 * Gives the video picker screen typed, final references to its seven views, including two event
 * containers, the list and the ivSelVideoStart image, so its code uses fields rather than id
 * lookups. A subclass builds it, locating each view in the inflated layout and passing it in the
 * constructor's parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the video picker screen.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivSelVideoBack;
    @NonNull
    public final ImageView ivSelVideoStart;
    @NonNull
    public final StkRecycleView rvSelVideoList;
    @NonNull
    public final TextView selVideoNoData;
    @NonNull
    public final TextView tvSelVideoTip;

    /**
     * Parameters of the same type, such as the two ImageViews or the two TextViews, can be swapped
     * without a compile error, so the order must match the caller exactly.
     */
    public ActivitySelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container event1Container
            , StkEvent5Container event5Container
            , ImageView ivSelVideoBack
            , ImageView ivSelVideoStart
            , StkRecycleView rvSelVideoList
            , TextView selVideoNoData
            , TextView tvSelVideoTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivSelVideoBack = ivSelVideoBack;
        this.ivSelVideoStart = ivSelVideoStart;
        this.rvSelVideoList = rvSelVideoList;
        this.selVideoNoData = selVideoNoData;
        this.tvSelVideoTip = tvSelVideoTip;
    }

}
