package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Stand-in for the outside library's file helper.
 */
public class FileUtil {

    /**
     * @return a new file path in the folder (made if missing) under the app's files root, named
     * by the time, with the suffix (".png")
     */
    public static String generateFilePath(String folder, String suffix) {
        File dir = new File(PathUtils.getFilesPathExternalFirst() + folder);
        dir.mkdirs();
        long name = System.currentTimeMillis();
        File file = new File(dir, name + suffix);
        while (file.exists()) {
            file = new File(dir, ++name + suffix);
        }
        return file.getPath();
    }
}
