/*
 * Fluent builder: each setter stores one value and returns the builder, and build reads them all
 * at once to make the AlertDialog. Every callback checks for a null listener, so a dialog without
 * one still shows and closes. After build, changed texts do not reach the dialog, but the listener
 * does, because the callbacks read it from the builder when they run.
 */
package com.selrelix.didm_auth.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds a two-button AlertDialog whose clicks and dismissal go to a DialogListener.
 */
public final class DialogBuilder {

    /** What the dialog's buttons and its dismissal do. */
    public interface DialogListener {
        void onPositiveClick(AlertDialog dialog);

        void onNegativeClick(AlertDialog dialog);

        void onDismiss();
    }

    private final Context context;
    private String titleText;
    private String messageText;
    private String positiveText;
    private String negativeText;
    private DialogListener listener;

    private DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The only way to get a builder; every field but context starts null.
     */
    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public DialogBuilder setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public DialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DialogBuilder setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(titleText).setMessage(messageText);
        // A one-element array lets the button lambdas, defined before the dialog exists, reach it
        // once create() below has filled the slot.
        final AlertDialog[] dialog = new AlertDialog[1];
        builder.setPositiveButton(positiveText, (d, which) -> {
            if (listener != null) {
                listener.onPositiveClick(dialog[0]);
            }
        });
        builder.setNegativeButton(negativeText, (d, which) -> {
            if (listener != null) {
                listener.onNegativeClick(dialog[0]);
            }
        });
        // Fires on any close, including the one after a button click, so a listener can get a
        // click and then onDismiss.
        builder.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        dialog[0] = builder.create();
        return dialog[0];
    }
}
