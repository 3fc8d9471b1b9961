/*
 * Shows one push alert as a dialog-style screen and lets the user approve it. onCreate parses the
 * "jsonobject" extra into a TransactionInfo and copies its fields into persistence. It then builds
 * either a host layout named by stored resource ids or a generated one, and fills both from
 * persistence, so an earlier stored alert is shown when the extra is missing or fails to parse.
 * Next it reports the alert as seen, notifies the open listener and wires the approve button,
 * whose handler reports approval, clears the stored alert and finishes. onResume sends the user to
 * the app's launch activity whenever "push_valid" is false.
 */
package com.selrelix.didm_auth.push_auth.alert;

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

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.alert.listener.PushAlertOpenListener;
import com.selrelix.didm_auth.utils.DisplayUtils;

import org.json.JSONObject;

import unnamed.CallTrace;
import unnamed.ComponentProvider3;
import unnamed.PushStatus;

/**
 * Displays information about a specific transaction represented by a transaction alert.
 * <p>
 * The information includes subject of the transaction, message and also, some way to approve the transaction (using a button or equivalent).
 */
@SuppressWarnings("ConstantConditions")
public class PushAlertActivity extends Activity {

    private Context context;
    private TextView messageView;
    private TextView subjectView;
    private Button approveButton;
    private Persistence persistence;
    private PushAuthController authController;
    private TransactionInfo transactionInfo;
    /**
     * Defaults to true. An "inbox_listener" extra of false both skips the open listener and keeps
     * the screen open when "showPushAlertDialog" is false.
     */
    private boolean inboxListenerEnabled = true;
    /**
     * Read back from persistence near the end of onCreate; null or empty skips the approval report
     * in onApproveClicked.
     */
    private String transactionAlertId;
    NotificationManager notificationManager;
    /**
     * Also stores the view in messageView, which onCreate then fills; height 0 with weight 1 lets
     * the message take the vertical space left by the subject and the button.
     */
    private TextView createMessageView() {
        TableLayout.LayoutParams messageLayoutParams =
                new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, 0);
        messageLayoutParams.weight = 1;
        messageLayoutParams.setMargins(20, 20, 20, 40);

        messageView = new TextView(context);
        messageView.setLayoutParams(messageLayoutParams);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(20);
        messageView.setVerticalScrollBarEnabled(true);

        return messageView;
    }

    private LinearLayout createButtonLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        // Uses the same key and placeholder default as PushAlertViewProperties.getApprove, but
        // reads persistence directly, so a value set only through that class's setter does not
        // reach this button.
        String approve = persistence.get("push_alert_approve_button_text", "<PushAlertViewProperties.APPROVE>");
        TableLayout.LayoutParams approveLayoutParams =
                new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        approveLayoutParams.weight = 1;
        // Width 0 with weight 1 stretches the single button across the row.
        approveLayoutParams.width = 0;

        approveButton = new Button(context);
        approveButton.setLayoutParams(approveLayoutParams);
        approveButton.setTextSize(20);
        approveButton.setText(approve);
        approveButton.setLines(1);

        linearLayout.addView(approveButton);

        return linearLayout;
    }

    /**
     * Marks the stored alert invalid, so a later onResume redirects to the launch activity instead
     * of showing it again.
     */
    private void clearPushValid() {
        SharedPreferences.Editor editor = context.getSharedPreferences("push_valid", Context.MODE_PRIVATE).edit();
        persistence.put("push_valid", false);
        editor.commit();
    }

    private TextView createSubjectView() {
        TableLayout.LayoutParams subjectLayoutParams =
                new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        subjectLayoutParams.setMargins(20, 20, 20, 20);

        subjectView = new TextView(context);
        subjectView.setLayoutParams(subjectLayoutParams);
        subjectView.setTextColor(Color.WHITE);
        subjectView.setTextSize(20);

        return subjectView;
    }

    /**
     * Platforms lacking Display.getSize throw NoSuchMethodError, so the older width and height
     * getters fill the point instead.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private static Point getScreenSize(Display display) {
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect dialogBounds = new Rect();
        getWindow().getDecorView().getHitRect(dialogBounds);

            // Touches outside the dialog bounds are consumed
            if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY()))
            {
                return true;
            }

        return super.dispatchTouchEvent(ev);
    }

    private void bindApproveClick() {
        final PushAlertActivity activity = this;
        // Goes through trace so CallTrace brackets the approval. It must run after either layout
        // branch has assigned approveButton.
        approveButton.setOnClickListener(v -> trace(activity, v));
    }

    private void onApproveClicked(final View v) {
        // Only a known id is reported as approved and removed from storage; the valid flag is
        // cleared and the screen closed even without one.
        if(transactionAlertId != null && transactionAlertId.length() > 0) {
            authController.confirmPushAlert(transactionAlertId, PushStatus.APPROVED, responseUrl());
            persistence.put("push_subject", null);
            persistence.put("transaction_message", null);
            persistence.put("transactionAlert_id", null);
        }
        clearPushValid();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        Bundle extras = i.getExtras();

        // Set first because every create*View helper builds its views with this context.
        context = this;
        persistence = ComponentProvider3.getInstance(this.getApplicationContext()).getPersistence();
        authController = ComponentProvider3.getInstance(context.getApplicationContext()).getAuthController();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PushAlertOpenListener defaultListener = authController.getPushAlertOpenListener();
        Point size = getScreenSize(DisplayUtils.getDisplay(PushAlertActivity.this));

        // Must precede both setContentView calls below, since Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (extras != null) {
            if (extras.containsKey("jsonobject")) {
                try {
                    JSONObject responseObject = new JSONObject(extras.getString("jsonobject"));
                    // An exception after this line leaves transactionInfo set but persistence only
                    // partly updated, with "push_valid" still unwritten.
                    transactionInfo = authController.jsonObjectToDIDtransactionInfo(responseObject);
                    transactionInfo.setBiometricTransactionType(TransactionInfo.BiometricTransactionType.NONE);
                    persistence.put("push_subject", transactionInfo.getSubject());
                    persistence.put("transaction_message", transactionInfo.getMessage());
                    persistence.put("transactionAlert_id", transactionInfo.getTransactionID());
                    persistence.put("targetURL", transactionInfo.getUrlToResponse());
                    persistence.put("push_transaction_client_name", transactionInfo.getAccount().getOrganizationName());
                    persistence.put("push_transaction_client_registration_date", transactionInfo.getAccount().getRegistrationDate());
                    persistence.put("push_valid", true);

                } catch (Exception e) {
                    LogUtils.logWarningWithPriority(
                            getClass().getSimpleName(),
                            "onCreate",
                            e.getMessage(),
                            LogMessagePriority.NOT_IMPORTANT_NOT_URGENT
                    );
                }
            }
            if(extras.containsKey("inbox_listener")){
                inboxListenerEnabled = extras.getBoolean("inbox_listener");
            }
        }

        // Zero means not configured. A non-zero layout id selects the host layout, whose subject,
        // message and button view ids must also be stored and present in that layout, because the
        // setText calls and bindApproveClick use the found views directly.
        int viewFile = persistence.get("custom_view_push_alert", 0);
        int subjectId = persistence.get("push_title_alert", 0);
        int messageId = persistence.get("push_message_alert", 0);
        int approveButtonId = persistence.get("push_alert_approve_button", 0);

        if (viewFile != 0) {
            super.setTheme(android.R.style.Theme);
            setContentView(viewFile);
            subjectView = findViewById(subjectId);
            messageView = findViewById(messageId);
            approveButton = findViewById(approveButtonId);

            // Text comes from persistence rather than transactionInfo, so both branches show the
            // stored alert even when parsing failed.
            subjectView.setText(persistence.get("push_subject", ""));
            messageView.setText(persistence.get("transaction_message", ""));

        } else {
            TableLayout.LayoutParams scrollViewLayoutParams =
                    new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            scrollViewLayoutParams.setMargins(20, 20, 20, 20);

            LinearLayout linearLayout = new LinearLayout(context);
            // A minimum width equal to the screen width makes the generated layout span the
            // display.
            linearLayout.setMinimumWidth(size.x);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(createSubjectView());
            linearLayout.addView(createMessageView());
            linearLayout.addView(createButtonLayout());

            subjectView.setText(persistence.get("push_subject", ""));
            messageView.setText(persistence.get("transaction_message", ""));

            ScrollView scrollView = new ScrollView(context);
            scrollView.setLayoutParams(scrollViewLayoutParams);
            scrollView.addView(linearLayout);

            setContentView(scrollView, scrollViewLayoutParams);
        }

        if (defaultListener != null && inboxListenerEnabled) {
            defaultListener.onPushAlertOpen(transactionInfo);
        }

        // Read from persistence, so after a failed parse the id of an earlier stored alert is
        // reported as SEEN; with nothing stored the id is null.
        transactionAlertId = persistence.get("transactionAlert_id", null);
        authController.confirmPushAlert(transactionAlertId, PushStatus.SEEN, responseUrl());

        bindApproveClick();

        // With the dialog turned off and the inbox listener on, the screen closes right after
        // reporting SEEN and notifying the listener.
        if(!persistence.get("showPushAlertDialog", false) && inboxListenerEnabled){
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // False when no alert has been parsed successfully since the last approval, for example
        // when the extra failed to parse before "push_valid" was written.
        boolean authenticationValue = persistence.get("push_valid", false);
        Log.d("PushNavigation","Value:"+authenticationValue);
        // The alert is no longer valid: open the app's launch activity instead
        if(!authenticationValue){
            Log.d("PushNavigation",Boolean.toString(authenticationValue));
            Intent LaunchIntent = getPackageManager()
                    .getLaunchIntentForPackage(getApplicationContext().getPackageName());
            startActivity(LaunchIntent);
            finish();
        }
    }

    /**
     * The finally block closes the CallTrace entry even when approval throws.
     */
    private static void trace(PushAlertActivity target, View _view) {
		CallTrace.enter(_view);
		try {
		target.onApproveClicked(_view);

		} finally {
			CallTrace.exit();
		}
    }



    /** The parsed alert's response URL, or the one stored with the alert when parsing failed. */
    private String responseUrl() {
        return transactionInfo != null ? transactionInfo.getUrlToResponse() : persistence.get("targetURL", null);
    }
}
