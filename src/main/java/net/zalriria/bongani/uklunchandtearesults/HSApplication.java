/*
 * Application class that keeps a static context for other code, sends feedback entries as one
 * email through MailClient, starts a HelpLoadTask and registers three notification channels at
 * start-up. onCreate stores getApplicationContext() in appContext, so getAppContext, sendFeedback
 * and loadHelp depend on onCreate having run.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import app.lotto.StringIds;

import app.tasks.HelpLoadTask;
import mail.MailClient;
import mail.MailConfig;
import message.EmailMessage;
import feedback.HelpEntry;

public class HSApplication extends Application {
    private static Context appContext;
    MailClient mailer;

    /**
     * Any instance built with this constructor replaces the static appContext seen by every caller
     * of getAppContext.
     */
    public HSApplication(Context context){
        appContext = context;
    }
    public HSApplication() {
    }


    public static Context getAppContext(){
        return appContext;
    }

    public void sendFeedback(HelpEntry[] messages) {
        mailer = MailClient.getInstance(appContext);
        EmailMessage message = new EmailMessage("feedback@mail.example",MailConfig.sender, messages,"Lunch and Tea Lotto");
        mailer.sendMessage(message);
    }

    public void loadHelp(){
        HelpLoadTask task = new HelpLoadTask(this, appContext);
        task.execute("");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The channels UK49FcmListenerService posts to; each id is also the channel's name.
        for (int channel : new int[]{StringIds.generalChannelId, StringIds.lunchChannelId, StringIds.teaChannelId})
            NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                    getString(channel), NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(channel)).build());
    }


}
