package com.meltatec.client.android.sdk.collection.collectors.elements;

import android.view.View;

/**
 * Told each text change of a watched view (KeyChangeListenerWrapper forwards them).
 */
public interface TextChangeDelegate {
    void onTextChanged(View view, CharSequence text, int start, int before, int count);
}
