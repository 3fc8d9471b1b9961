/*
 * Immutable record of one clipboard action. It holds the event type, an int hash and the text
 * alongside the context ID, event ID and timestamp, and flattens them into a positional JSON
 * array.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

import unnamed.Checks;

public final class ClipboardEventModel extends CollectionItem {
	private final int contextID;

	private final long eventID;

	private final ClipEventType eventType;

	private final int hash;

	/**
	 * Unlike eventType, text gets no null check in the constructor. toJSONArray passes it through
	 * clearNull before writing it.
	 */
	private final String text;

	private final long timestamp;

	public ClipboardEventModel(
			final int contextID,
			final long eventID,
			final long timestamp, final ClipEventType eventType,
			final int hash,
			final String text) {
		super();
		Checks.checkParameterNotNull(eventType, "eventType");
		this.contextID = contextID;
		this.eventID = eventID;
		this.timestamp = timestamp;
		this.eventType = eventType;
		this.hash = hash;
		this.text = text;
	}

	public final int getContextID() {
		return contextID;
	}

	public final long getEventID() {
		return eventID;
	}

	public final ClipEventType getEventType() {
		return eventType;
	}

	public final int getHash() {
		return hash;
	}

	public final String getText() {
		return text;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	@Override
	public JSONArray toJSONArray() {
		// Positions are fixed: 0 context ID, 1 event ID, 2 timestamp, 3 ClipEventType ordinal (a
		// PASTE writes 1), 4 hash, 5 text.
		JSONArray result = new JSONArray();

		result.put(contextID);
		result.put(eventID);
		result.put(timestamp);
		result.put(eventType.ordinal());
		result.put(hash);
		result.put(clearNull(text));

		return result;
	}
}
