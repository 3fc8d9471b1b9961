/*
 * Receives element events for its collector ID from the event bus, masks each element's value,
 * stamps it with the current context and event IDs plus the value length, and queues it. Focus
 * events also update the focus manager with the element's hash and ID. start must run before
 * events are delivered: it registers with the bus and throws if called twice, while stop
 * unregisters and clears the started flag.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.elements;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventModel;
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType;
import com.meltatec.client.android.sdk.common.collection.focusManager.FocusElement;
import com.meltatec.client.android.sdk.common.collection.focusManager.IFocusManager;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusWrapper;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import com.meltatec.client.android.sdk.events.BcTrackerEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Checks;
import org.greenrobot.eventbus.Subscribe;

public final class FlutterElementEventsCollector extends ContinuousCollector<ElementEventModel> {

  @Override
  public void start() {
    // Calling start again without stop logs and throws before touching the bus, so the started
    // flag stays true and the existing subscription is unchanged.
    if (isStarted()) {
      Log.Companion.getLogger().error("Element events collector is already started. Aborting the start operation.");
      throw new InvalidOperationException("Element events collector is already started. Aborting the start operation.");
    }
    EventBusWrapper.INSTANCE.subscribe(this);
    setStarted(true);
  }

  /**
   * Masks the element event and adds it to the queue.
   */
  public final void collectEventElement(final ElementEventModel collectionItem) {
    Checks.checkNotNullParameter(collectionItem,"collectionItem");

    // Any failure in masking, ID lookup or queueing is logged and the item is dropped, so an error
    // here never propagates back into the bus handler.
    try {
      final ElementEventModel maskedCollectElement = maskElementEventModel(collectionItem);
      maskedCollectElement.setContextID(getContextIDCache().get());
      maskedCollectElement.setEventID(getCurrentEventId());
      // maskElementEventModel writes the masked text back into this same object, so the recorded
      // length is that of the masked value, not the raw input.
      maskedCollectElement.setLength(collectionItem.getElementValue().length());
      addToQueue(maskedCollectElement);
    }catch (Throwable e) {
      Log.Companion.getLogger().error( "Error collection activity element", e);
    }

  }

  /**
   * All three collectors subscribe to the same BcTrackerEvent type on the main thread, so the
   * collector ID comparison discards events addressed to the others.
   */
  @Subscribe (threadMode = ThreadMode.MAIN)
  public final void handle(final BcTrackerEvent event) {
    Checks.checkNotNullParameter(event, "event");
    final IFocusManager iFocusManager = SdkInjectorKt.getSdkInjector().provideFocusManager();
    if (event.getCollectorID() == this.getCollectorID()) {
        final CollectionItem it = event.getData();
        final ElementEventModel elementEventModel;
        // Data of any other type is ignored without logging.
        if (it instanceof  ElementEventModel){
          elementEventModel = (ElementEventModel) it;
        }else {
          elementEventModel = null;
        }

        if (elementEventModel != null) {
          collectEventElement(elementEventModel);
          // The event is queued before the focus update; a null element ID is stored as an empty
          // string in the focus element.
          if (elementEventModel.getType() == ElementEventType.FOCUS) {
            iFocusManager.setCurrentFocus(
                    new FocusElement(elementEventModel.getHash(),
                            elementEventModel.getElementId() != null ? elementEventModel.getElementId() : "")
            );
          }
        }

    }

  }

  @Override
  public void stop() {
    EventBusWrapper.INSTANCE.unsubscribe(this);
    this.setStarted(false);
  }

  @Override
  public CollectorID getCollectorID() {
    return CollectorID.FlutterElementEvents;
  }

  @Override
  public ConfigKeys getConfigKey() {
    return ConfigKeys.isElementsEvents;
  }

  @Override
  public String getFriendlyName() {
    return "FlutterElementEvents";
  }


  /**
   * Replaces the element value in place using the masking service, keyed by element ID, and
   * returns the same instance rather than a copy.
   */
  public final ElementEventModel maskElementEventModel(final ElementEventModel collectionItem) {
    Checks.checkNotNullParameter(collectionItem,"collectionItem");
    final String newElementValue = SdkInjectorKt.getSdkInjector().provideTextMaskingService()
            .maskInputs(collectionItem.getElementId(), collectionItem.getElementValue());
    collectionItem.setElementValue(newElementValue);
    return collectionItem;
  }

}
