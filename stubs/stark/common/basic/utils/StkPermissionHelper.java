package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the base library's permission helper: checks whether the app holds the asked
 * permissions and answers at once, {@code onGranted()} when it holds all of them, else
 * {@code onDenied(false)}. It shows no dialog and asks the user nothing.
 * {@code stark.permission.ACCESS_AUDIO} and {@code stark.permission.ACCESS_IMAGE_VIDEO} stand for
 * the platform's media-read permissions of the running SDK; any other name is a platform
 * permission as it is.
 */
public class StkPermissionHelper {

    public interface ACallback {
        void onGranted();

        void onDenied(boolean doNotAskAgain);
    }

    private final List<String> permissions = new ArrayList<>();
    private boolean manageStorage;
    private ACallback callback;

    public static StkPermissionHelper permission(String... names) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String name : names) {
            if ("stark.permission.ACCESS_AUDIO".equals(name)) {
                helper.permissions.add(Build.VERSION.SDK_INT >= 33
                        ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(name)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    helper.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    helper.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                helper.permissions.add(name);
            }
        }
        return helper;
    }

    /**
     * All-files access: on 30+ whether the app manages the primary external storage (asked through
     * {@link Environment#isExternalStorageManager(java.io.File)}, the check the no-argument form
     * makes, which fails under Robolectric), read and write storage below.
     */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        StkPermissionHelper helper;
        if (Build.VERSION.SDK_INT >= 30) {
            helper = new StkPermissionHelper();
            helper.manageStorage = true;
        } else {
            helper = permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return helper;
    }

    /** The text a real helper shows before asking; not shown here. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        boolean granted = !manageStorage
                || Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        for (String p : permissions) {
            if (Utils.getApp().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (callback == null) return;
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied(false);
        }
    }
}
