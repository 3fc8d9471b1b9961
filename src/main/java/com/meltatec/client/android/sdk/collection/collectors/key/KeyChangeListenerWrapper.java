/*
 * Adapts Android's TextWatcher callbacks to a TextChangeDelegate. Only onTextChanged is forwarded,
 * passing the watched view, the current text and the change offsets. The before and after
 * callbacks only check their argument.
 */
package com.meltatec.client.android.sdk.collection.collectors.key;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meltatec.client.android.sdk.collection.collectors.elements.TextChangeDelegate;

import java.lang.ref.WeakReference;

import unnamed.Checks;

public final class KeyChangeListenerWrapper implements TextWatcher {
    private final TextChangeDelegate delegate;
    /**
     * The view is held weakly so this watcher does not keep it alive. Once the view is collected,
     * get() returns null.
     */
    private final WeakReference<View> textView;

    public KeyChangeListenerWrapper(View textView, TextChangeDelegate delegate) {
        Checks.checkNotNullParameter(textView, "textView");
        Checks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.textView = new WeakReference<>(textView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Checks.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Checks.checkNotNullParameter(s, "s");
        // If the view has already been collected, the delegate receives null as the view but still
        // gets the text and offsets.
        this.delegate.onTextChanged(this.textView.get(), s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Checks.checkNotNullParameter(s, "s");
    }
}
