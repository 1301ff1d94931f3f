/*
 * Unlike the platform's media store, which keeps a lasting database filled by its scanner, this
 * stub builds a throwaway table from a fresh walk of storage for each query, and supports reading,
 * typing and deleting single items but not inserting or updating them.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stark.common.basic.utils.MediaUtil;

/**
 * Stand-in for the host's media store (Robolectric has none). Tests register it with
 * {@code Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY)}.
 * It serves the external images, video, audio and files collections and their {@code /<id>}
 * items: the files under {@link Environment#getExternalStorageDirectory()} (apart from the apps'
 * private Android/data and Android/obb, which the platform does not index either), indexed on
 * every query. A query loads the index into an in-memory SQLite table and runs the caller's
 * projection, selection, arguments and sort order on it. An id stays the same for a path for as
 * long as the provider lives.
 */
public class MediaStoreStandIn extends ContentProvider {

    /** Collections have odd codes, their items the even code after them. */
    private static final int IMAGES = 1, IMAGE_ID = 2, VIDEO = 3, VIDEO_ID = 4, AUDIO = 5, AUDIO_ID = 6,
            FILES = 7, FILE_ID = 8;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media", IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media/#", IMAGE_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/video/media", VIDEO);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/video/media/#", VIDEO_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media", AUDIO);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media/#", AUDIO_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/file", FILES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/file/#", FILE_ID);
    }

    private static final String CREATE = "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT,"
            + " _display_name TEXT, title TEXT, mime_type TEXT, _size INTEGER, date_modified INTEGER,"
            + " duration INTEGER, media_type INTEGER)";

    /** path -> id, kept for the provider's life so an item keeps its Uri across queries. */
    private final Map<String, Long> ids = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) return null;
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        int mediaType = mediaTypeOf(match);
        if (mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) {
            where.add("media_type = ?");
            args.add(String.valueOf(mediaType));
        }
        if (match % 2 == 0) {
            where.add("_id = ?");
            args.add(String.valueOf(ContentUris.parseId(uri)));
        }
        if (selection != null && !selection.isEmpty()) {
            where.add("(" + selection + ")");
            if (selectionArgs != null) {
                for (String a : selectionArgs) args.add(a);
            }
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL(CREATE);
            for (File f : scan()) db.insert("files", null, row(f));
            Cursor c = db.query("files", projection, where.isEmpty() ? null : String.join(" AND ", where),
                    args.toArray(new String[0]), null, null, sortOrder);
            try {
                return copy(c);
            } finally {
                c.close();
            }
        } finally {
            db.close();
        }
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = pathOf(uri);
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Only a single item Uri can delete anything here, and the selection and its arguments are
     * ignored; the platform's media store also deletes the rows that a selection picks from a
     * collection Uri.
     */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String path = pathOf(uri);
        if (path == null || !new File(path).delete()) return 0;
        ids.remove(path);
        return 1;
    }

    @Override
    public synchronized String getType(Uri uri) {
        String path = pathOf(uri);
        return path == null ? null : mimeOf(path);
    }

    /**
     * Inserting adds nothing and gives null here, whereas the platform's media store creates a new
     * item and returns its Uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Updating changes nothing and reports 0 here, unlike the platform's media store, which writes
     * the values into the matching items.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private static int mediaTypeOf(int match) {
        switch (match) {
            case IMAGES:
            case IMAGE_ID:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case VIDEO:
            case VIDEO_ID:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case AUDIO:
            case AUDIO_ID:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        }
    }

    /** The path of an item a query has listed whose kind fits the Uri's collection, else null. */
    private String pathOf(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH || match % 2 != 0) return null;
        long id = ContentUris.parseId(uri);
        for (Map.Entry<String, Long> e : ids.entrySet()) {
            if (e.getValue() == id) {
                int type = mediaTypeOf(match);
                if (type != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE && type != kindOf(mimeOf(e.getKey()))) {
                    return null;
                }
                return e.getKey();
            }
        }
        return null;
    }

    /** Lists the files now under external storage and gives each new path an id. */
    private List<File> scan() {
        List<File> files = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        walk(root, new File(root, "Android/data"), new File(root, "Android/obb"), files);
        for (File f : files) {
            if (!ids.containsKey(f.getAbsolutePath())) ids.put(f.getAbsolutePath(), nextId++);
        }
        return files;
    }

    private static void walk(File dir, File skip1, File skip2, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                if (!f.equals(skip1) && !f.equals(skip2)) walk(f, skip1, skip2, out);
            } else {
                out.add(f);
            }
        }
    }

    private ContentValues row(File f) {
        String path = f.getAbsolutePath();
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        String mime = mimeOf(path);
        int kind = kindOf(mime);
        ContentValues v = new ContentValues();
        v.put("_id", ids.get(path));
        v.put("_data", path);
        v.put("_display_name", name);
        v.put("title", dot > 0 ? name.substring(0, dot) : name);
        v.put("mime_type", mime);
        v.put("_size", f.length());
        v.put("date_modified", f.lastModified() / 1000);
        if (kind == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO || kind == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) {
            v.put("duration", MediaUtil.getDuration(path));
        }
        v.put("media_type", kind);
        return v;
    }

    private static String mimeOf(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static int kindOf(String mime) {
        if (mime == null) return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        if (mime.startsWith("image/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (mime.startsWith("video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (mime.startsWith("audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    /** Copies the rows out so the cursor outlives the in-memory database. */
    private static Cursor copy(Cursor c) {
        MatrixCursor out = new MatrixCursor(c.getColumnNames(), c.getCount());
        while (c.moveToNext()) {
            Object[] values = new Object[c.getColumnCount()];
            for (int i = 0; i < values.length; i++) {
                switch (c.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        values[i] = c.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        values[i] = c.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        values[i] = c.getString(i);
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        values[i] = c.getBlob(i);
                        break;
                    default:
                        values[i] = null;
                }
            }
            out.addRow(values);
        }
        return out;
    }
}
