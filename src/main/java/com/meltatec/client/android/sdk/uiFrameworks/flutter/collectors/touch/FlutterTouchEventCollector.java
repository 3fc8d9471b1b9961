/*
 * Receives touch events for its collector ID from the event bus, drops those typed as unsupported,
 * masks the coordinates, truncates the touch size to the configured precision, and queues the
 * model with the current context and event IDs. start registers with the bus and throws if already
 * started; stop unregisters and clears the flag.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.touch;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchActions;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchEventModel;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchLocation;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchSettings;
import com.meltatec.client.android.sdk.common.core.Utils;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusWrapper;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import com.meltatec.client.android.sdk.events.BcTrackerEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Checks;
import org.greenrobot.eventbus.Subscribe;

public final class FlutterTouchEventCollector extends ContinuousCollector<TouchEventModel> {

  @Override
  public void start() {
    // A repeated start logs and throws before any bus call, leaving the existing subscription as
    // it is.
    if (isStarted()) {
      Log.Companion.getLogger().error("Touch events collector is already started. Aborting the start operation.");
      throw new InvalidOperationException("Touch events collector is already started. Aborting the start operation.");
    }
    EventBusWrapper.INSTANCE.subscribe(this);
    setStarted(true);
  }

  @Override
  public void stop() {
    EventBusWrapper.INSTANCE.unsubscribe(this);
    setStarted(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void handle(final BcTrackerEvent event) {
    Checks.checkNotNullParameter(event, "event");
    // Only events tagged with this collector's ID and carrying a TouchEventModel reach
    // handleTouchEvent; others are ignored.
    if (event.getCollectorID() == this.getCollectorID()) {
        final CollectionItem it = event.getData();
        final TouchEventModel touchEventModel;
        if (it instanceof TouchEventModel) {
          touchEventModel = (TouchEventModel) it;
        } else {
          touchEventModel = null;
        }

        if (touchEventModel != null) {
          this.handleTouchEvent(touchEventModel);
        }

    }

  }

  private final void handleTouchEvent(final TouchEventModel touchEventModel) {

        final Integer eventType = touchEventModel.getEventType();
        // Event types are ordinals of TouchActions; a missing type is still processed, while one
        // equal to the UNSUPPORTED ordinal, which ExtensionKt.getTouchState returns for anything
        // but onTapDown or onTapUp, is dropped without being queued.
        if (eventType == null || eventType.intValue() != TouchActions.UNSUPPORTED.ordinal()) {
            final Utils utils = SdkInjectorKt.getSdkInjector().provideUtils();
            final TouchSettings touchSettings = SdkInjectorKt.getSdkInjector().provideTouchSettings();
            final TouchLocation touchCoordinates = getTouchCoordinates(touchEventModel.getX(), touchEventModel.getY());
            // A null size is treated as 0.0 before it is passed with the TouchSettings precision
            // to utils.truncate.
            final double truncate = utils.truncate(touchEventModel.getSize() != null ? touchEventModel.getSize().doubleValue() : 0.0d, touchSettings.getTouchSizePrecision());
            touchEventModel.setContextID(getContextIDCache().get());
            touchEventModel.setEventID(getCurrentEventId());
            // The model is overwritten in place with the masked coordinates and truncated size, so
            // the raw values are not queued.
            touchEventModel.setX(touchCoordinates.getX());
            touchEventModel.setY(touchCoordinates.getY());
            touchEventModel.setSize(truncate);
            addToQueue(touchEventModel);
        }

  }

  /**
   * Null coordinates default to 0 before masking, so a touch with no x and y is masked as (0, 0);
   * the masking service's result is returned as is.
   */
  private final TouchLocation getTouchCoordinates(final Integer x, final Integer y) {
    final TouchLocation unmaskedCoordinates = new TouchLocation(x != null ? x : 0, y != null ? y : 0);
    final TouchLocation maskedCoordinates = SdkInjectorKt.getSdkInjector().provideCoordinatesMaskingService().maskTouch(unmaskedCoordinates);
    return maskedCoordinates;
  }

  @Override
  public CollectorID getCollectorID() {
    return CollectorID.FlutterTouchEvents;
  }

  @Override
  public ConfigKeys getConfigKey() {
    return ConfigKeys.isTouchEvents;
  }

  @Override
  public String getFriendlyName() {
    return "FlutterTouchEvents";
  }
}
