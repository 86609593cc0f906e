/*
 * Runs queued background work for push messaging: it subscribes the device to the current topic
 * list, leaves the old topics, and posts the installation id and a messaging token to the results
 * server. Callers use the static starters, which put an action string and, for the token, one
 * extra into an Intent. onHandleIntent then dispatches on that action. A successful post sets the
 * default preference "sentTokenToServerVersion3" to true and any failure sets it to false, so the
 * flag reflects the outcome of the latest attempt. The unsubscribe and send-token actions read
 * their token from the same extra key.
 */
package net.zalriria.bongani.uklunchandtearesults.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

import app.lotto.InstallationId;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.tasks.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.results.sync.CustomJsonObjectRequest;
import app.results.sync.ServerAddress;

/**
 * Intents are handled one at a time on the IntentService worker thread, so a token send and a
 * subscribe started back to back run in the order they were started.
 */
public class SubscriptionsIntentService extends IntentService {
    /**
     * Actions are matched with equals in onHandleIntent; an intent with any other action, or with
     * none, does no work.
     */
    private static final String ACTION_SUBSCRIBE = "com.example.uklunchandtearesults.services.action.SUBSCRIBE";
    private static final String ACTION_UNSUBSCRIBE = "com.example.uklunchandtearesults.services.action.UNSUBSCRIBE";
    private static final String ACTION_SEND_TOKEN_APP_ID = "com.example.uklunchandtearesults.services.action.SENDTOKENANDAPPID";

    /**
     * Single extra key shared by the send-token and unsubscribe actions; getStringExtra returns
     * null when it is absent, and that null is passed on unchanged.
     */
    private static final String EXTRA_PARAM1 = "com.example.uklunchandtearesults.services.extra.PARAM1";

  /**
   * Topic names read by subscribeTopics. The current list and the old list go through different
   * FirebaseMessaging calls.
   */
  private static final String[] oldTopics = {"uk49s", "uk49sVersion2"};
  /**
   * Holds one topic; every subscribe action subscribes to it again, whether or not the device is
   * already subscribed.
   */
  private static final String[] currentTopics = {"uk49s422"};

  public SubscriptionsIntentService() {
        super("SubscriptionsIntentService");
    }

    /**
     * Starts this service to perform action Subscribe. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startSubscribe(Context context) {
        Intent intent = new Intent(context, SubscriptionsIntentService.class);
        intent.setAction(ACTION_SUBSCRIBE);
        context.startService(intent);
    }

    /**
     * Queues a send of refreshedToken together with this installation's id; the token travels in
     * EXTRA_PARAM1 and is read back in onHandleIntent.
     */
    public static void startSendToken(Context context, String refreshedToken) {
        Intent intent = new Intent(context, SubscriptionsIntentService.class);
        intent.setAction(ACTION_SEND_TOKEN_APP_ID);
        intent.putExtra(EXTRA_PARAM1, refreshedToken);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The platform may deliver a null intent to an IntentService; it is skipped with no work
        // done.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SUBSCRIBE.equals(action)) {
                subscribeTopics();
            } else if (ACTION_UNSUBSCRIBE.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                unsubscribe(param1);
            } else if (ACTION_SEND_TOKEN_APP_ID.equals(action)) {
                final String refreshedToken = intent.getStringExtra(EXTRA_PARAM1);
                sendTokenAndAppId(refreshedToken);
            }
        }
    }

    /**
     * The installation id is read when the intent is handled, not when it was queued, and is then
     * posted along with the token.
     */
    private void sendTokenAndAppId(String refreshedToken) {
        String appId = InstallationId.getInstallationId(this);
        sendRegistration(appId, refreshedToken);
    }

    /**
     * Handle action Subscribe in the provided background thread with the provided
     * parameters.
     */
    private void subscribeTopics() {

      // Every current topic is processed before any old topic. Each topic gets its own call.
      for (String topic: currentTopics)
        FirebaseMessaging.getInstance().subscribeToTopic(topic);

      for (String topic: oldTopics)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * Handle action Unsubscribe in the provided background thread with the provided
     * parameters.
     */
    private void unsubscribe(String param1) {
        String refreshedToken = param1;
        String appId = InstallationId.getInstallationId(this);

        unpostSubscriptions(refreshedToken, emptyValue(appId));
    }

    private String emptyValue(String value) {
        return "";
    }

    private void unpostSubscriptions(String token, String val) {
        // intentionally empty
    }

    /**
     * Builds a JSON body with appId, registrationToken and a fixed appVersion, then queues it and
     * returns at once; the outcome is handled later by the two listeners, not by this method. The
     * endpoint comes from ServerAddress.url, given this context and a fixed default.
     */
    private void postAppRegistration(String appId, String registrationToken)
    {
        String url = ServerAddress.url(this, "https://results-api.example/api/UK49AppIDversion2");
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // On success the flag is stored in default preferences as true; apply writes
                // asynchronously, so a read straight after may still see the old value.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SubscriptionsIntentService.this.getApplicationContext()).edit();
                editor.putBoolean("sentTokenToServerVersion3", true);
                editor.apply();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error stores false, so the flag shows that this token has not yet
                // reached the server.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SubscriptionsIntentService.this.getApplicationContext()).edit();
                editor.putBoolean("sentTokenToServerVersion3", false);
                editor.apply();
            }
        };


        JSONObject jsonRequest = new JSONObject();

        // The keys are fixed and non-null and the number is finite, so these puts are not expected
        // to throw; if one did, the request would still be sent with whatever fields were set.
        try {
            jsonRequest.put("appId", appId);
            jsonRequest.put("registrationToken", registrationToken);
            jsonRequest.put("appVersion", 4.35);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest jsonObjectRequest = new CustomJsonObjectRequest(1, url,
                jsonRequest, listener, errorListener);

        // The tag "RequestResults" is handed to RequestManager along with the request.
        RequestManager.getInstance(this).addToRequestQueue(jsonObjectRequest,
                "RequestResults");
    }


    private void sendRegistration(String appId, String token)
    {
        postAppRegistration(appId, token);
    }
}
