/*
 * Receives Firebase Cloud Messaging data messages and new tokens, and turns each message into
 * local work chosen by its actionToTake field. That work is storing pair-hit and skip statistics,
 * showing general, result or update notifications, keeping interstitial settings, adding or
 * updating help rows, and adding lunch or tea draws and win-skip rows through the app's content
 * provider. Every data field is read up front as a nullable string, except serverDeleteId, which
 * defaults to "0". After a new draw row is written, the four result repositories are reloaded. A
 * new token is handed to SubscriptionsIntentService, first for registration and then for topic
 * subscription.
 */
package net.zalriria.bongani.uklunchandtearesults.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.lotto.ResourceIds;
import app.lotto.StringIds;

import net.zalriria.bongani.uklunchandtearesults.MainActivity;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import app.results.DecadeResultsRepository;
import app.results.FamilyResultsRepository;
import app.results.OctagonResultsRepository;
import app.results.ResultsLoader;

import sync.SkipsStore;
import app.results.sync.TripleHitsImporter;

import app.results.sync.PairHitsStore;
import app.results.sync.InterstitialConfigStore;

/**
 * preferences and showNotifications are overwritten at the start of every onMessageReceived call,
 * so they always hold the values read for the latest message.
 */
public class UK49FcmListenerService extends FirebaseMessagingService {
    SharedPreferences preferences;
    boolean showNotifications;

    /**
     * Repository instances fetched once per service object; both draw branches reload all four
     * after inserting a new draw.
     */
    private ResultsLoader resultsRefresher = ResultsLoader.getInstance();
    private FamilyResultsRepository sameEndingsRefresher = FamilyResultsRepository.getInstance();
    private DecadeResultsRepository decadesRefresher = DecadeResultsRepository.getInstance();
    private OctagonResultsRepository octagonsRefresher = OctagonResultsRepository.getInstance();

  /**
   * Uses request code 1 and notification id 1 every time, so a new general notice replaces the one
   * already shown instead of stacking beside it.
   */
  private void showGeneralNotice(String message) {
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    Integer MY_REQUEST_CODE = 1;
    // FLAG_ONE_SHOT lets the pending intent be sent only once; FLAG_IMMUTABLE stops the sender
    // from filling in or changing its intent.
    PendingIntent startApp = PendingIntent.getActivity(this, MY_REQUEST_CODE,
            intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(StringIds.generalChannelId))
            .setSmallIcon(ResourceIds.notificationIcon)
            .setTicker("Lunchtime Teatime Results: " + message)
            .setContentTitle("Lunchtime Teatime Results")
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(uri)
            .setContentIntent(startApp)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    notificationManager.notify(MY_REQUEST_CODE, notificationBuilder.build());
  }


  /**
   * Chooses the channel and the title from gameName, compared without regard to case. Any name
   * other than lunch or tea leaves the builder null, and then nothing is shown. Both games use
   * notification id 0, so a tea result replaces an unread lunch result.
   */
  private void showResultNotification(String message, String gameName) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("active_game_name", gameName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes an existing matching pending intent take
        // the new extras, so tapping opens the app with the latest active_game_name rather than an
        // older one.
        PendingIntent startApp = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = null;

        if (gameName.equalsIgnoreCase("lunch")){

            notificationBuilder = new NotificationCompat.Builder(this, getString(StringIds.lunchChannelId))

                    .setSmallIcon(ResourceIds.notificationIcon)
                    .setTicker("Lunchtime result: " + " " + message)
                    .setContentTitle("Lunchtime result")
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setContentIntent(startApp);
        }

        if (gameName.equalsIgnoreCase("tea")){

            notificationBuilder = new NotificationCompat.Builder(this, getString(StringIds.teaChannelId))

                    .setSmallIcon(ResourceIds.notificationIcon)
                    .setTicker("Teatime result: " + " " + message)
                    .setContentTitle("Teatime result")
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setContentIntent(startApp);
        }

      if (notificationBuilder != null) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
          notificationManager.notify(0, notificationBuilder.build());
        }
      }
    }



    private void forwardToken(String token) {
        SubscriptionsIntentService.startSendToken(this, token);
    }

  /**
   * Stores the update_app flag and the message in default preferences before notifying, so both
   * stay available after the notification is dismissed. Request code and id 2 keep this separate
   * from general notices (1) and results (0), so none of these replaces another.
   */
  private void showUpdateNotification(String message) {

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    SharedPreferences.Editor editor=preferences.edit();
    editor.putBoolean("update_app", true);
    editor.putString("update_app_display_message", message);
    editor.apply();

    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    Integer MY_REQUEST_CODE = 2;
    PendingIntent startApp = PendingIntent.getActivity(this, MY_REQUEST_CODE,
            intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(StringIds.generalChannelId))
            .setSmallIcon(ResourceIds.notificationIcon)
            .setTicker("Update Lunch Tea Results: " + message)
            .setContentTitle("Update Lunch Tea Results")
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(uri)
            .setContentIntent(startApp)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    notificationManager.notify(MY_REQUEST_CODE, notificationBuilder.build());
  }

    private void subscribeToTopics() {
      SubscriptionsIntentService.startSubscribe(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Read again for every message, so a change to show_notification applies to the next draw;
        // an unset preference counts as true.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        showNotifications = preferences.getBoolean("show_notification", true);

        // Each key is checked for null before toString, so an absent key leaves its local null;
        // later branches either guard for null or catch what a missing value throws.
        Map data = remoteMessage.getData();
        String actionToTake = null;
        if (data.get("actionToTake") != null)
            actionToTake = data.get("actionToTake").toString();

        String message = null;
        if (data.get("message") != null)
            message = data.get("message").toString();

        String gameDate = null;
        if (data.get("gamedate") != null)
            gameDate = data.get("gamedate").toString();

        String gameName = null;
        if (data.get("gamename") != null)
            gameName = data.get("gamename").toString();

        String serverId = null;
        if (data.get("serverId") != null)
            serverId = data.get("serverId").toString();

      // Without the key nothing is pruned: no server id is below 0 ("null" would sort above every number).
      String serverDeleteId = "0";
      if (data.get("serverDeleteId") != null)
        serverDeleteId = data.get("serverDeleteId").toString();

      String gameDateSort = null;
        if (data.get("gamedatesort") != null)
            gameDateSort = data.get("gamedatesort").toString();

        String pairHits = null;
        if (data.get("pairhits") != null)
            pairHits = data.get("pairhits").toString();

      String tripleHits = null;
      if (data.get("tripleHits") != null)
        tripleHits = data.get("tripleHits").toString();

      String pairHitsExcludeBonus = null;
      if (data.get("pairhitsexcludebonus") != null)
        pairHitsExcludeBonus = data.get("pairhitsexcludebonus").toString();

      String skips = null;
        if (data.get("skips") != null)
            skips = data.get("skips").toString();

      String skipsExcludeBonus = null;
      if (data.get("skipsexcludebonus") != null)
        skipsExcludeBonus = data.get("skipsexcludebonus").toString();

      String multiSkips = null;
        if (data.get("multiskips") != null)
            multiSkips = data.get("multiskips").toString();


        // Statistics update: the main pair-hit and skip payloads are stored under gameName even
        // when null. The exclude-bonus payloads are stored under separate names such as
        // "lunchexcludebonus", only for lunch or tea and only when present.
        if (actionToTake != null && actionToTake.equalsIgnoreCase("uk49statsupdate")) {

          PairHitsStore.storePairHits(pairHits, gameName, this);
          SkipsStore.storeSkips(skips, gameName, this);

          // Triple hits are imported only when present and non-empty, unlike the pair-hit and skip
          // payloads above.
          if (tripleHits != null && !tripleHits.isEmpty())
            TripleHitsImporter.importTripleHits(tripleHits, gameName, this);

          if (gameName != null && gameName.equalsIgnoreCase("lunch") && skipsExcludeBonus != null) {
            SkipsStore.storeSkips(skipsExcludeBonus, "lunchexcludebonus", this);
          }
          else if (gameName != null && gameName.equalsIgnoreCase("tea") && skipsExcludeBonus != null) {
            SkipsStore.storeSkips(skipsExcludeBonus, "teaexcludebonus", this);
          }

          if (gameName != null && gameName.equalsIgnoreCase("lunch") && pairHitsExcludeBonus != null) {
            PairHitsStore.storePairHits(pairHitsExcludeBonus, "lunchexcludebonus", this);
          }
          else if (gameName != null && gameName.equalsIgnoreCase("tea") && pairHitsExcludeBonus != null) {
            PairHitsStore.storePairHits(pairHitsExcludeBonus, "teaexcludebonus", this);
          }
          }
          // This chain starts apart from the statistics check above. Since actionToTake matches
          // only one name, at most one of these branches runs, and none runs for a statistics
          // update.
          if (actionToTake != null && actionToTake.equalsIgnoreCase("uk49mutiskipsupdate")) {

            SkipsStore.storeMultiSkips(multiSkips, gameName, this);
        }
       else if (actionToTake != null && actionToTake.equalsIgnoreCase("generalNotice")) {

         showGeneralNotice(message);
        }
       else if (actionToTake != null && actionToTake.equalsIgnoreCase("InterstitialConfig")) {
         String interstitialConfig = data.get("interstitialConfig").toString();
         InterstitialConfigStore.storeInterstitialConfig(interstitialConfig, this);
        }
       else if (actionToTake != null && actionToTake.equalsIgnoreCase("UpdateLunchTeaByVersionCode")) {

         // message carries a minimum version code, a comma, then the text. For example "120,
         // Please update" with installed version code 115 gives 120 > 115, so "Please update" is
         // shown; at 120 or above nothing is shown. A lookup failure, a non-number or a missing
         // second item is swallowed by the empty catch.
         int versionCode = 0;
         try {
           PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
           // The long version code is narrowed to int before it is compared with the first item.
           versionCode = (int) PackageInfoCompat.getLongVersionCode(pInfo);

           if (message != null) {
             ArrayList<String> messageItems = new ArrayList<String>(Arrays.asList(message.split(",")));

             int truncateVersion = Integer.valueOf(messageItems.get(0).trim());

             if (truncateVersion > versionCode)
               showUpdateNotification(messageItems.get(1).trim());
           }
         } catch (Exception rnf){}

       }
       else if (actionToTake != null && actionToTake.equalsIgnoreCase("updateuk49help")) {

         String helpPk;
          // Help rows are changed only when gameName is uk49help. The row is chosen by helpid, and
          // only its topic and answer columns are set.
          if (gameName != null && gameName.equalsIgnoreCase("uk49help")) {

            helpPk = (data.get("helpid").toString());
            String helpTopic = data.get("topic").toString();
            String helpAnswer = data.get("helpanswer").toString();
            ContentValues cv = new ContentValues();
            cv.put("helptopic", helpTopic);
            cv.put("helpanswer", helpAnswer);

            String selection = "helpid = ?";
            String[] selectionArgs = new String[]{helpPk};

            Uri updateUri =
                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme");
            int rowCount =
                    getContentResolver().update(
                            updateUri,
                            cv,
                            selection,
                            selectionArgs);
        }
        }
       else if (actionToTake != null && actionToTake.equalsIgnoreCase("adduk495help")) {
         String helpPk;
         if (gameName != null && gameName.equalsIgnoreCase("uk49help")) {

           // Inserts a help row only when no row with this helpid exists yet, so a repeated
           // message does not add a second copy; helpid is stored as an integer.
           String[] proj = { "helpid"};
           String selectionHm = "helpid = ?";
           String[] selectionSelf = new String[]{data.get("helpid").toString()};

           Cursor cursor = getContentResolver().query(
                   Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme"),
                   proj,
                   selectionHm,
                   selectionSelf,
                   null);

           if (cursor != null && cursor.getCount() > 0) {
             //do nothing
           } else {

             helpPk = (data.get("helpid").toString());
             String helpTopic = data.get("topic").toString();
             String helpAnswer = data.get("helpanswer").toString();
             ContentValues cv = new ContentValues();
             cv.put("helpid", Integer.valueOf(helpPk));
             cv.put("helptopic", helpTopic);
             cv.put("helpanswer", helpAnswer);
             Uri updateUri =
                     Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme");
             Uri uri =
                     getContentResolver().insert(updateUri, cv);
           }
           // Closed after the insert decision, whichever path was taken.
           if (cursor != null) cursor.close();

         }
       }
       else if(actionToTake != null && actionToTake.equalsIgnoreCase("updateResultsVersion2")){
         try {


           // message holds the draw as comma-separated balls and at least seven are read. A
           // shorter list or a non-numeric ball throws; the catch below prints it, and no
           // notification is shown.
           ArrayList<String> balls = new ArrayList<String>(Arrays.asList(message.split(",")));
           if (gameName != null && gameName.equalsIgnoreCase("lunch")) {
             // A lunchresults row with the same seven balls means the draw is already stored: the
             // method returns at once, so no prune, insert, reload or notification happens.
             String selectionHm = "ball1 = ? AND ball2 = ? AND ball3 = ? AND ball4 = ? AND ball5 = ? AND ball6 = ? AND ball7 = ?";
             String[] proj = {"ball1","ball2","ball3","ball4","ball5","ball6","ball7"};
             String[] whereargs = {String.valueOf(balls.get(0).trim()),String.valueOf(balls.get(1).trim()),String.valueOf(balls.get(2).trim()),
                     String.valueOf(balls.get(3).trim()), String.valueOf(balls.get(4).trim()),String.valueOf(balls.get(5).trim()), String.valueOf(balls.get(6).trim())};

             Cursor cursor = getContentResolver().query(
                     Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults"),
                     proj,
                     selectionHm,
                     whereargs,
                     null);

             if (cursor != null && cursor.getCount() > 0) {
               // do nothing
               cursor.close();
               return;
             } else {
               if (cursor != null) cursor.close();
               // Old rows are removed before the new row is added, so the new row can never be
               // caught by its own prune, even when its serverId is below serverDeleteId.
               String deleteOld = "serverid < ?";
               String[] selectionClause = {""}; // rows with a lower server id than this are removed
               selectionClause[0] = String.valueOf(serverDeleteId);
               getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults"), deleteOld, selectionClause);

               ContentValues cv = new ContentValues();
               cv.put("date", gameDate);
               cv.put("datesort", gameDateSort);
               cv.put("ball1", Integer.valueOf(balls.get(0).trim()));
               cv.put("ball2", Integer.valueOf(balls.get(1).trim()));
               cv.put("ball3", Integer.valueOf(balls.get(2).trim()));
               cv.put("ball4", Integer.valueOf(balls.get(3).trim()));
               cv.put("ball5", Integer.valueOf(balls.get(4).trim()));
               cv.put("ball6", Integer.valueOf(balls.get(5).trim()));
               cv.put("ball7", Integer.valueOf(balls.get(6).trim()));
               cv.put("serverid", serverId);

               Uri updateUri =
                       Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults");

               Uri uri =
                       getContentResolver().insert(updateUri, cv);

               // Reloaded only after a new draw is inserted; a repeat returns before this point.
               resultsRefresher.reload();
               sameEndingsRefresher.reload();
               decadesRefresher.loadResults();
               octagonsRefresher.reload();
             }
           }

            // Same duplicate check, prune, insert and reload as for lunch, against tearesults; the
            // where arguments are the trimmed ball strings.
            if (gameName.equalsIgnoreCase("tea")){
                String selectionHm = "ball1 = ? AND ball2 = ? AND ball3 = ? AND ball4 = ? AND ball5 = ? AND ball6 = ? AND ball7 = ?";
                String[] proj = {"ball1","ball2","ball3","ball4","ball5","ball6","ball7"};
                String[] whereargs = {balls.get(0).trim(),balls.get(1).trim(),balls.get(2).trim(),balls.get(3).trim(),balls.get(4).trim(),balls.get(5).trim(),balls.get(6).trim()};

                Cursor cursor = getContentResolver().query(
                        Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults"),
                        proj,
                        selectionHm,
                        whereargs,
                        null);

                if (cursor != null && cursor.getCount() > 0){
                    // do nothing
                    cursor.close();
                    return;
                }
                else {
                  if (cursor != null) cursor.close();
                  String deleteOld = "serverid < ?";
                  String[] selectionClause = {""}; // rows with a lower server id than this are removed
                  selectionClause[0] = String.valueOf(serverDeleteId);
                  getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults"), deleteOld, selectionClause);

                    ContentValues cv = new ContentValues();
                    cv.put("date", gameDate);
                  cv.put("datesort", gameDateSort);
                    cv.put("ball1", Integer.valueOf(balls.get(0).trim()));
                    cv.put("ball2", Integer.valueOf(balls.get(1).trim()));
                    cv.put("ball3", Integer.valueOf(balls.get(2).trim()));
                    cv.put("ball4", Integer.valueOf(balls.get(3).trim()));
                    cv.put("ball5", Integer.valueOf(balls.get(4).trim()));
                    cv.put("ball6", Integer.valueOf(balls.get(5).trim()));
                    cv.put("ball7", Integer.valueOf(balls.get(6).trim()));
                    cv.put("serverid", serverId);
                    Uri updateUri =
                            Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults");

                    Uri uri =
                            getContentResolver().insert(updateUri, cv);

                  resultsRefresher.reload();
                  sameEndingsRefresher.reload();
                  decadesRefresher.loadResults();
                  octagonsRefresher.reload();
                }
            }

            // Reached when the draw was new for its game, or when gameName is neither lunch nor
            // tea, in which case showResultNotification shows nothing. For balls
            // "3,14,22,31,40,45,9" the text reads "<date> results. 3, 14, 22, 31... Tap to see
            // full results."
            if (showNotifications) {
                showResultNotification(gameDate + " results. " + balls.get(0) + ", " + balls.get(1) + ", " + balls.get(2) + ", " + balls.get(3) + "... Tap to see full results.", gameName);
            }
            }
            catch (Exception x)
            {
              x.printStackTrace();
            }

        }
        else if(actionToTake != null && actionToTake.equalsIgnoreCase("updatewinskipss")) {

         try {
           // Win-skip rows are matched by serverId, not by their balls; messageItems must hold
           // seven integers, or the insert throws and the catch prints it.
           ArrayList<String> messageItems = new ArrayList<String>(Arrays.asList(message.split(",")));

           if (gameName != null && gameName.equalsIgnoreCase("lunch")) {
             String selectionHm = "serverid = ?";
             String[] proj = {"serverid"};
             String[] whereargs = {String.valueOf(serverId)};
             //get one record from the table to see if it exists
             Cursor cursor = getContentResolver().query(
                     Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchwinskips"),
                     proj,
                     selectionHm,
                     whereargs,
                     null);

             if (cursor != null && cursor.getCount() > 0) {
               // do nothing
             } else {

               // For a serverId not yet stored, rows below serverDeleteId are pruned first, then
               // the seven values are inserted with date, datesort and serverId; an existing
               // serverId skips both steps.
               String deleteOld = "serverid < ?";
               String[] selectionClause = {""}; // rows with a lower server id than this are removed
               selectionClause[0] = String.valueOf(serverDeleteId);
               getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchwinskips"), deleteOld, selectionClause);

               ContentValues cv = new ContentValues();
               cv.put("date", gameDate);
               cv.put("datesort", gameDateSort);
               cv.put("ball1", Integer.valueOf(messageItems.get(0).trim()));
               cv.put("ball2", Integer.valueOf(messageItems.get(1).trim()));
               cv.put("ball3", Integer.valueOf(messageItems.get(2).trim()));
               cv.put("ball4", Integer.valueOf(messageItems.get(3).trim()));
               cv.put("ball5", Integer.valueOf(messageItems.get(4).trim()));
               cv.put("ball6", Integer.valueOf(messageItems.get(5).trim()));
               cv.put("ball7", Integer.valueOf(messageItems.get(6).trim()));
               cv.put("serverid", serverId);
               Uri updateUri =
                       Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchwinskips");

               Uri uri =
                       getContentResolver().insert(updateUri, cv);
             }
             // Closed after the insert decision, whichever path was taken.
             if (cursor != null) cursor.close();
           }
           // Tea uses the same serverId check, prune and insert against teawinskips. Neither
           // win-skip branch reloads repositories or shows a notification.
           if (gameName.equalsIgnoreCase("tea")) {
             String selectionHm = "serverid = ?";
             String[] proj = {"serverid"};
             String[] whereargs = {String.valueOf(serverId)};
             //get one record from the table to see if it exists
             Cursor cursor = getContentResolver().query(
                     Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teawinskips"),
                     proj,
                     selectionHm,
                     whereargs,
                     null);

             if (cursor != null && cursor.getCount() > 0) {
               // do nothing
             } else {

               String deleteOld = "serverid < ?";
               String[] selectionClause = {""}; // rows with a lower server id than this are removed
               selectionClause[0] = String.valueOf(serverDeleteId);
               getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teawinskips"), deleteOld, selectionClause);


               ContentValues cv = new ContentValues();
               cv.put("date", gameDate);
               cv.put("datesort", gameDateSort);
               cv.put("ball1", Integer.valueOf(messageItems.get(0).trim()));
               cv.put("ball2", Integer.valueOf(messageItems.get(1).trim()));
               cv.put("ball3", Integer.valueOf(messageItems.get(2).trim()));
               cv.put("ball4", Integer.valueOf(messageItems.get(3).trim()));
               cv.put("ball5", Integer.valueOf(messageItems.get(4).trim()));
               cv.put("ball6", Integer.valueOf(messageItems.get(5).trim()));
               cv.put("ball7", Integer.valueOf(messageItems.get(6).trim()));
               cv.put("serverid", serverId);
               Uri updateUri =
                       Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teawinskips");

               Uri uri =
                       getContentResolver().insert(updateUri, cv);
             }
             if (cursor != null) cursor.close();
           }
         }
         catch (Exception ee){
           ee.printStackTrace();
         }
        }
    }

    /**
     * Clears "sentTokenToServerVersion3", flags "new_token_received", then queues the token send
     * before the topic subscription. Because SubscriptionsIntentService handles intents one by
     * one, registration runs first.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
      // Two separate edits, each applied asynchronously; the false flag stays until a successful
      // post sets it to true.
      preferences.edit().putBoolean("sentTokenToServerVersion3", false).apply();
      preferences.edit().putBoolean("new_token_received", true).apply();
        forwardToken(token);
        subscribeToTopics();
    }
}
