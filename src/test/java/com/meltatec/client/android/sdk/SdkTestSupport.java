/*
 * Helper used by the tests over the shared injector. reset stops collectors, drains the queue and
 * writes three configuration layers in order, then hands back the injector. register adds
 * collectors, and takeQueued drains the queue and parses it.
 */
package com.meltatec.client.android.sdk;

import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.Collector;
import com.meltatec.client.android.sdk.di.SdkInjector;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import org.json.JSONObject;

/** Puts the process-wide SDK back to a known state between tests and reads what was queued. */
final class SdkTestSupport {
    private SdkTestSupport() {
    }

    static SdkInjector reset(String configuration) throws Exception {
        SdkInjector injector = SdkInjectorKt.getSdkInjector();
        // Collectors are stopped before the drain, so the drain comes after collection has
        // stopped; the drained text is discarded.
        injector.provideCollectorService().stopCollectors();
        injector.provideDataQueueService().takeData();
        JSONObject off = new JSONObject();
        // Builds one object with every ConfigKeys name set to false, so a flag left on by an
        // earlier test is switched off.
        for (ConfigKeys key : ConfigKeys.values()) {
            off.put(key.name(), false);
        }
        injector.provideConfigurationRepository().update(off.toString());
        // Order matters: all flags off, then masking off with empty masking lists, then the test's
        // own configuration, so the test's keys are written last.
        injector.provideConfigurationRepository().update("{\"enableElementValuesMasking\":false,"
                + "\"enableCoordinatesMasking\":false,\"elementValuesMaskingList\":[],"
                + "\"elementValuesDisableMaskingList\":[]}");
        injector.provideConfigurationRepository().update(configuration);
        return injector;
    }

    static void register(Collector... collectors) {
        // Adds to the same shared collector service that reset and takeQueued use.
        SdkInjectorKt.getSdkInjector().provideCollectorService().addCollectors(collectors);
    }

    /**
     * Drains the queue, so a second call only returns data queued after the first.
     */
    static JSONObject takeQueued() throws Exception {
        return new JSONObject(SdkInjectorKt.getSdkInjector().provideDataQueueService().takeData());
    }
}
