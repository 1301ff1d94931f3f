/*
 * Exposes the PDF preview screen's ViewPager and back image as final typed fields, filled once by
 * a subclass constructor in parameter order, so a caller must pass the pager before the image.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the PDF preview screen.
 */
public abstract class ActivityPreviewPdfBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pdfViewPager;
    @NonNull
    public final ImageView previewBackButton;

    public ActivityPreviewPdfBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager pdfViewPager
            , ImageView previewBackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfViewPager = pdfViewPager;
        this.previewBackButton = previewBackButton;
    }

}
