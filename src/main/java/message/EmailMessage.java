/*
 * Holds a feedback mail's addresses and subject, and builds its text body on demand from the help
 * rows it was given.
 */
package message;

import feedback.HelpEntry;

/**
 * A feedback mail: recipient, sender, the help rows it carries (one paragraph each) and the
 * subject.
 */
public class EmailMessage {
    private final String to;
    private final String from;
    private final HelpEntry[] entries;
    private final String subject;

    public EmailMessage(String to, String from, HelpEntry[] entries, String subject) {
        this.to = to;
        this.from = from;
        this.entries = entries;
        this.subject = subject;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Rebuilt on every call: each entry becomes "id: title", a newline, its body and a blank line.
     * An empty array gives an empty body.
     */
    public String getBody() {
        StringBuilder body = new StringBuilder();
        for (HelpEntry entry : entries) {
            body.append(entry.getId()).append(": ").append(entry.getTitle()).append("\n")
                    .append(entry.getBody()).append("\n\n");
        }
        return body.toString();
    }
}
