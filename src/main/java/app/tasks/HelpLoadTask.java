/*
 * Loads help topics and answers from the provider in the background and turns them into an array
 * kept in results. On the main thread it then hands that array to the application's sendFeedback.
 * results is written only in loadHelp, so getResults returns null until a load has run.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import net.zalriria.bongani.uklunchandtearesults.HSApplication;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

public class HelpLoadTask extends AsyncTask {
    private HSApplication app;
    private Context context;
    private Uri helpUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme");
    private feedback.HelpEntry[] results;

    public HelpLoadTask(HSApplication theApp, Context theContext) {
        app = theApp;
        context = theContext;
    }

    public void loadHelp() {
        Cursor cursor = null;
        String[] projection = {"helpid", "helptopic", "helpanswer"};

        // With no app the query is skipped and results becomes an empty array. With an app but no
        // context the method returns early, results keeps its previous value, and onPostExecute
        // still passes that value on.
        if (app != null) {
            if (context == null) {
                return;
            }
            cursor = context.getContentResolver().query(helpUri, projection, null, null, null);

        }

        List<feedback.HelpEntry> helpEntries = new ArrayList<feedback.HelpEntry>();

        feedback.HelpEntry helpEntry;
        if ((cursor != null) && cursor.moveToFirst()) {
            do {
                // The numeric id is stored as text, so an id of 7 becomes "7".
                String helpID = String.valueOf(cursor.getInt(0));
                String helpTopic = cursor.getString(1);
                String helpAnswer = cursor.getString(2);

                helpEntry = new feedback.HelpEntry(helpID, helpTopic, helpAnswer);
                helpEntries.add(helpEntry);

            } while (cursor.moveToNext());

        }

        if (cursor != null) cursor.close();

        results = helpEntries.toArray(new feedback.HelpEntry[0]);

    }

    public feedback.HelpEntry[] getResults() {
        return results;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        loadHelp();
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (app != null) {
            app.sendFeedback(results);
        }
    }
}
