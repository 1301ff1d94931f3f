package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Stand-in for the outside library's private-to-public file helper.
 */
public class FileP2pUtil {

    /**
     * Copies a video from the app's own storage into the public Movies folder, under its name.
     */
    public static void copyPrivateVideoToPublic(Context context, String path) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        FileUtils.copy(path, new File(dir, new File(path).getName()).getPath());
    }
}
