/*
 * Exposes the URL player screen's only bound view, the GSY video player, as a final typed field
 * that a subclass sets once through this constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Views of the URL player screen.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }

}
