package app.results.sync;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The one place that reads the results server's address. A URL the code names keeps its host
 * unless the preference "results_server_url" holds another base (scheme, host and port, such as
 * http://127.0.0.1:8080); then the URL's path is sent to that base. Tests and the start command
 * point it at the stand-in in stubs/.
 */
public final class ServerAddress {
    public static final String PREFERENCE = "results_server_url";

    public static String url(Context context, String givenUrl) {
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString(PREFERENCE, "");
        if (base.isEmpty())
            return givenUrl;
        // The path starts at the first '/' after "scheme://".
        return base + givenUrl.substring(givenUrl.indexOf('/', givenUrl.indexOf("://") + 3));
    }
}
