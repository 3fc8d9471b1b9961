/*
 * Continuous collector that listens on the event bus for ContextChangedEvent and turns each event
 * into a queued ContextChangeModel. start registers the instance with EventBusService and marks it
 * started. While it is registered, handle receives events on the main thread and passes the class
 * and context names to reportContextChange, which stamps them with the cached context ID and the
 * current time. stop unregisters the instance and clears the started flag.
 */
package com.meltatec.client.android.sdk.collection.collectors.context;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.common.core.Utils;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.events.ContextChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.Checks;

public final class ContextChangeCollector extends ContinuousCollector<ContextChangeModel>  {
	private final Utils utils;

	private final EventBusService eventBusService;

	public ContextChangeCollector(final Utils utils,
								  final EventBusService eventBusService) {
		super();
		Checks.checkParameterNotNull(utils, "utils");
		Checks.checkParameterNotNull(eventBusService, "eventBusService");
		this.utils = utils;
		this.eventBusService = eventBusService;
	}

	/**
	 * Any Throwable from building or queuing the model is logged and swallowed, so a failure here
	 * never propagates back into event delivery on the main thread.
	 */
	private void reportContextChange(String className, String contextName) {
		try {
			addToQueue(new ContextChangeModel(getContextIDCache().get(),
					className,
					contextName,
					utils.currentTimeMillis()));
		} catch (Throwable e) {
			Log.Companion.getLogger().error("error collecting context change feature", e);
		}
	}

	@Override
	public CollectorID getCollectorID() {
		return CollectorID.ContextChange;
	}

	@Override
	public ConfigKeys getConfigKey() {
		return ConfigKeys.isContextChange;
	}

	@Override
	public String getFriendlyName() {
		return "contextChange";
	}

	/**
	 * ThreadMode.MAIN makes the bus deliver this on the Android main thread, whichever thread
	 * posted the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void handle(ContextChangedEvent event) {
		Checks.checkParameterNotNull(event, "event");
		reportContextChange(event.getClassName(), event.getContextName());
	}

	@Override
	public void start() {
		// A second start without a stop logs and then throws InvalidOperationException instead of
		// subscribing twice.
		if (isStarted()) {
			String message = "Context Change events collector is already started. Aborting the start operation.";
			Log.Companion.getLogger().error(message);
			throw new InvalidOperationException(message);
		}

		eventBusService.subscribe(this);
		setStarted(true);
	}

	@Override
	public void stop() {
		// There is no started check here: every call unsubscribes and sets the flag to false.
		eventBusService.unsubscribe(this);
		setStarted(false);
	}
}
