package util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files of the conversion record folder, leaving out folders.
 */
public class RecordFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
