// Stand-in for the Dynatrace Android agent's com.dynatrace.android.agent.DTXAction: an open user action; what is
// reported on it is kept by the Dynatrace stand-in's records.
package com.dynatrace.android.agent;

public final class DTXAction {
    private final String name;

    DTXAction(String name) {
        this.name = name;
    }

    public void reportValue(String valueName, String value) {
        Dynatrace.record("reportValue " + name + " " + valueName + "=" + value);
    }

    public void leaveAction() {
        Dynatrace.record("leaveAction " + name);
    }
}
