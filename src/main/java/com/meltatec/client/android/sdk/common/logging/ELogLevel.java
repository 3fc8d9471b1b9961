/*
 * Ranks log levels by an integer severity, compares two levels by that number, and maps a severity
 * back to its level.
 */
package com.meltatec.client.android.sdk.common.logging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Checks;

public enum ELogLevel {

    TRACE(10),
    /**
     * DEBUG shares TRACE's severity of 10.
     */
    DEBUG(TRACE.getSeverity()),
    INFO(20),
    WARNING(30),
    ERROR(40),
    CRITICAL(50),
    OFF(80);

    public static final Companion Companion = new Companion(null);

    private final int severity;

    ELogLevel(int severity) {
        this.severity = severity;
    }

    public final int getSeverity() {
        return severity;
    }

    /**
     * True when this severity is at most the other's; for example, WARNING(30) against ERROR(40)
     * gives true, and TRACE against DEBUG also gives true, since both are 10.
     */
    public final boolean isLowerOrEqual(ELogLevel other) {
        Checks.checkNotNullParameter(other, "other");

        return severity <= other.severity;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to ERROR when no level has the given severity
        public final ELogLevel getLevel(int severity) {
            ELogLevel level = ERROR;
            for (ELogLevel currentLevel : ELogLevel.values()) {
                // The first match in declaration order wins, so getLevel(10) returns TRACE and
                // never DEBUG, while getLevel(15) falls through to ERROR.
                if (currentLevel.getSeverity() == severity) {
                    level = currentLevel;
                    break;
                }
            }
            return level;
        }
    }

}
