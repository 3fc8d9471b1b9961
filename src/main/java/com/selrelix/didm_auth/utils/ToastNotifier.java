/*
 * Posts each message to the main looper, so showMessage can be called from any thread; the long
 * toast appears once the main thread runs the post.
 */
package com.selrelix.didm_auth.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows messages as toasts, on the main thread.
 */
public class ToastNotifier implements MessageSink {
    private final Context context;

    public ToastNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void showMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
