/*
 * Four boolean queries about a policy: enabled, denied, allowed, personalized.
 */
package unnamed;

public interface PolicyFlags {
    boolean isEnabled();

    boolean isDenied();

    boolean isAllowed();

    boolean isPersonalized();
}
