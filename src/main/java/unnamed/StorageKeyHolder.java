package unnamed;

/**
 * Base of the device-information managers: every value they keep goes into the SDK container
 * named by storageKey.
 */
public abstract class StorageKeyHolder {

    /** Names of the containers the managers store into. */
    public enum StorageKey {
        DID_SDK_CONTAINER
    }

    protected final StorageKey storageKey = StorageKey.DID_SDK_CONTAINER;
}
