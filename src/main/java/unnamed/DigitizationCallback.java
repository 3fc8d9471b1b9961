package unnamed;

/** Where the provisioning flow reports its status strings and events. */
public interface DigitizationCallback {
    void onResult(String result);

    void onEvent(ResultEvent event);
}
