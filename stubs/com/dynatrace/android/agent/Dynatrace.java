// Stand-in for the Dynatrace Android agent (com.dynatrace.android.agent, not served on Maven Central). It sends
// nothing anywhere: it keeps, in order, what the app hands it (one line per call), readable through records().
package com.dynatrace.android.agent;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Dynatrace {
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());

    private Dynatrace() {
    }

    static void record(String line) {
        RECORDS.add(line);
    }

    /** What the app handed the agent so far, oldest first. */
    public static List<String> records() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }

    public static void startup(Context context, Map<String, Object> configuration) {
        record("startup " + context.getPackageName() + " " + new TreeMap<>(configuration));
    }

    public static DTXAction enterAction(String actionName) {
        record("enterAction " + actionName);
        return new DTXAction(actionName);
    }

    public static void identifyUser(String user) {
        record("identifyUser " + user);
    }

    public static void reportError(String errorName, int errorCode) {
        record("reportError " + errorName + " " + errorCode);
    }

    public static void endVisit() {
        record("endVisit");
    }
}
