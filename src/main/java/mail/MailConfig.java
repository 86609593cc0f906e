package mail;

/**
 * Where feedback mail leaves from: the sender address and the SMTP server. The start command and
 * the tests point host and port at a mail server on 127.0.0.1.
 */
public class MailConfig {
    public static String sender = "app@mail.example";
    public static String host = "mail.example";
    public static int port = 25;
}
