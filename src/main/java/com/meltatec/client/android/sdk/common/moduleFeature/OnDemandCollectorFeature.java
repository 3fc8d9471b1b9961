package com.meltatec.client.android.sdk.common.moduleFeature;

import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;

/**
 * An on-demand collector that is part of a feature module.
 */
public abstract class OnDemandCollectorFeature<T> extends OnDemandCollector<T> {
}
