/*
 * Sends each feedback message by plain SMTP on one background thread, building a fresh mail
 * session from MailConfig's host and port for every message. getInstance hands out one shared
 * client. sendMessage returns at once, and a failed send is only logged, so the caller never
 * learns of it.
 */
package mail;

import android.content.Context;
import android.util.Log;

import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import message.EmailMessage;

/**
 * Sends each message handed to sendMessage by SMTP to the server MailConfig names, off the main
 * thread.
 */
public class MailClient {
    private static MailClient instance;
    /**
     * A single worker thread, so messages go out one at a time in the order sendMessage received
     * them.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    private MailClient() {
    }

    public static synchronized MailClient getInstance(Context context) {
        if (instance == null) {
            instance = new MailClient();
        }
        return instance;
    }

    public void sendMessage(EmailMessage message) {
        sender.execute(() -> send(message));
    }

    private void send(EmailMessage message) {
        // Read on each send, so a change to MailConfig.host or port applies to the next message
        // queued.
        Properties properties = new Properties();
        properties.put("mail.smtp.host", MailConfig.host);
        properties.put("mail.smtp.port", String.valueOf(MailConfig.port));
        try {
            MimeMessage mail = new MimeMessage(Session.getInstance(properties));
            mail.setFrom(new InternetAddress(message.getFrom()));
            mail.setRecipients(Message.RecipientType.TO, message.getTo());
            mail.setSubject(message.getSubject());
            mail.setText(message.getBody());
            Transport.send(mail);
        } catch (MessagingException e) {
            Log.e("MailClient", "feedback mail not sent", e);
        }
    }
}
