package com.valtaza.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture selector's loader: reads the device's pictures or videos from the media
 * store through the context's ContentResolver.
 */
public class MediaLoadUtil {

    /**
     * @param type 1 pictures, 2 videos; any other value gives an empty list
     * @return the items, newest first
     */
    public static List<SelectMediaEntity> loadMedia(Context ctx, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        Uri base;
        if (type == 1) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (type == 2) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            return list;
        }
        String[] projection = {"_id", "_data", "_display_name", "_size", "duration"};
        Cursor c = ctx.getContentResolver().query(base, projection, null, null, "date_modified DESC");
        if (c == null) return list;
        try {
            while (c.moveToNext()) {
                long id = c.getLong(0);
                list.add(new SelectMediaEntity(c.getString(1), ContentUris.withAppendedId(base, id).toString(),
                        c.getString(2), c.getLong(3), c.getLong(4)));
            }
        } finally {
            c.close();
        }
        return list;
    }
}
