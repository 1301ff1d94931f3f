/*
 * Holds the views of the speed-change screen in typed, final public fields, so screen code can
 * reach each view directly instead of searching the view tree. ActivitySpeedBindingImpl finds each
 * view by its layout id and passes it to the constructor. The constructor only stores the views.
 * Nothing in this class binds data or changes a view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the speed change screen.
 */
public abstract class ActivitySpeedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final ImageView playImage;
    /**
     * This is the container with id rootView in slot 1, inside the layout's top view. It is a
     * different view from the one getRoot() returns.
     */
    @NonNull
    public final StkEvent1Container rootView;
    /**
     * Filled from the view with layout id ivSpeedSave. In the same way, speedButton comes from
     * ivSpeedStart, playImage from ivVideoPlay and speedView from rlSpeedView.
     */
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final ImageView speedButton;
    @NonNull
    public final SeekBar speedSeekBar;
    @NonNull
    public final StkRelativeLayout speedView;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final SeekBar videoSeekBar;
    @NonNull
    public final VideoView videoView;

    /**
     * The parameter order decides which view lands in which field. The Impl passes views in this
     * order, so changing it would silently swap views of the same type.
     */
    public ActivitySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , TextView currentTimeText
            , ImageView playImage
            , StkEvent1Container rootView
            , ImageView saveButton
            , ImageView speedButton
            , SeekBar speedSeekBar
            , StkRelativeLayout speedView
            , TextView totalTimeText
            , SeekBar videoSeekBar
            , VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.currentTimeText = currentTimeText;
        this.playImage = playImage;
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.speedButton = speedButton;
        this.speedSeekBar = speedSeekBar;
        this.speedView = speedView;
        this.totalTimeText = totalTimeText;
        this.videoSeekBar = videoSeekBar;
        this.videoView = videoView;
    }

}
