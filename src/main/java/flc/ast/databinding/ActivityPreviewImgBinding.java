/*
 * Exposes the image preview screen's zoomable image view and back image as final typed fields. A
 * subclass locates both in the inflated layout and passes them in this order, after
 * ViewDataBinding receives the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Views of the image preview screen, each assigned once in the constructor.
 */
public abstract class ActivityPreviewImgBinding extends ViewDataBinding {

    @NonNull
    public final ImageViewTouch ivPreviewImg;
    @NonNull
    public final ImageView ivPreviewImgBack;

    public ActivityPreviewImgBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageViewTouch ivPreviewImg
            , ImageView ivPreviewImgBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreviewImg = ivPreviewImg;
        this.ivPreviewImgBack = ivPreviewImgBack;
    }

}
