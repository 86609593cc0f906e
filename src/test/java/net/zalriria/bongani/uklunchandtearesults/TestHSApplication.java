package net.zalriria.bongani.uklunchandtearesults;

import androidx.preference.PreferenceManager;

import app.results.sync.ServerAddress;

/**
 * Robolectric's application in tests (it takes Test + the manifest's application class): the
 * results server address points at this machine, so no test asks the hosts the code names; tests
 * that need the stand-in point it at their own.
 */
public class TestHSApplication extends HSApplication {
    @Override
    public void onCreate() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(ServerAddress.PREFERENCE, "http://127.0.0.1:9").commit();
        super.onCreate();
    }
}
