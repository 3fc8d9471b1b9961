/*
 * Shows a pending push transaction as a prompt with confirm and decline buttons and passes on the
 * user's choice. onCreate parses the JSON extra into a TransactionInfo and copies its fields into
 * the "preferences" file. It then builds either a host-supplied layout or a generated scroll view
 * and wires the buttons to handleConfirm and handleDecline. Both handlers either hand the
 * transaction to the registered action listener or answer it through PushAuthController, then
 * clear push_valid and finish. onResume reads push_valid from the same file, so a push already
 * answered sends the user to the app's launch screen instead of this prompt.
 */
package com.selrelix.didm_auth.push_auth.transaction;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionActionListener;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionOpenListener;
import com.selrelix.didm_auth.utils.DisplayUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ComponentProvider3;

public class PushTransactionActivity extends Activity {
    NotificationManager notificationManager;
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private PushAuthController pushAuthController;
    private TextView messageView;
    private Button confirmButton;
    private Button declineButton;
    private TextView subjectView;
    private String transactionId;
    /**
     * True unless the inbox_listener extra says otherwise; while true, registered listeners take
     * over open, confirm and decline handling, and the activity closes at once unless
     * showPushTransactionDialog is stored as true.
     */
    private boolean inboxMode = true;
    private PushTransactionActionListener actionListener;
    /**
     * Set from the jsonobject extra in onCreate; stays null when that extra is absent or fails to
     * parse.
     */
    private TransactionInfo didMtransactionInfo;

    /**
     * Height 0 with weight 1 lets the message take whatever vertical space is left in the
     * generated vertical layout after the subject and the button row.
     */
    private TextView createMessageView() {
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, 0);
        layoutParams.weight = 1.0F;
        layoutParams.setMargins(20, 20, 20, 20);
        messageView = new TextView(context);
        messageView.setLayoutParams(layoutParams);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(20.0F);
        messageView.setVerticalScrollBarEnabled(true);
        return messageView;
    }

    /**
     * Labels come from confirm_text and decline_text in preferences, falling back to the
     * placeholder strings. One shared params object with width 0 and weight 1 makes the two
     * buttons split the row width equally, because a LinearLayout is horizontal by default.
     */
    private LinearLayout createButtonsLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        String confirmButonText = preferences.getString("confirm_text", "<PushTransactionViewProperties.CONFIRM>");
        String declineButonText = preferences.getString("decline_text", "<PushTransactionViewProperties.DECLINE>");
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0F;
        layoutParams.width = 0;
        confirmButton = new Button(context);
        confirmButton.setLayoutParams(layoutParams);
        confirmButton.setTextSize(20.0F);
        confirmButton.setText(confirmButonText);
        confirmButton.setLines(1);
        declineButton = new Button(context);
        declineButton.setLayoutParams(layoutParams);
        declineButton.setTextSize(20.0F);
        declineButton.setText(declineButonText);
        declineButton.setLines(1);
        linearLayout.addView(confirmButton);
        linearLayout.addView(declineButton);
        return linearLayout;
    }

    /**
     * Acts only when onCreate loaded a transaction id. In inbox mode with a listener, the listener
     * gets the decline. Otherwise the controller sends it to the response URL and the cached
     * subject, message and id are removed. push_valid is cleared and the activity finishes in
     * every case, so a tap with no id just closes the prompt.
     */
    private void handleDecline(View v) {
        if (transactionId != null && transactionId.length() > 0) {
            if (actionListener != null && inboxMode) {
                actionListener.onDeclineTransaction(didMtransactionInfo);
            } else {
                pushAuthController.declinePushTransactionAction(transactionId, didMtransactionInfo.getUrlToResponse(), inboxMode);
                editor.putString("push_subject", null);
                editor.putString("transaction_message", null);
                editor.putString("transaction_id", null);
                editor.commit();
            }
        }
        clearPushValid();
        finish();
    }

    /**
     * Opens the same preferences file as the preferences field, so onResume and later launches see
     * the push as handled.
     */
    private void clearPushValid() {
        SharedPreferences shared = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("push_valid", false);
        editor.commit();
    }

    private TextView createSubjectView() {
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 20, 20, 20);
        subjectView = new TextView(context);
        subjectView.setLayoutParams(layoutParams);
        subjectView.setTextColor(Color.WHITE);
        subjectView.setTextSize(20.0F);
        return subjectView;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) {
            // Older platforms without Display.getSize
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    private void setButtonListeners() {
        confirmButton.setOnClickListener(v -> {
            handleConfirm(v);
        });

        declineButton.setOnClickListener(v -> {
            handleDecline(v);
        });
    }

    /**
     * Same flow as handleDecline but with the confirm calls: the id check, the choice between
     * listener and controller, and the clear and finish that always follow.
     */
    private void handleConfirm(View v) {
        if (transactionId != null && transactionId.length() > 0) {
            if (actionListener != null && inboxMode) {
                actionListener.onConfirmTransaction(didMtransactionInfo);
            } else {
                pushAuthController.confirmPushTransactionAction(transactionId, didMtransactionInfo.getUrlToResponse(), inboxMode);
                editor.putString("push_subject", null);
                editor.putString("transaction_message", null);
                editor.putString("transaction_id", null);
                editor.commit();
            }
        }
        clearPushValid();
        finish();
    }

    // Swallows touches that fall outside the window's bounds
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so no view in the window receives it; touches inside
        // the bounds go through normal dispatch.
        Rect dialogBounds = new Rect();
        getWindow().getDecorView().getHitRect(dialogBounds);
        if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The JSON extra is stored before transactionId is read back from preferences, so a missing or
     * unparsable extra leaves the id from the last stored push in place. requestWindowFeature must
     * run before either setContentView call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        pushAuthController = ComponentProvider3.getInstance(getApplicationContext()).getPushAuthController();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        editor = preferences.edit();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("jsonobject")) {
                try {
                    // On JSONException only a warning is logged, and the previously stored values
                    // stay.
                    JSONObject object = new JSONObject(extras.getString("jsonobject"));
                    didMtransactionInfo = pushAuthController.jsonObjectToDIDtransactionInfo(object);
                    // The biometric type is forced to NONE before the info is stored or passed to
                    // any listener.
                    didMtransactionInfo.setBiometricTransactionType(TransactionInfo.BiometricTransactionType.NONE);
                    editor.putString("push_subject", didMtransactionInfo.getSubject());
                    editor.putString("transaction_message", didMtransactionInfo.getMessage());
                    editor.putString("transaction_id", didMtransactionInfo.getTransactionID());
                    editor.putString("targetURL", didMtransactionInfo.getUrlToResponse());
                    editor.putString("push_transaction_client_name", didMtransactionInfo.getAccount().getOrganizationName());
                    editor.putLong("push_transaction_client_registration_date", didMtransactionInfo.getAccount().getRegistrationDate());
                    // Marks the push as pending; clearPushValid and the broadcast receivers set it
                    // back to false.
                    editor.putBoolean("push_valid", true);
                    editor.commit();
                } catch (JSONException e) {
                    LogUtils.logWarningWithPriority(getClass().getSimpleName(), "JSONException", e.getMessage(), LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
                }
            }
            if (extras.containsKey("inbox_listener")) {
                inboxMode = extras.getBoolean("inbox_listener");
            }
        }
        transactionId = preferences.getString("transaction_id", null);
        actionListener = pushAuthController.getTransactionActionListener();
        PushTransactionOpenListener pushTransactionListener = pushAuthController.getPushTransactionOpenListener();
        // Used only as the minimum width of the generated layout.
        int screenWidth = getDisplaySize(DisplayUtils.getDisplay(this)).x;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Layout and view resource ids supplied through preferences; 0, the default for
        // custom_view, selects the generated layout.
        int customView = preferences.getInt("custom_view", 0);
        int pushTitle = preferences.getInt("push_title", 0);
        int pushMessage = preferences.getInt("push_message", 0);
        int acceptButton = preferences.getInt("accept_button", 0);
        int declineButton = preferences.getInt("decline_button", 0);
        // A custom layout must contain views with the stored title, message, accept and decline
        // ids, because text and click listeners are set on them directly.
        if (customView != 0) {
            super.setTheme(android.R.style.Theme);
            this.setContentView(customView);
            subjectView = findViewById(pushTitle);
            messageView = findViewById(pushMessage);
            confirmButton = findViewById(acceptButton);
            // The this. prefix is required because the local int declineButton shadows the field.
            this.declineButton = findViewById(declineButton);
            subjectView.setText(preferences.getString("push_subject", ""));
            messageView.setText(preferences.getString("transaction_message", ""));
        } else {
            // The generated tree is a ScrollView holding a vertical LinearLayout of subject,
            // message and button row. The create methods also assign the view fields that are used
            // below and in setButtonListeners.
            TableLayout.LayoutParams normalLayout = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
            normalLayout.setMargins(20, 20, 20, 20);
            LinearLayout dynamicLayout = new LinearLayout(context);
            dynamicLayout.setMinimumWidth(screenWidth);
            dynamicLayout.setOrientation(LinearLayout.VERTICAL);
            dynamicLayout.addView(createSubjectView());
            dynamicLayout.addView(createMessageView());
            dynamicLayout.addView(createButtonsLayout());

            subjectView.setText(preferences.getString("push_subject", ""));
            messageView.setText(preferences.getString("transaction_message", ""));
            ScrollView sv = new ScrollView(context);
            sv.setLayoutParams(normalLayout);
            sv.addView(dynamicLayout);
            this.setContentView(sv, normalLayout);
        }
        this.setButtonListeners();
        // As in the click handlers, listeners are consulted only in inbox mode.
        if (pushTransactionListener != null && inboxMode) {
            pushTransactionListener.onPushTransactionOpen(didMtransactionInfo);
        }
        // In inbox mode the prompt stays open only when showPushTransactionDialog is true;
        // otherwise the activity finishes right after notifying the open listener.
        boolean showPushTransactionDialog = preferences.getBoolean("showPushTransactionDialog", false);
        if (!showPushTransactionDialog && inboxMode) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A false value means the push was already answered or cleared, for example by the
        // notification action receivers; the app's launch activity is then started and this one
        // closes.
        boolean pushValid = preferences.getBoolean("push_valid", false);
        Log.d("PushNavigation", "Value:" + pushValid);
        if (!pushValid) {
            Log.d("PushNavigation", Boolean.toString(pushValid));
            Intent intent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
            startActivity(intent);
            finish();
        }
    }
}
