/*
 * Holds the views of the file tab in final public fields: category buttons, conversion buttons, a
 * progress bar with percent and size text, and two containers. FragmentFileBindingImpl finds each
 * view by layout id and passes it in. The constructor only stores the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Views of the file tab.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container contentContainer;
    /**
     * Filled from id ivFile. musicButton, pictureButton and videoButton likewise come from
     * ivMusic, ivPicture and ivVideo.
     */
    @NonNull
    public final ImageView fileButton;
    @NonNull
    public final ImageView musicButton;
    /**
     * Filled from ivConvPdfToPic. picToPdfButton and recordButton come from ivConvPicToPdf and
     * ivConvRecord.
     */
    @NonNull
    public final ImageView pdfToPicButton;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ImageView picToPdfButton;
    @NonNull
    public final ImageView pictureButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final StkLinearLayout progressLayout;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final StkEvent5Container secondaryContainer;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView videoButton;

    /**
     * The 13 views are taken in alphabetical field order. For example, the first argument is slot
     * 1 and the second is slot 9, so callers must follow this order and not the slot numbers.
     */
    public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container contentContainer
            , ImageView fileButton
            , ImageView musicButton
            , ImageView pdfToPicButton
            , TextView percentText
            , ImageView picToPdfButton
            , ImageView pictureButton
            , ProgressBar progressBar
            , StkLinearLayout progressLayout
            , ImageView recordButton
            , StkEvent5Container secondaryContainer
            , TextView sizeText
            , ImageView videoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.fileButton = fileButton;
        this.musicButton = musicButton;
        this.pdfToPicButton = pdfToPicButton;
        this.percentText = percentText;
        this.picToPdfButton = picToPdfButton;
        this.pictureButton = pictureButton;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recordButton = recordButton;
        this.secondaryContainer = secondaryContainer;
        this.sizeText = sizeText;
        this.videoButton = videoButton;
    }

}
