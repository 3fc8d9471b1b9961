/*
 * Receives key events for its collector ID from the event bus, reduces each reported character to
 * a single char, passes it through key masking keyed by element ID, and queues the model with the
 * current context and event IDs. start registers with the bus and throws if already started; stop
 * unregisters and clears the flag.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.key;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.common.collection.collectors.key.KeyEventModel;
import com.meltatec.client.android.sdk.common.core.masking.TextMaskingService;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusWrapper;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import com.meltatec.client.android.sdk.events.BcTrackerEvent;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.collections.ArraysKt;
import unnamed.Checks;
import org.greenrobot.eventbus.Subscribe;

public final class FlutterKeyEventsCollector extends ContinuousCollector<KeyEventModel> {

  @Override
  public void start() {
    // A repeated start throws after logging and leaves the existing subscription in place.
    if (isStarted()) {
      Log.Companion.getLogger().error("Key events collector is already started. Aborting the start operation.");
      throw new InvalidOperationException("Key events collector is already started. Aborting the start operation.");
    }
    EventBusWrapper.INSTANCE.subscribe(this);
    setStarted(true);
  }

  @Override
  public void stop() {
    EventBusWrapper.INSTANCE.unsubscribe(this);
    setStarted(false);
  }

  @Subscribe (threadMode = ThreadMode.MAIN)
  public final void handle(final BcTrackerEvent event) {
    Checks.checkNotNullParameter(event, "event");
    // Events carrying another collector's ID, or data that is not a KeyEventModel, are dropped
    // without logging.
    if (event.getCollectorID() == this.getCollectorID()) {
        final CollectionItem it = event.getData();
        final KeyEventModel keyEventModel;
        if (it instanceof  KeyEventModel){
            keyEventModel = (KeyEventModel) it;
        }else {
            keyEventModel = null;
        }

        if (keyEventModel != null) {
          this.collectKeyEvent(keyEventModel);
        }

    }

  }

  /**
   * Mutates the incoming model: both charCode and character are overwritten with the masked char,
   * so the raw character is never queued. Unlike the element collector, errors here are not
   * caught.
   */
  private final void collectKeyEvent(final KeyEventModel keyEventModel) {
    final TextMaskingService textMaskingService = SdkInjectorKt.getSdkInjector().provideTextMaskingService();
    final char textOfCharValue = this.getChar(keyEventModel.getCharacter());
    final char maskedkeyEventItem = textMaskingService.maskKeys(keyEventModel.getElementId(),textOfCharValue);
    keyEventModel.setContextID(getContextIDCache().get());
    keyEventModel.setEventID(getCurrentEventId());
    keyEventModel.setCharCode(maskedkeyEventItem);
    // character is rebuilt from the masked char, giving a one-character string that matches
    // charCode.
    keyEventModel.setCharacter(String.valueOf(maskedkeyEventItem));
    addToQueue(keyEventModel);
  }

  /**
   * A null or empty value becomes char 8; any other value yields its first char.
   */
  public final char getChar(final String value) {
      // Backspace is reported when no character is given
      char firstChar = (char) 8;

      // Only the first char is kept, so a multi-character string such as "ab" is reduced to 'a'
      // before masking.
      if (value != null) {
          final char[] chars = value.toCharArray();
          Checks.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
          if (chars != null && chars.length > 0) {
            return ArraysKt.first(chars);
          }
      }
      return firstChar;
  }

  @Override
  public CollectorID getCollectorID() {
    return CollectorID.FlutterKeyEvents;
  }

  @Override
  public ConfigKeys getConfigKey() {
    return ConfigKeys.isKeyEvents;
  }

  @Override
  public String getFriendlyName() {
    return "FlutterKeyEvents";
  }
}
