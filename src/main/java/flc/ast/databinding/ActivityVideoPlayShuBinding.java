/*
 * Holds the views of the portrait player, which include a status bar, a top bar, a title and the
 * video area, in final public fields. ActivityVideoPlayShuBindingImpl looks each view up by layout
 * id and hands it to the constructor, which only stores it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the portrait player.
 */
public abstract class ActivityVideoPlayShuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVideoPlayShuBack;
    @NonNull
    public final ImageView ivVideoPlayShuPlay;
    @NonNull
    public final ImageView ivVideoPlayShuScreen;
    @NonNull
    public final StkRelativeLayout rlVideoPlayShuView;
    /**
     * statusBar and topBar take slots 1 and 2. They are container types, not plain views.
     */
    @NonNull
    public final StkEvent1Container statusBar;
    @NonNull
    public final StkEvent5Container topBar;
    @NonNull
    public final TextView tvVideoPlayShuTitle;
    @NonNull
    public final VideoView vvVideoPlayShu;

    /**
     * Parameter order differs from slot order: the back button is slot 3, the title is slot 4 and
     * the video view is slot 6.
     */
    public ActivityVideoPlayShuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivVideoPlayShuBack
            , ImageView ivVideoPlayShuPlay
            , ImageView ivVideoPlayShuScreen
            , StkRelativeLayout rlVideoPlayShuView
            , StkEvent1Container statusBar
            , StkEvent5Container topBar
            , TextView tvVideoPlayShuTitle
            , VideoView vvVideoPlayShu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoPlayShuBack = ivVideoPlayShuBack;
        this.ivVideoPlayShuPlay = ivVideoPlayShuPlay;
        this.ivVideoPlayShuScreen = ivVideoPlayShuScreen;
        this.rlVideoPlayShuView = rlVideoPlayShuView;
        this.statusBar = statusBar;
        this.topBar = topBar;
        this.tvVideoPlayShuTitle = tvVideoPlayShuTitle;
        this.vvVideoPlayShu = vvVideoPlayShu;
    }

}
