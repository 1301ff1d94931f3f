/*
 * Holds the five views of the landscape player in final public fields.
 * ActivityVideoPlayHengBindingImpl finds them by layout id and passes them in. Each field carries
 * the same name as its layout id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the landscape player.
 */
public abstract class ActivityVideoPlayHengBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVideoPlayHengBack;
    @NonNull
    public final ImageView ivVideoPlayHengPlay;
    @NonNull
    public final ImageView ivVideoPlayHengScreen;
    @NonNull
    public final StkRelativeLayout rlVideoPlayHengView;
    @NonNull
    public final VideoView vvVideoPlayHeng;

    /**
     * The Impl fills these parameters from slots 1, 4, 5, 2 and 3, in that order. Reordering
     * parameters of the same type would swap views without any error.
     */
    public ActivityVideoPlayHengBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivVideoPlayHengBack
            , ImageView ivVideoPlayHengPlay
            , ImageView ivVideoPlayHengScreen
            , StkRelativeLayout rlVideoPlayHengView
            , VideoView vvVideoPlayHeng) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoPlayHengBack = ivVideoPlayHengBack;
        this.ivVideoPlayHengPlay = ivVideoPlayHengPlay;
        this.ivVideoPlayHengScreen = ivVideoPlayHengScreen;
        this.rlVideoPlayHengView = rlVideoPlayHengView;
        this.vvVideoPlayHeng = vvVideoPlayHeng;
    }

}
