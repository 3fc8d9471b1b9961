package unnamed;

/**
 * Hears the failures of the DSB SDK's start-up tasks (device id, lists, risk rules).
 */
public interface ActivationListener {
    void onError(DeviceIdError error);
}
