/*
 * Answers media store queries in Robolectric with fixed rows once install registers it under the
 * "media" authority. query picks the table from the URI's first path segment and filters by a
 * trailing id. It then copies the requested columns out of each row by name. Writes change nothing
 * and report no rows affected.
 */
package utility;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/** The host's media store: two audio files on external storage and one tone on internal. */
public class TestMediaProvider extends ContentProvider {

    private static final String[] COLUMNS = { "_id", "_display_name", "_data", "title" };
    private static final String[][] EXTERNAL = { { "1", "a.mp3", "/sdcard/a.mp3", "Song A" },
            { "2", "b.mp3", "/sdcard/b.mp3", "Song B" } };
    private static final String[][] INTERNAL = { { "7", "Chime.ogg", "/system/Chime.ogg", "Chime" } };

    public static void install() {
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Worked case: "external/audio/media/2" has four segments, so id "2" keeps only b.mp3.
        // "external/audio/media" has three, so every row is returned.
        String id = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
        // Any first segment other than "external", such as "internal", reads the internal table.
        for (String[] row : "external".equals(uri.getPathSegments().get(0)) ? EXTERNAL : INTERNAL) {
            if (id == null || id.equals(row[0])) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each projected name is looked up in COLUMNS by position. A name outside the
                    // four gives index -1, and the row lookup throws.
                    values[i] = row[java.util.Arrays.asList(COLUMNS).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the platform the provider loaded, so queries reach it.
        return true;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
