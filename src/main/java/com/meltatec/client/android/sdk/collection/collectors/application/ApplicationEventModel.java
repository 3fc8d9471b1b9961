/*
 * Holds one foreground or background transition and serializes it as a positional JSON array for
 * the backend. The context id, event id, timestamp and location are fixed at construction and are
 * read through plain getters.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

public final class ApplicationEventModel extends CollectionItem {

  private final int contextID;

  private final long eventID;

  private final long timestamp;

  private final ApplicationLocation applicationLocation;

  public ApplicationEventModel(
          int contextID, long eventID, long timestamp, ApplicationLocation applicationLocation) {
    this.contextID = contextID;
    this.eventID = eventID;
    this.timestamp = timestamp;
    this.applicationLocation = applicationLocation;
  }

  public final ApplicationLocation getApplicationLocation() {
    return this.applicationLocation;
  }

  public final int getContextID() {
    return this.contextID;
  }

  public final long getEventID() {
    return this.eventID;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public JSONArray toJSONArray() {
    // Position carries the meaning, so the order is contextID, eventID, timestamp, then the
    // location ordinal. A receiver that reads by index breaks if these puts are reordered.
    JSONArray arr = new JSONArray();
    arr.put(this.contextID);
    arr.put(this.eventID);
    arr.put(this.timestamp);
    // The ordinal is sent, not the name. Reordering or inserting constants in ApplicationLocation
    // therefore changes the number that goes out.
    arr.put(this.applicationLocation.ordinal());
    return arr;
  }
}
