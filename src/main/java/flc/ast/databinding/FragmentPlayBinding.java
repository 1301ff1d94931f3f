/*
 * Holds the views of the play tab in final public fields: two image buttons, two linear layouts
 * and two containers. FragmentPlayBindingImpl finds them by layout id and passes them to the
 * constructor, which only stores them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Views of the play tab.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView compressButton;
    @NonNull
    public final StkEvent1Container contentContainer;
    /**
     * Filled from id llPlayLocation, and privacyAlbumLayout from llPrivacyAlbum. compressButton
     * and speedButton come from ivVideoCompress and ivVideoSpeed.
     */
    @NonNull
    public final StkLinearLayout locationLayout;
    @NonNull
    public final StkLinearLayout privacyAlbumLayout;
    @NonNull
    public final StkEvent5Container secondaryContainer;
    @NonNull
    public final ImageView speedButton;

    /**
     * The Impl fills these parameters from slots 4, 1, 2, 3, 6 and 5, in that order.
     */
    public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView compressButton
            , StkEvent1Container contentContainer
            , StkLinearLayout locationLayout
            , StkLinearLayout privacyAlbumLayout
            , StkEvent5Container secondaryContainer
            , ImageView speedButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compressButton = compressButton;
        this.contentContainer = contentContainer;
        this.locationLayout = locationLayout;
        this.privacyAlbumLayout = privacyAlbumLayout;
        this.secondaryContainer = secondaryContainer;
        this.speedButton = speedButton;
    }

}
