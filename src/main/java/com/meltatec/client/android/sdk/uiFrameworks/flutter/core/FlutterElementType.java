/*
 * Widget kinds whose constant names ExtensionKt compares against element-type strings.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter.core;

public  enum FlutterElementType {

  Text,
  TextButton,
  TextField,
  Button,
  Checkbox,
  Surface,
  Box,
  Column,
  Row,
  Switch,
  RadioButton,
  Tab,
  Image,
  DropdownMenu,
  DropdownMenuItem,
  None


}
