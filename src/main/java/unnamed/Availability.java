/*
 * Declares two boolean checks: readiness, and whether support exists at all.
 */
package unnamed;

public interface Availability {

    boolean isReady();

    boolean isSupported();
}
