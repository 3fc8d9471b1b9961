/*
 * Builds a fingerprint screen in code, taking all of its texts and switches from the launching
 * intent's extras bundle. onCreate picks one of three paths. With enrolled fingerprints and
 * detected hardware, it builds the validation layout and a FingerprintAuthenticator. With
 * hardware, the registration flag set and no enrolled finger, it builds a registration layout that
 * links to system settings. Otherwise it reports onReset to the shared listener and finishes at
 * once. onResume starts authentication and onPause cancels it. Authenticator callbacks, button
 * clicks and the device-credential result each end by calling the listener and finishing.
 */
package com.selrelix.didm_auth.common.fingerprint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.FingerprintManager.CryptoObject;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout.LayoutParams;
import android.widget.TextView;

import com.selrelix.didm_auth.application.PngImageData;

import unnamed.CallTrace;
import unnamed.ComponentProvider3;

/**
 * Serves as the FingerprintAuthenticator.Listener for its own authenticator, so onSuccess, onReset
 * and onError below are driven by sensor callbacks that the authenticator posts on the main
 * looper.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticationActivity extends Activity implements FingerprintAuthenticator.Listener {

    /**
     * Request code used when launching the device-credential screen; onActivityResult ignores
     * results that carry any other code.
     */
    static int REQUEST_CODE_CREDENTIAL = 1;

    private TextView titleTextView;
    private FingerprintManager fingerprintManager;
    private CryptoObject cryptoObject;
    private Context context;
    private FingerprintAuthenticator authenticator;
    private KeyguardManager keyguardManager;
    /**
     * Created hidden in buildPasscodeButtons and made visible only by onError on lockout; it stays
     * null on the registration path, which never builds it.
     */
    private Button passcodeButton;
    private Button cancelButton;
    private TextView messageTextView;
    private ImageView stateImageView;
    private TextView stateTextView;
    private FingerprintAuthenticationListener listener;
    private LinearLayout buttonLayout;
    /**
     * Intent extras holding every label and boolean flag the screen reads; onCreate uses this
     * reference straight away, so the launching intent must carry extras.
     */
    private Bundle resourceBundle;
    /**
     * Enrolment state recorded on the validation path; onResume compares it with the current state
     * and restarts the activity when they differ. It stays false on the registration path, so
     * enrolling a finger in settings triggers a restart on return, and the new onCreate then takes
     * the validation path.
     */
    private boolean hadFingerprints = false;

    /**
     * Builds the registration path's row of two buttons: one opens system settings, the other
     * cancels. Both share one LayoutParams with width 0 and weight 1, so they split the row width
     * equally whatever their text length.
     */
    private LinearLayout buildRegistrationButtons() {
        buttonLayout = new LinearLayout(context);
        String settingsButtonText = resourceBundle.getString("fingerp_regstry_button");
        String cancelButtonText = resourceBundle.getString("fingerp_regstry_cancel_button");

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.width = 0;

        Button settingsButton = new Button(context);
        settingsButton.setLayoutParams(layoutParams);
        settingsButton.setTextSize(16);
        settingsButton.setText(settingsButtonText);
        // Clicks go through the static trace wrappers further down rather than straight to the
        // private handlers.
        settingsButton.setOnClickListener(view -> traceSettingsClick(this, view));

        cancelButton = new Button(context);
        cancelButton.setLayoutParams(layoutParams);
        cancelButton.setTextSize(16);
        cancelButton.setText(cancelButtonText);
        cancelButton.setOnClickListener(view -> traceCancelButtonClick(this, view));

        buttonLayout.addView(settingsButton);
        buttonLayout.addView(cancelButton);

        return buttonLayout;
    }

    /**
     * Reports cancellation to the listener and closes the screen; listener must already have been
     * set by onCreate.
     */
    private void onCancelButtonClicked(View view) {
        listener.onCancelled();
        this.finish();
    }

    /**
     * Title for the registration path, taken from the fingerp_title extra; the view is also stored
     * in titleTextView, replacing any earlier title.
     */
    private TextView buildRegistrationTitle() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(24, 24, 24, 24);
        titleTextView = new TextView(context);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setText(resourceBundle.getString("fingerp_title"));

        return titleTextView;
    }

    /**
     * Same outcome as onCancelButtonClicked, but wired to the cancel button of the validation
     * layout.
     */
    private void onPasscodeCancelClicked(View view) {
        listener.onCancelled();
        this.finish();
    }

    /**
     * Builds the validation path's button row. The passcode button starts INVISIBLE and is only
     * added when fingerp_passcode_enable is true. INVISIBLE, unlike GONE, keeps its half of the
     * row reserved, so the cancel button does not move when onError reveals it.
     */
    private LinearLayout buildPasscodeButtons() {
        buttonLayout = new LinearLayout(context);
        LayoutParams param =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonLayout.setLayoutParams(param);
        String passcodeButtonText = resourceBundle.getString("fingerp_passcode_button");
        String cancelButtonText = resourceBundle.getString("fingerp_cancel_button");

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.width = 0;

        passcodeButton = new Button(context);
        passcodeButton.setLayoutParams(layoutParams);
        passcodeButton.setTextSize(16);
        passcodeButton.setText(passcodeButtonText);
        passcodeButton.setSingleLine(false);
        passcodeButton.setVisibility(View.INVISIBLE);
        passcodeButton.setOnClickListener(view -> tracePasscodeClick(this, view));

        cancelButton = new Button(context);
        cancelButton.setLayoutParams(layoutParams);
        cancelButton.setTextSize(16);
        cancelButton.setText(cancelButtonText);
        cancelButton.setSingleLine(false);
        cancelButton.setOnClickListener(view -> tracePasscodeCancelClick(this, view));

        // Bundle.getBoolean returns false for an absent key, so a missing flag leaves the passcode
        // option out of the row.
        Boolean passcodeEnable = resourceBundle.getBoolean("fingerp_passcode_enable");
        if(passcodeEnable) buttonLayout.addView(passcodeButton);
        buttonLayout.addView(cancelButton);

        return buttonLayout;
    }

    /**
     * Opens system settings so the user can enrol a fingerprint. This activity stays open
     * underneath, and onResume restarts it if enrolment changed in the meantime.
     */
    private void onSettingsClicked(View view) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Height 0 with weight 1 lets the message fill the vertical space left over in the column,
     * instead of taking its own wrapped height.
     */
    private TextView buildRegistrationMessage() {
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
                layoutParams.weight = 1;
                layoutParams.setMargins(24, 20, 24, 24);
        messageTextView = new TextView(context);
        messageTextView.setLayoutParams(layoutParams);
        messageTextView.setTextColor(Color.GRAY);
        messageTextView.setTextSize(16);
        messageTextView.setVerticalScrollBarEnabled(true);
        messageTextView.setText(resourceBundle.getString("fingerp_registry_message"));

        return messageTextView;
    }

    /**
     * Builds the row that shows the sensor state: an icon decoded from the idle PNG, stored as
     * base64 text, and a label from fingerp_state. Both views are kept in fields because
     * FingerprintAuthenticator later swaps the icon and text on each callback.
     */
    private LinearLayout buildStateLayout(){
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(40, 0, 0, 0);

        String state_img_base64 = PngImageData.getIdleImage();

        LinearLayout linear_global = new LinearLayout(context);
        LayoutParams parlay =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parlay.setMargins(24, 20, 24, 24);
        linear_global.setLayoutParams(parlay);

        stateImageView = new ImageView(context);
        // Base64 text becomes PNG bytes and then a bitmap; decodeByteArray returns null for bytes
        // that are not an image, which leaves the icon blank.
        byte[] decodedString = Base64.decode(state_img_base64.getBytes(), Base64.DEFAULT);
        stateImageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
        stateImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        stateTextView = new TextView(context);
        stateTextView.setLayoutParams(layoutParams);
        stateTextView.setTextColor(Color.GRAY);
        stateTextView.setTextSize(16);
        stateTextView.setVerticalScrollBarEnabled(true);
        stateTextView.setText(resourceBundle.getString("fingerp_state"));
        stateTextView.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout linear = new LinearLayout(context);
        linear.addView(stateImageView);
        linear_global.addView(linear);
        linear_global.addView(stateTextView);

        return linear_global ;
    }

    /**
     * Reads the display size into a Point, falling back to getWidth and getHeight when getSize is
     * missing at run time. onCreate uses only the width.
     */
    @TargetApi(13)
    private static Point getScreenSize(Display display) {
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError ignore) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    /**
     * Launches the system device-credential confirmation with no custom title or description; the
     * outcome arrives in onActivityResult under REQUEST_CODE_CREDENTIAL.
     */
    private void onPasscodeClicked(View view) {
        Intent credential = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        this.startActivityForResult(credential, REQUEST_CODE_CREDENTIAL);
    }

    // Click handlers wrapped in call tracing
    private static void traceSettingsClick(FingerprintAuthenticationActivity activity, View view) {
        // exit sits in finally so the trace is closed even when the wrapped handler throws; the
        // other three wrappers repeat this pattern for their own handlers.
        CallTrace.enter(view);
        try {
            activity.onSettingsClicked(view);
        } finally {
            CallTrace.exit();
        }
    }

    private static void tracePasscodeClick(FingerprintAuthenticationActivity activity, View view) {
        CallTrace.enter(view);
        try {
            activity.onPasscodeClicked(view);
        } finally {
            CallTrace.exit();
        }
    }

    private static void traceCancelButtonClick(FingerprintAuthenticationActivity activity, View view) {
        CallTrace.enter(view);
        try {
            activity.onCancelButtonClicked(view);
        } finally {
            CallTrace.exit();
        }
    }

    private static void tracePasscodeCancelClick(FingerprintAuthenticationActivity activity, View view) {
        CallTrace.enter(view);
        try {
            activity.onPasscodeCancelClicked(view);
        } finally {
            CallTrace.exit();
        }
    }

    /**
     * Validation-path title from fingerp_validate_title, styled the same as the registration
     * title.
     */
    private TextView buildValidateTitle() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(24, 24, 24, 24);
        titleTextView = new TextView(context);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setText(resourceBundle.getString("fingerp_validate_title"));

        return titleTextView;
    }

    /**
     * Differs from buildRegistrationMessage only in its text key and in using white rather than
     * gray text.
     */
    private TextView buildValidateMessage() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        layoutParams.weight = 1;
        layoutParams.setMargins(24, 20, 24, 24);

        messageTextView = new TextView(context);
        messageTextView.setLayoutParams(layoutParams);
        messageTextView.setTextColor(Color.WHITE);
        messageTextView.setTextSize(16);
        messageTextView.setVerticalScrollBarEnabled(true);
        messageTextView.setText(resourceBundle.getString("fingerp_validate_message"));

        return messageTextView;
    }

    /**
     * The authenticator calls this after an unrecognized finger, once its not-recognized state has
     * been shown. The screen stays open and keeps waiting for the next touch.
     */
    @Override
    public void onReset() {
    }

    /**
     * Reached 300 ms after a recognized finger. It reports through listener.onReset, the same call
     * used for a confirmed device credential and for the no-fingerprint path, then closes the
     * screen.
     */
    @Override
    public void onSuccess() {
        listener.onReset();
        this.finish();
    }

    /**
     * Crypto object passed to authenticate on each resume; until it is set the value is null and
     * authentication runs without one.
     */
    public void setCryptoObject(CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    /**
     * Handles only the credential request. RESULT_OK maps to onReset; any other result, including
     * backing out of the credential screen, maps to onCancelled. The screen closes in both cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if ( requestCode == REQUEST_CODE_CREDENTIAL) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onReset();
            } else {
                listener.onCancelled();
            }
            this.finish();
        }

    }

    /**
     * Builds the whole view tree in code. resourceBundle is read first because the branch flag and
     * every builder depend on it.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resourceBundle = this.getIntent().getExtras();


        context = this;

        // Outcomes go to a listener taken from the application-wide ComponentProvider3 instance
        // rather than through setResult.
        listener = ComponentProvider3.getInstance(getApplicationContext()).getFingerprintListener();
        fingerprintManager = context.getSystemService(FingerprintManager.class);
        keyguardManager = context.getSystemService(KeyguardManager.class);

        // The screen width becomes the column's minimum width, so the content spans the screen
        // even when the texts are short.
        Point size  = getScreenSize(getWindowManager().getDefaultDisplay());
        int screenWidth = size.x;

        // requestWindowFeature has to run before setContentView, which is why it comes ahead of
        // all the layout work.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit();

        LayoutParams scrollprm =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollprm.setMargins(20, 20, 20, 20);

        LinearLayout linear = new LinearLayout(context);
        linear.setMinimumWidth(screenWidth);
        linear.setOrientation(LinearLayout.VERTICAL);

        // Registration flag; an absent key reads as false, so without it a device with hardware
        // but no enrolled finger skips the screen entirely.
        Boolean force_enable = resourceBundle.getBoolean("fingerp_registry_enable");

        // The validation path needs both an enrolled finger and detected hardware. The
        // authenticator is created last because it needs the state views that buildStateLayout has
        // just made.
        if ((fingerprintManager.hasEnrolledFingerprints())
                && (fingerprintManager.isHardwareDetected())) {

            hadFingerprints = fingerprintManager.hasEnrolledFingerprints();

            linear.addView(buildValidateTitle());
            linear.addView(buildValidateMessage());
            linear.addView(buildStateLayout());
            linear.addView(buildPasscodeButtons());
            authenticator = new FingerprintAuthenticator.FingerprintAuthenticatorFactory(fingerprintManager).create(this,stateImageView,stateTextView,context,resourceBundle);

        } else if ((force_enable) && (fingerprintManager.isHardwareDetected())) {

            // Registration path: hardware present, no enrolled finger, flag set. No authenticator
            // is created, so onResume and onPause leave the sensor alone.
            linear.addView(buildRegistrationTitle());
            linear.addView(buildRegistrationMessage());
            linear.addView(buildRegistrationButtons());

        } else {
            // Nothing to show, so the method returns before setContentView and never attaches a
            // layout to the finishing activity.
            listener.onReset();
            this.finish();
            return;
        }

        // The column is wrapped in a ScrollView so long messages and the buttons below them stay
        // reachable on short screens.
        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(scrollprm);
        scroll.addView(linear);
        setContentView(scroll, scrollprm );
    }

    /**
     * Acts only on lockout. With the passcode option enabled it reveals the hidden passcode button
     * as a fallback; otherwise it cancels the flow. Other error codes leave the error state that
     * the authenticator drew on screen.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            Boolean passcode_enable = resourceBundle.getBoolean("fingerp_passcode_enable");
            if ( passcode_enable ) {
                passcodeButton.setVisibility(View.VISIBLE);
            } else {
                listener.onCancelled();
                this.finish();
            }
        }
    }

    /**
     * Cancels the running sensor request whenever the screen leaves the foreground. The
     * authenticator marks itself cancelled, so the error callback caused by the cancellation is
     * ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (authenticator != null) {
            authenticator.cancel();
        }
    }

    /**
     * Starts a fresh authentication on every resume, pairing with the cancel in onPause.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();

        // If the user has enabled or disabled a fingerprint we recreate the activity.
        if (hadFingerprints != fingerprintManager.hasEnrolledFingerprints()) {
            hadFingerprints = fingerprintManager.hasEnrolledFingerprints();
            // finish followed by startActivity with the same intent relaunches the screen, so
            // onCreate picks its path again for the new enrolment state.
            finish();
            startActivity(getIntent());
        }

        // authenticator is null on the registration path, and authenticate itself returns without
        // starting when isAvailable is false.
        if (authenticator != null) {
            authenticator.authenticate(cryptoObject);
        }
    }

}
