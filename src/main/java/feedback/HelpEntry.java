package feedback;

/**
 * One help row (provider table pleasehelpme): its id, topic and answer. HelpLoadTask builds them
 * and HSApplication.sendFeedback mails them; the help screens (app/knowledge) show them.
 */
public class HelpEntry implements java.io.Serializable {
    private final String id;
    private final String title;
    private final String body;

    public HelpEntry(String id, String title, String body) {
        this.id = id;
        this.title = title;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
