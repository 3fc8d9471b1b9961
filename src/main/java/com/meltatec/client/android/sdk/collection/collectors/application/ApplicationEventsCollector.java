/*
 * Turns app maximize and minimize notifications into queued ApplicationEventModel records. start
 * registers this object on the EventBusService, and the two handle methods then receive events on
 * the main thread. Each event goes through onApplicationEvent, which stamps it with the current
 * time, event id and cached context id, then passes it to addToQueue. stop unregisters. Calling
 * start twice without a stop in between throws.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.common.core.Utils;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class ApplicationEventsCollector extends ContinuousCollector<ApplicationEventModel> {
   private final EventBusService eventBusService;
   private final Utils utils;

   /**
    * Builds the record from utils time, the current event id and the context id cache. Any
    * Throwable is caught and logged, so a failure drops only this one event and nothing is thrown
    * back into the bus dispatch on the main thread.
    */
   private final void onApplicationEvent(ApplicationLocation location) {
      try {
         long currentTimestamp = this.utils.currentTimeMillis();
         long currentEventID = this.getCurrentEventId();
         ApplicationEventModel model = new ApplicationEventModel(this.getContextIDCache().get(), currentEventID, currentTimestamp, location);
         this.addToQueue(model);
      } catch (Throwable e) {
         Log.Companion.getLogger().error("An error has occurred while collecting application events", e);
      }

   }

   @Override
   public CollectorID getCollectorID() {
      return CollectorID.ApplicationEvents;
   }

   @Override
   public ConfigKeys getConfigKey() {
      return ConfigKeys.isApplicationEvents;
   }

   @Override
   public String getFriendlyName() {
      return "applicationEvents";
   }

   /**
    * ThreadMode.MAIN makes greenrobot EventBus deliver this on the Android main thread.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void handle(ApplicationMaximizedEvent event) {
      // Maximized maps to FOREGROUND, and minimizing maps to BACKGROUND below.
      this.onApplicationEvent(ApplicationLocation.FOREGROUND);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void handle(ApplicationMinimizingEvent event) {
      this.onApplicationEvent(ApplicationLocation.BACKGROUND);
   }

   @Override
   public void start() {
      // Blocks a second start while still started, which would otherwise subscribe this instance
      // to the bus again.
      if (this.isStarted()) {
         Log.Companion.getLogger().error("Application events collector is already started. Aborting the start operation.");

         throw new InvalidOperationException("Application events collector is already started. Aborting the start operation.");
      } else {
         // Subscribing happens before setStarted(true), so the started flag is set only after
         // subscribe returns without throwing.
         this.eventBusService.subscribe(this);

         this.setStarted(true);
      }
   }

   @Override
   public void stop() {
      // No isStarted check, so stop runs its unsubscribe even when start was never called.
      this.eventBusService.unsubscribe(this);

      this.setStarted(false);
   }

   public ApplicationEventsCollector(EventBusService eventBusService, Utils utils) {
      this.eventBusService = eventBusService;
      this.utils = utils;
   }
}
