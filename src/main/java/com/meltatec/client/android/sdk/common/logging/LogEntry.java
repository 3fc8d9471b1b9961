/*
 * A log record that is itself a JSON object: the constructor keeps level, message and context name
 * in fields and also writes them under the keys sn, msg, url and level, with the level stored as
 * its numeric severity.
 */
package com.meltatec.client.android.sdk.common.logging;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Checks;

public final class LogEntry extends JSONObject {

    public static final Companion Companion = new Companion(null);

    // Sequence number shared by all log entries
    private static long id = 0;

    private final ELogLevel level;

    private final String message;

    private final String contextName;

    public LogEntry(ELogLevel level, String message, String contextName) throws JSONException {
        super();
        Checks.checkNotNullParameter(level, "level");
        this.level = level;
        this.message = message;
        this.contextName = contextName;
        // Pre-increment gives the first entry sn 1 and the second sn 2, counting across all
        // entries.
        put("sn", ++id);
        // A null message or contextName leaves that key out, since JSONObject.put with a null
        // value removes the key.
        put("msg", message);
        put("url", contextName);
        put("level", level.getSeverity());
    }

    public final String getContextName() {
        return contextName;
    }

    public final ELogLevel getLevel() {
        return level;
    }

    public final String getMessage() {
        return message;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
