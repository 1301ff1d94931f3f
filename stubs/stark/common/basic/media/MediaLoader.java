package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * Stand-in for the base library's media loader: lists documents and audio files from the media
 * store through the app's ContentResolver, newest first.
 */
public class MediaLoader {

    private static final String[] PROJECTION = {"_id", "_display_name", "_data", "_size"};

    /**
     * @param types entries of the form {@code application/EXT}; a file is listed when its name
     *              ends in {@code .EXT}, in any case
     */
    public static List<MediaInfo> loadDoc(List<String> types) {
        List<MediaInfo> list = new ArrayList<>();
        if (types == null || types.isEmpty()) return list;
        StringBuilder selection = new StringBuilder();
        String[] args = new String[types.size()];
        for (int i = 0; i < args.length; i++) {
            String type = types.get(i);
            if (i > 0) selection.append(" OR ");
            // SQLite's LIKE ignores the case of ASCII letters.
            selection.append("_display_name LIKE ?");
            args[i] = "%." + type.substring(type.lastIndexOf('/') + 1);
        }
        Uri base = MediaStore.Files.getContentUri("external");
        Cursor c = Utils.getApp().getContentResolver().query(base, PROJECTION, selection.toString(), args,
                "date_modified DESC");
        if (c == null) return list;
        try {
            while (c.moveToNext()) {
                list.add(new MediaInfo(c.getString(1), c.getString(2),
                        ContentUris.withAppendedId(base, c.getLong(0)).toString(), c.getLong(3)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        Uri base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor c = Utils.getApp().getContentResolver().query(base, PROJECTION, null, null, "date_modified DESC");
        if (c == null) return list;
        try {
            while (c.moveToNext()) {
                list.add(new AudioBean(c.getString(1), c.getString(2),
                        ContentUris.withAppendedId(base, c.getLong(0)).toString(), c.getLong(3)));
            }
        } finally {
            c.close();
        }
        return list;
    }
}
