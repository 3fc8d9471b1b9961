/*
 * Receives FingerprintManager callbacks for one authentication session, redraws the icon and label
 * it was given, and forwards each outcome to a Listener after a short delay so the user sees the
 * state first. authenticate starts a session with a fresh CancellationSignal, and cancel stops it.
 * cancel also sets cancelled so the error produced by cancelling is neither shown nor reported.
 * Error and help states schedule resetStateRunnable on the label to restore the idle look, and
 * every new state removes any pending reset first. Instances come from the nested factory, which
 * holds the FingerprintManager.
 */
package com.selrelix.didm_auth.common.fingerprint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelix.didm_auth.application.PngImageData;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    /**
     * How long an error or not-recognized state stays visible before the idle look returns and
     * before the listener is told.
     */
    static final long ERROR_DISPLAY_DELAY_MS = 600;
    /**
     * Shorter pause between drawing the success state and calling listener.onSuccess.
     */
    static final long SUCCESS_DISPLAY_DELAY_MS = 300;

    private ImageView stateImageView;
    private TextView stateTextView;
    private CancellationSignal cancellationSignal;
    private final Listener listener;
    private final FingerprintManager fingerprintManager;
    /**
     * Set by cancel before the signal fires and cleared by authenticate, so only errors from a
     * live session are handled.
     */
    boolean cancelled;
    private Bundle resourceBundle;

    /**
     * Kept in a field so the same instance can be handed to removeCallbacks; a new lambda each
     * time would never match a pending post.
     */
    final Runnable resetStateRunnable = () -> resetState();

    /**
     * Private, so instances are made through FingerprintAuthenticatorFactory.
     */
    private FingerprintAuthenticator(FingerprintManager fingerprintManager, Listener listener, ImageView stateImageView, TextView stateTextView, Context context, Bundle messages) {
        this.fingerprintManager = fingerprintManager;
        this.listener = listener;
        this.stateImageView = stateImageView;
        this.stateTextView = stateTextView;
        this.resourceBundle = messages;
    }

    /**
     * Restores the idle label text, the gray colour and the idle icon, matching what
     * buildStateLayout shows at the start.
     */
    private void resetState() {
        stateTextView.setTextColor(Color.GRAY);
        stateTextView.setText(resourceBundle.getString("fingerp_state"));
        byte[] decodedString = Base64.decode(PngImageData.getIdleImage().getBytes(), Base64.DEFAULT);
        stateImageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
    }

    /**
     * Lockout is reported with the bundle's lockout text rather than the platform's message.
     */
    private void notifyLockout(int errorCode) {
        listener.onError(errorCode,resourceBundle.getString("fingerp_state_lockout"));
    }

    private void notifyError(int errorCode, CharSequence s) {
        listener.onError(errorCode,s.toString());
    }

    /**
     * Draws any non-success state with the error icon and error colour. Pending resets are removed
     * first so an older timer never clears a newer state early. Example: help at t=0 and again at
     * t=400 ms, both with scheduleReset, returns to idle at t=1000 ms.
     */
    private void showState(CharSequence state, boolean scheduleReset) {

        byte[] decodedString = Base64.decode(PngImageData.getErrorImage().getBytes(), Base64.DEFAULT);
        stateImageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));

        stateTextView.setText(state);
        stateTextView.setTextColor(Color.parseColor("#d43e3f"));
        stateTextView.removeCallbacks(resetStateRunnable);
        if (scheduleReset) {
            stateTextView.postDelayed(resetStateRunnable, ERROR_DISPLAY_DELAY_MS);
        }
    }

    /**
     * Does nothing when no session is running; the signal is dropped after cancelling, so a second
     * call is also a no-op.
     */
    public void cancel() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Starts a session only when isAvailable holds; cancelled is cleared so that errors from this
     * session are handled.
     */
    @SuppressLint("MissingPermission")
    public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        if (!isAvailable()) {
            return;
        }

        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal,0 /* flags */, this, null);
    }

    @SuppressLint("MissingPermission")
    public boolean isAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Errors after cancel are ignored. Lockout keeps its message on screen with no reset and
        // reports through notifyLockout after 600 ms. Other errors show the platform text, which
        // returns to idle and is reported to the listener at the same 600 ms mark.
        if (!cancelled) {
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                showState(resourceBundle.getString("fingerp_state_lockout"), false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> notifyLockout(errMsgId), ERROR_DISPLAY_DELAY_MS);
            } else {
                showState(errString, true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> notifyError(errMsgId, errString), ERROR_DISPLAY_DELAY_MS);
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        showState(resourceBundle.getString("fingerp_state_not_recognized"), true);
        new Handler(Looper.getMainLooper()).postDelayed(listener::onReset, ERROR_DISPLAY_DELAY_MS);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (helpMsgId == 5 || helpMsgId == 4) {
            showState(resourceBundle.getString("fingerp_state_error_detected"), true);
        } else {
            showState(helpString, true);
        }
    }

    /**
     * Clears any pending reset so the success state is not overwritten, then calls
     * listener.onSuccess after 300 ms.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        stateTextView.removeCallbacks(resetStateRunnable);

        byte[] decodedString = Base64.decode(PngImageData.getSuccessImage().getBytes(), Base64.DEFAULT);
        stateImageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));

        stateTextView.setTextColor(Color.parseColor("#ccd92e"));
        stateTextView.setText(resourceBundle.getString("fingerp_state_success"));
        new Handler(Looper.getMainLooper()).postDelayed(listener::onSuccess, SUCCESS_DISPLAY_DELAY_MS);
    }

    /**
     * Holds the FingerprintManager, so callers supply only the listener, the views and the bundle
     * for each instance.
     */
    public static class FingerprintAuthenticatorFactory {

        private final FingerprintManager fingerprintManager;

        public FingerprintAuthenticatorFactory(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public FingerprintAuthenticator create(Listener listener, ImageView stateImage, TextView stateText, Context context, Bundle bundle) {
            return new FingerprintAuthenticator(fingerprintManager, listener, stateImage, stateText, context, bundle);
        }

    }

    /**
     * Implemented by the activity; every call reaches it through a main-looper Handler after a
     * display delay.
     */
    public interface Listener {

        void onSuccess();

        void onReset();

        void onError(int errorCode, String errorMessage);
    }

}
