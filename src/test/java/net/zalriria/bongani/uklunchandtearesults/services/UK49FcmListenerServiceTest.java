package net.zalriria.bongani.uklunchandtearesults.services;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lotto.StringIds;

@RunWith(RobolectricTestRunner.class)
public class UK49FcmListenerServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelsExistOnStart() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (int channel : new int[]{StringIds.generalChannelId, StringIds.lunchChannelId, StringIds.teaChannelId})
            assertNotNull(manager.getNotificationChannel(context.getString(channel)));
    }
}
