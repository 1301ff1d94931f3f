/*
 * Exposes the settings screen's back and switch images as final typed fields. A subclass sets them
 * once through the constructor, back image first, after passing the root to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSettingsBack;
    @NonNull
    public final ImageView ivSettingsSwitch;

    public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivSettingsBack
            , ImageView ivSettingsSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSettingsBack = ivSettingsBack;
        this.ivSettingsSwitch = ivSettingsSwitch;
    }

}
