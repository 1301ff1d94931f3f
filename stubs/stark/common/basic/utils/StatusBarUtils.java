package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;

/**
 * Stand-in for the outside library's status bar helper: makes the status bar transparent.
 */
public class StatusBarUtils {

    public static void setStatusBarTranslate(Activity activity, int mode) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
