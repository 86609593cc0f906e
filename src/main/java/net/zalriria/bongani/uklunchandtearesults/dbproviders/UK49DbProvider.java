/*
 * Exposes the app's SQLite tables to other components through one content authority, with each
 * table reached by its own path segment. A static UriMatcher turns the path into an integer code.
 * Delete and insert pick the table from that code, while query only checks that the path is
 * registered and then uses the last path segment itself as the table name. Update reaches only the
 * pleasehelpme table. All calls open the database through the DbHelper built in onCreate and keep
 * the handle in a shared field.
 */
package net.zalriria.bongani.uklunchandtearesults.dbproviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import dbhelper.DbHelper;

public class UK49DbProvider extends ContentProvider {

	/**
	 * Base URI for this provider; its authority is the one registered for every path below, and a
	 * table URI is this plus one path segment such as tearesults.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://net.zalriria.bongani.uklunchandtearesults.providerauth");
	DbHelper dbHelper;
	/**
	 * Shared handle reused across calls: delete and insert fetch a writable database on every
	 * call, while query and update fetch one only when this is still null.
	 */
	SQLiteDatabase database;
	/**
	 * Unregistered paths match as UriMatcher.NO_MATCH, which query turns into a null cursor and
	 * delete and update turn into 0.
	 */
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		// Each path is the exact name of the table it reaches, which query depends on because it
		// passes the path segment straight to SQLite. The codes are not contiguous, and
		// lunchteaview (12) is registered so it can be queried, though neither delete nor insert
		// has a branch for it.
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchresults",
				1);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "tearesults",
				2);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchpairhits",
				5);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchgamesskipped",
				6);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "teapairhits",
				7);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "tesgamesskipped",
				8);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchpairhitsexcludebonus",
				17);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchgamesskippedexcludebonus",
				18);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "teapairhitsexcludebonus",
				19);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "tesgamesskippedexcludebonus",
				20);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchtriplehits",
				23);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "teatriplehits",
				24);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "savedtickets",
				9);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchmultigamesskipped",
				10);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "teamultigamesskipped",
				11);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchmultigamesskippedexcludebonus",
				21);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "teamultigamesskippedexcludebonus",
				22);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchteaview",
				12);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "interstitialconfig",
				13);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "pleasehelpme",
				14);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "lunchwinskips",
				15);
		uriMatcher.addURI("net.zalriria.bongani.uklunchandtearesults.providerauth", "teawinskips",
				16);
	}

	/**
	 * Deletes the rows matching selection from the table picked by the URI code and returns
	 * SQLite's count of deleted rows. An unregistered URI, or lunchteaview, deletes nothing and
	 * returns 0; a null selection deletes every row of the chosen table, as SQLiteDatabase.delete
	 * does.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		database = dbHelper.getWritableDatabase();
		
		// The URI is matched again for each branch, and each branch hard-codes its table name
		// rather than reading the path, so adding a table needs a branch here as well as a matcher
		// entry.
		if (uriMatcher.match(uri) == 1)
			return database.delete("lunchresults", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 2)
			return database.delete("tearesults", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 5)
			return database.delete("lunchpairhits", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 6)
			return database.delete("lunchgamesskipped", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 7)
			return database.delete("teapairhits", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 8)
			return database.delete("tesgamesskipped", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 17)
			return database.delete("lunchpairhitsexcludebonus", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 18)
			return database.delete("lunchgamesskippedexcludebonus", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 19)
			return database.delete("teapairhitsexcludebonus", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 20)
			return database.delete("tesgamesskippedexcludebonus", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 9)
			return database.delete("savedtickets", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 10)
			return database.delete("lunchmultigamesskipped", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 11)
			return database.delete("teamultigamesskipped", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 21)
			return database.delete("lunchmultigamesskippedexcludebonus", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 22)
			return database.delete("teamultigamesskippedexcludebonus", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 13)
			return database.delete("interstitialconfig", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 14)
			return database.delete("pleasehelpme", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 15)
			return database.delete("lunchwinskips", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 16)
			return database.delete("teawinskips", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 23)
			return database.delete("lunchtriplehits", selection,
					selectionArgs);
		else if (uriMatcher.match(uri) == 24)
			return database.delete("teatriplehits", selection,
					selectionArgs);
		else
			return 0;
	}

	/**
	 * Returns null for every URI, so no MIME type is ever reported.
	 */
	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Writes values into the table picked by the URI code and always returns null, so callers get
	 * no row URI and cannot tell from the result whether the insert succeeded; the row id from
	 * SQLite is discarded.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		database = dbHelper.getWritableDatabase();
		
		if (uriMatcher.match(uri) == 1) {
			database.insert("lunchresults", null, values);
		} else if (uriMatcher.match(uri) == 2) {
			database.insert("tearesults", null, values);
		} else if (uriMatcher.match(uri) == 5) {
			database.insert("lunchpairhits", null, values);
		} else if (uriMatcher.match(uri) == 6) {
			database.insert("lunchgamesskipped", null, values);
		} else if (uriMatcher.match(uri) == 23) {
			database.insert("lunchtriplehits", null, values);
		} else if (uriMatcher.match(uri) == 7) {
			database.insert("teapairhits", null, values);
		} else if (uriMatcher.match(uri) == 8) {
			database.insert("tesgamesskipped", null, values);
		} else if (uriMatcher.match(uri) == 24) {
			database.insert("teatriplehits", null, values);
		} else if (uriMatcher.match(uri) == 17) {
			database.insert("lunchpairhitsexcludebonus", null, values);
		} else if (uriMatcher.match(uri) == 18) {
			database.insert("lunchgamesskippedexcludebonus", null, values);
		} else if (uriMatcher.match(uri) == 19) {
			database.insert("teapairhitsexcludebonus", null, values);
		} else if (uriMatcher.match(uri) == 20) {
			database.insert("tesgamesskippedexcludebonus", null, values);
		} else if (uriMatcher.match(uri) == 9) {
			database.insert("savedtickets", null, values);
		} else if (uriMatcher.match(uri) == 10) {
			database.insert("lunchmultigamesskipped", null, values);
		} else if (uriMatcher.match(uri) == 11) {
			database.insert("teamultigamesskipped", null, values);
		} else if (uriMatcher.match(uri) == 21) {
			database.insert("lunchmultigamesskippedexcludebonus", null, values);
		} else if (uriMatcher.match(uri) == 22) {
			database.insert("teamultigamesskippedexcludebonus", null, values);
		} else if (uriMatcher.match(uri) == 13) {
			database.insert("interstitialconfig", null, values);
		} else if (uriMatcher.match(uri) == 14) {
			database.insert("pleasehelpme", null, values);
		} else if (uriMatcher.match(uri) == 15) {
			database.insert("lunchwinskips", null, values);
		} else if (uriMatcher.match(uri) == 16) {
			database.insert("teawinskips", null, values);
		}
		// Observers of the incoming URI are notified after every insert call, including one whose
		// URI matched no table and wrote nothing; delete and update send no such notification.
		if(getContext().getContentResolver() != null)
			getContext().getContentResolver().notifyChange(uri, null);
        return null;
	}

	/**
	 * Builds the helper only; the database itself is opened by the first call that needs it.
	 * Returning true tells Android the provider loaded.
	 */
	@Override
	public boolean onCreate() {
		dbHelper = new DbHelper(getContext());
		return true;
	}

	/**
	 * Returns null for an unregistered URI; otherwise the table is the URI's last segment, so a
	 * URI ending in /tearesults reads from tearesults, with no grouping or having clause.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		if (uriMatcher.match(uri) == UriMatcher.NO_MATCH) {
			return null;
		}

		// The handle is fetched only on the first query and kept; a later delete or insert
		// replaces it with a fresh getWritableDatabase call.
		if (database == null) {
			database = dbHelper.getWritableDatabase();
		}

		return database.query(uri.getLastPathSegment(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * Only the pleasehelpme path (code 14) can be updated and returns the count of changed rows;
	 * every other URI returns 0 without opening the database.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		if (uriMatcher.match(uri) == 14) {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			return database.update("pleasehelpme", values, selection,
					selectionArgs);
		}
		else
			return 0;
	}
}
