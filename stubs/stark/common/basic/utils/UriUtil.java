package stark.common.basic.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Stand-in for the base library's Uri helper: the media store's content Uri of a file when the
 * store lists it, else utilcodex's file-provider content Uri.
 */
public class UriUtil {

    public static Uri path2Uri(Context context, String path) {
        File file = new File(path);
        Uri files = MediaStore.Files.getContentUri("external");
        Cursor c = context.getContentResolver().query(files, new String[]{"_id", "media_type"}, "_data = ?",
                new String[]{file.getAbsolutePath()}, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    Uri base;
                    switch (c.getInt(1)) {
                        case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                            base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                        default:
                            base = files;
                    }
                    return ContentUris.withAppendedId(base, c.getLong(0));
                }
            } finally {
                c.close();
            }
        }
        return UriUtils.file2Uri(file);
    }
}
