/*
 * Static helpers translating string labels into SDK values: element event types, touch source and
 * touch state ordinals, and element-type checks against FlutterElementType constant names.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter.core;

import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchActions;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchSourceType;

import unnamed.Checks;

public final class ExtensionKt {

  public static final ElementEventType getElementEventType(final String type) {

    // "focus" maps to FOCUS and "input" to INPUT; every other string, such as "tap", falls through
    // to CLICK.
    return Checks.areEqual(type, "focus") ? ElementEventType.FOCUS
            :  Checks.areEqual(type,"input")? ElementEventType.INPUT
            : ElementEventType.CLICK;

  }

  public static final boolean isRemovePrivateData(final String elementType) {

    // Compares against enum constant names, since FlutterElementType does not override toString;
    // true only for Checkbox, Button, RadioButton and DropdownMenu.
    return  Checks.areEqual(elementType, FlutterElementType.Checkbox.toString()) || Checks.areEqual(elementType,FlutterElementType.Button.toString())
            ||  Checks.areEqual(elementType,FlutterElementType.RadioButton.toString()) || Checks.areEqual(elementType,FlutterElementType.DropdownMenu.toString());

  }

  public  static final boolean isTextView(final String elementType) {
    return  Checks.areEqual(elementType, FlutterElementType.Text.toString()) || Checks.areEqual(elementType,FlutterElementType.TextField.toString())
            || Checks.areEqual(elementType,FlutterElementType.TextButton.toString());

  }


  /**
   * Returns the TouchSourceType ordinal, so the result depends on that enum's declaration order; a
   * null or unknown label such as "pen" yields UNSUPPORTED.
   */
  public static final int getSourceType(final String type) {

    final TouchSourceType touchEventSourceType;

    if (type!= null){
      switch(type)
      {
        case "touch":
          touchEventSourceType = TouchSourceType.SOURCE_TOUCHSCREEN;
          break;

        case "mouse":
          touchEventSourceType = TouchSourceType.SOURCE_MOUSE;
          break;

        // Both stylus labels map to the same source type.
        case "stylus", "invertedStylus":
          touchEventSourceType = TouchSourceType.SOURCE_STYLUS;
          break;

        case "trackpad":
          touchEventSourceType = TouchSourceType.SOURCE_TOUCHPAD;
          break;

        default:
          touchEventSourceType = TouchSourceType.UNSUPPORTED;
          break;
      }
    }
    else {
      touchEventSourceType = TouchSourceType.UNSUPPORTED;
    }

    return touchEventSourceType.ordinal();
  }

  /**
   * Only onTapDown and onTapUp are recognised, giving TOUCH_START and TOUCH_END ordinals; anything
   * else returns the UNSUPPORTED ordinal, which the touch collector drops.
   */
  public static final int getTouchState(final String state) {
    final TouchActions touchActions;

        if(Checks.areEqual(state,"onTapUp")){
          touchActions = TouchActions.TOUCH_END;
        }
        else if(Checks.areEqual(state,"onTapDown")) {
          touchActions = TouchActions.TOUCH_START;
        }
        else {
          touchActions = TouchActions.UNSUPPORTED;
        }

        return touchActions.ordinal();
  }
}
