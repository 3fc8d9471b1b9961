/*
 * Translates log levels in both directions between the public contract LogLevel enum and the
 * internal ELogLevel enum, through one shared stateless singleton. map and revert mirror each
 * other: each of the seven listed constants has exactly one counterpart, so revert(map(x)) returns
 * x for every one of them. The only change of name is VERBOSE on the contract side, which pairs
 * with TRACE internally.
 */
package com.meltatec.client.android.sdk.techicalServices.mappers;

import com.meltatec.client.android.sdk.common.logging.ELogLevel;
import com.meltatec.client.android.sdk.contract.LogLevel;

import unnamed.Checks;
import kotlin.NoWhenBranchMatchedException;

public final class LogLevelMapper {

    public static final LogLevelMapper INSTANCE = new LogLevelMapper();

    private LogLevelMapper() {
    }

    /**
     * Converts a contract level to the internal level, e.g. WARNING gives WARNING and VERBOSE
     * gives TRACE. A constant added to LogLevel without a case here falls to the default and
     * throws NoWhenBranchMatchedException.
     */
    public final ELogLevel map(LogLevel level) {
        Checks.checkNotNullParameter(level, "level");
        switch (level) {
            case VERBOSE:
                return ELogLevel.TRACE;
            case DEBUG:
                return ELogLevel.DEBUG;
            case INFO:
                return ELogLevel.INFO;
            case WARNING:
                return ELogLevel.WARNING;
            case ERROR:
                return ELogLevel.ERROR;
            case CRITICAL:
                return ELogLevel.CRITICAL;
            case OFF:
                return ELogLevel.OFF;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of map, e.g. TRACE gives VERBOSE. Keep both switches in step whenever either enum
     * changes, or a round trip will reach a default branch and throw.
     */
    public final LogLevel revert(ELogLevel level) {
        Checks.checkNotNullParameter(level, "level");
        switch (level) {
            case TRACE:
                return LogLevel.VERBOSE;
            case DEBUG:
                return LogLevel.DEBUG;
            case INFO:
                return LogLevel.INFO;
            case WARNING:
                return LogLevel.WARNING;
            case ERROR:
                return LogLevel.ERROR;
            case CRITICAL:
                return LogLevel.CRITICAL;
            case OFF:
                return LogLevel.OFF;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
