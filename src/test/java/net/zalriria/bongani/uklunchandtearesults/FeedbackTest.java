/*
 * Starts an in-process SMTP server from GreenMail, points MailConfig's static host and port at it,
 * then opens MainActivity. It adds one help row through the app's content provider and taps Send
 * Feedback in the drawer. It then checks that exactly one mail arrived, with the expected subject
 * and recipient, and with a body listing the row as "id: topic". The server is stopped in the
 * finally block, so a failing assertion still releases its port.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lotto.R;
import jakarta.mail.internet.MimeMessage;
import mail.MailConfig;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void sendFeedbackMailsTheHelpRows() throws Exception {
        // Port 0 with dynamicPort() lets the server bind any free port; the real port can only be
        // read from getSmtp() after start().
        GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        server.start();
        try {
            // MailConfig holds static fields, so they must be set before the drawer tap that sends
            // the mail.
            MailConfig.host = "127.0.0.1";
            MailConfig.port = server.getSmtp().getPort();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ContentValues row = new ContentValues();
            row.put("helpid", "3");
            row.put("helptopic", "Skips");
            row.put("helpanswer", "Draws since a ball last came out.");
            // The "pleasehelpme" table under the provider's URI holds the help rows the feedback
            // mail is built from.
            activity.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme"), row);

            Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
            menu.performIdentifierAction(R.id.menuSendFeedback, 0);
            ShowApp.waitFor(() -> server.getReceivedMessages().length > 0, 100);
            MimeMessage[] mails = server.getReceivedMessages();
            assertEquals(1, mails.length);
            assertEquals("Lunch and Tea Lotto", mails[0].getSubject());
            assertEquals("feedback@mail.example", mails[0].getAllRecipients()[0].toString());
            // The body doubles as the failure message, so a miss prints the whole mail; "3: Skips"
            // is helpid and helptopic joined by ": ".
            assertTrue(GreenMailUtil.getBody(mails[0]), GreenMailUtil.getBody(mails[0]).contains("3: Skips"));
        } finally {
            server.stop();
        }
    }
}
