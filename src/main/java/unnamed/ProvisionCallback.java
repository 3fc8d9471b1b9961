package unnamed;

/** Told of a provisioning's progress status and its final outcome. */
public interface ProvisionCallback {
    void onStatus(String status);

    void onComplete(String result);
}
