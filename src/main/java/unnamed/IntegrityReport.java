/*
 * Wraps the integrity verdict so it can be stored as a Serializable object.
 */
package unnamed;

import java.io.Serializable;

/**
 * The stored app-integrity result (key "AppIntegrity").
 */
public class IntegrityReport implements Serializable {
    private final IntegrityVerdict verdict;

    public IntegrityReport(IntegrityVerdict verdict) {
        this.verdict = verdict;
    }

    public IntegrityVerdict getVerdict() {
        return verdict;
    }
}
