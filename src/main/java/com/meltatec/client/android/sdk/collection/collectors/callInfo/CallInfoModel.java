/*
 * Immutable record of one call-state observation: a context ID, event ID, timestamp and CallState,
 * which it writes out as a positional JSON array under the CollectionItem contract.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

import unnamed.Checks;

public final class CallInfoModel extends CollectionItem
{
	private final int contextID;

	private final long eventID;

	private final CallState state;

	private final long timestamp;

	public CallInfoModel(final int contextID,
						 final long eventID,
						 final long timestamp,
						 final CallState state) {
		super();
		Checks.checkParameterNotNull(state, "state");
		this.contextID = contextID;
		this.eventID = eventID;
		this.timestamp = timestamp;
		this.state = state;
	}

	public final int getContextID() {
		return contextID;
	}

	public final long getEventID() {
		return eventID;
	}

	public final CallState getState() {
		return state;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	@Override
	public JSONArray toJSONArray() {
		JSONArray result = new JSONArray();

		result.put(contextID);
		result.put(eventID);
		result.put(timestamp);
		result.put(state.ordinal());

		return result;
	}
}
