/*
 * Stand-in for androidx.core's FileProvider (androidx.core is not served here): only getUriForFile,
 * for files under the roots res/xml/provider_paths.xml names, "external" (external storage) and
 * "files" (the app's files folder).
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * FileProvider answers query, getType and delete with the file's name, size, type and deletion;
 * here they give null or 0.
 */
public class FileProvider extends ContentProvider {

    /**
     * Gives content://authority/tag/path, the path relative to the root the file lies under.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = file.getAbsolutePath();
        String files = context.getFilesDir().getAbsolutePath();
        String external = Environment.getExternalStorageDirectory().getAbsolutePath();
        String tag;
        String root;
        if (path.startsWith(files + "/")) {
            tag = "files";
            root = files;
        } else if (path.startsWith(external + "/")) {
            tag = "external";
            root = external;
        } else {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        return Uri.parse("content://" + authority + "/" + tag + Uri.encode(path.substring(root.length()), "/"));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
