package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

/**
 * Stand-in for the outside library's storage helper.
 */
public class StorageUtil {

    /**
     * @return the figures of the internal storage (the data partition)
     */
    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
