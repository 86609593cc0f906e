package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.fail;

import android.database.Cursor;
import android.net.Uri;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's provider, put in its place by a test, keeping each cursor it hands out, so the test can see that the app closed them all. */
public class OpenCursorsProvider extends UK49DbProvider {
    /** Each cursor handed out, with where it was asked for. */
    private static final Map<Cursor, Throwable> queries = Collections.synchronizedMap(new LinkedHashMap<>());

    public static void install() {
        queries.clear();
        Robolectric.setupContentProvider(OpenCursorsProvider.class, CONTENT_URI.getAuthority());
    }

    /** Fails naming the app's line that made the first query whose cursor is still open a second later. */
    public static void assertAllClosed() throws InterruptedException {
        Map<Cursor, Throwable> made;
        synchronized (queries) {
            made = new LinkedHashMap<>(queries);
        }
        for (Map.Entry<Cursor, Throwable> query : made.entrySet()) {
            if (!ShowApp.waitFor(query.getKey()::isClosed, 20)) {
                fail(Arrays.stream(query.getValue().getStackTrace())
                        .filter(frame -> !frame.getClassName().matches("(android|androidx|org|java|jdk|com\\.android)\\..*|.*Provider"))
                        .findFirst().orElse(null) + " left its cursor open");
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) queries.put(cursor, new Throwable());
        return cursor;
    }
}
