/*
 * Drives the registered collectors against the configuration. Collectors are added through the
 * repository. startCollectors starts each enabled continuous collector not yet running,
 * stopCollectors stops each running one, and runOnDemandCollectors runs each enabled on-demand
 * collector once and queues its item. Every pass walks a snapshot from the repository in
 * registration order.
 */
package com.meltatec.client.android.sdk.common.collection;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.collectors.Collector;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.common.logging.Log;
import unnamed.Checks;

/**
 * Registers collectors and runs those the configuration enables: continuous ones are started and
 * stopped, on-demand ones are run once and their item queued.
 */
public final class CollectorService {
    private final CollectorRepository collectorRepository;
    private final ConfigurationRepository configurationRepository;

    public CollectorService(CollectorRepository collectorRepository, ConfigurationRepository configurationRepository) {
        Checks.checkNotNullParameter(collectorRepository, "collectorRepository");
        Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
        this.collectorRepository = collectorRepository;
        this.configurationRepository = configurationRepository;
    }

    public final void addCollectors(Collector[] collectors) {
        Checks.checkNotNullParameter(collectors, "collectors");
        for (Collector collector : collectors) {
            this.collectorRepository.add(collector);
        }
    }

    /**
     * A collector keyed none is always on; any other runs only while its flag is set.
     */
    public final boolean isEnabled(Collector collector) {
        // The flag is looked up by the ConfigKeys constant's name, so the configuration must use
        // exactly that spelling.
        return collector.getConfigKey() == ConfigKeys.none
                || this.configurationRepository.getBoolean(collector.getConfigKey().name());
    }

    public final void startCollectors() {
        for (Collector collector : this.collectorRepository.getAll()) {
            if (collector instanceof ContinuousCollector) {
                ContinuousCollector<?> continuous = (ContinuousCollector<?>) collector;
                // Already-started collectors are skipped, so a repeated call only starts the ones
                // still idle or newly enabled.
                if (!continuous.isStarted() && isEnabled(collector)) {
                    try {
                        continuous.start();
                    } catch (Throwable e) {
                        Log.Companion.getLogger().error("Failed starting collector " + collector.getFriendlyName(), e);
                    }
                }
            }
        }
    }

    public final void stopCollectors() {
        for (Collector collector : this.collectorRepository.getAll()) {
            // There is no enabled check here, so a collector started before its flag was cleared
            // is still stopped.
            if (collector instanceof ContinuousCollector && ((ContinuousCollector<?>) collector).isStarted()) {
                ((ContinuousCollector<?>) collector).stop();
            }
        }
    }

    public final void runOnDemandCollectors() {
        for (Collector collector : this.collectorRepository.getAll()) {
            if (collector instanceof OnDemandCollector && isEnabled(collector)) {
                try {
                    Object item = ((OnDemandCollector<?>) collector).runCollection();
                    // Only CollectionItem results are queued; null or any other result is dropped
                    // without a log entry.
                    if (item instanceof CollectionItem) {
                        collector.addToQueue((CollectionItem) item);
                    }
                } catch (Throwable e) {
                    Log.Companion.getLogger().error("Failed collecting " + collector.getFriendlyName(), e);
                }
            }
        }
    }
}
