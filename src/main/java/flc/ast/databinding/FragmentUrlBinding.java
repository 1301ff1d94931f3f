/*
 * Holds the seven views of the URL tab in final public fields: two containers, a text input, two
 * icons, a list and a message text. The constructor only stores the views it is handed, so the
 * subclass that finds them in the layout decides which view each field holds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the URL tab: leftIcon clears the history, rightIcon plays the URL typed in urlInput.
 */
public abstract class FragmentUrlBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container contentContainer;
    @NonNull
    public final StkEvent5Container secondaryContainer;
    @NonNull
    public final EditText urlInput;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final StkRecycleView urlList;
    @NonNull
    public final TextView messageText;

    /**
     * The first three arguments go straight to ViewDataBinding. The remaining ones are stored in
     * parameter order, so callers must pass the views in exactly this order.
     */
    public FragmentUrlBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container contentContainer
            , StkEvent5Container secondaryContainer
            , EditText urlInput
            , ImageView leftIcon
            , ImageView rightIcon
            , StkRecycleView urlList
            , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.secondaryContainer = secondaryContainer;
        this.urlInput = urlInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.urlList = urlList;
        this.messageText = messageText;
    }

}
