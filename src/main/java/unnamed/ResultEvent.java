package unnamed;

/** An event of the provisioning flow, carrying its result code or message. */
public class ResultEvent {
    private final String result;

    public ResultEvent(String result) {
        this.result = result;
    }

}
