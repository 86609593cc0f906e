package net.zalriria.bongani.uklunchandtearesults.dbproviders;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's provider, put in its place by a test, keeping each cursor it hands out, so the test can see that the app closed them all. */
public class OpenCursorsProvider extends UK49DbProvider {
    private static final List<Object[]> queries = Collections.synchronizedList(new ArrayList<>());

    public static void install() {
        queries.clear();
        Robolectric.setupContentProvider(OpenCursorsProvider.class, CONTENT_URI.getAuthority());
    }

    /** Fails naming the app's line that made the first query whose cursor is still open a second later. */
    public static void assertAllClosed() throws InterruptedException {
        for (Object[] query : new ArrayList<>(queries)) {
            StackTraceElement caller = null;
            for (StackTraceElement frame : ((Throwable) query[1]).getStackTrace()) {
                if (caller == null && !frame.getClassName().matches("(android|androidx|org|java|jdk|com\\.android)\\..*|.*Provider")) caller = frame;
            }
            for (int i = 0; i < 20 && !((Cursor) query[0]).isClosed(); i++) Thread.sleep(50);
            assertTrue(caller + " left its cursor open", ((Cursor) query[0]).isClosed());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) queries.add(new Object[]{cursor, new Throwable()});
        return cursor;
    }
}
