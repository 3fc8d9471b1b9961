/*
 * Displays one pending QR transaction, rebuilt from values in persistence, and sends the user's
 * confirm or decline choice. onCreate fetches the QR API, persistence and account component. It
 * then either inflates a host-supplied layout whose view IDs are also stored, or builds in code a
 * scrolling column of title, message, offline GUID, offline code and two buttons. Stored flags
 * decide whether the offline code is shown and whether a background HTTP probe runs first; the
 * probe's result shows either the buttons or the offline code. A button press passes a rebuilt
 * TransactionInfo to an action listener if one is set, otherwise it responds through the QR API
 * and clears subject, message and ID; both paths cancel notification 1001 and finish.
 */
package com.selrelix.didm_auth.qr.transaction;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRStringKeys;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionActionListener;
import com.selrelix.didm_auth.utils.DisplayUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AccountComponent;
import unnamed.ComponentProvider3;

/**
 * Shows a pending QR transaction and lets the user confirm or decline it.
 */
public class QRCodeTransactionActivity extends Activity{

    /**
     * Assigned in onCreate before any view is built, since the create methods and click handlers
     * read it.
     */
    private Persistence persistence;

    private TextView titleView;
    private TextView messageView;
    private TextView offlineCodeView;
    private TextView offlineGuidView;
    private Button confirmButton;
    private Button declineButton;
    private Context context;
    private QRCodeTransactionActionListener actionListener;
    /**
     * Refreshed from persistence on each button press, then read by buildTransactionInfo.
     */
    private String transactionId;
    private QRCodeAuthenticationAPI qrApi;
    private ProgressDialog progressDialog;
    /**
     * Source of the account repository used to resolve the transaction's account by registration
     * date.
     */
    private AccountComponent accountProvider;

    /**
     * Used only to cancel the transaction notification on confirm, decline and back.
     */
    NotificationManager notificationManager;

    /**
     * Assigns titleView as a side effect; onCreate sets its text afterwards from the subject key.
     */
    private TextView createTitleView(){
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20, 20);
        titleView =  new TextView(this.context);
        titleView.setLayoutParams(params);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(25f);

        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        return titleView;
    }

    /**
     * Both buttons share one params object with width 0 and weight 1, so the row is split evenly
     * between them. Unset labels fall back to the bracketed placeholder strings. Assigns
     * confirmButton and declineButton, which bindClickListeners needs.
     */
    private LinearLayout createButtonLayout() {
        LinearLayout buttonLayout = new LinearLayout(this.context);
        String confirmText = persistence.get(QRStringKeys.confirmTextKey,"<QRCodeTransactionViewProperties.CONFIRM>");
        String declineText = persistence.get(QRStringKeys.declineTextKey,"<QRCodeTransactionViewProperties.DECLINE>");
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT );
        params.weight = 1;
        params.width = 0;
        confirmButton = new Button(this.context);
        confirmButton.setLayoutParams(params);
        confirmButton.setTextSize(20f);
        confirmButton.setText(confirmText);
        confirmButton.setLines(1);
        declineButton = new Button(this.context);
        declineButton.setLayoutParams(params);
        declineButton.setTextSize(20f);
        declineButton.setText(declineText);
        declineButton.setLines(1);
        buttonLayout.addView(confirmButton);
        buttonLayout.addView(declineButton);
        return buttonLayout;
    }

    /**
     * A height of 0 with weight 1 makes the height a share of the column's spare space instead of
     * following the text.
     */
    private TextView createOfflineCodeView(){
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT, 0 );
        params.weight = 1;
        params.setMargins(20, 20, 20, 40);
        offlineCodeView = new TextView(this.context);
        offlineCodeView.setLayoutParams(params);
        offlineCodeView.setTextColor(Color.WHITE);
        offlineCodeView.setTextSize(35f);
        offlineCodeView.setGravity(Gravity.CENTER);
        offlineCodeView.setTypeface(null, Typeface.BOLD_ITALIC);
        offlineCodeView.setVerticalScrollBarEnabled(true);
        return offlineCodeView;
    }

    /**
     * Exists only in the built-in layout; on the custom-layout path the field stays null, which is
     * why each use is null-checked. Its text is the stored GUID value, or a placeholder when none
     * is stored.
     */
    private TextView createOfflineGuidView(){
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT, 0 );
        params.weight = 1;
        params.setMargins(20, 20, 20, 10);
        offlineGuidView = new TextView(this.context);
        offlineGuidView.setLayoutParams(params);
        offlineGuidView.setTextColor(Color.WHITE);
        offlineGuidView.setTextSize(25f);
        offlineGuidView.setGravity(Gravity.CENTER);
        offlineGuidView.setTypeface(null, Typeface.BOLD);
        offlineGuidView.setVerticalScrollBarEnabled(true);
        String offlineCodeGUID = persistence.get(QRStringKeys.offlineCodeGuidKey,"<QRCodeTransactionViewProperties.OFFLINE_CODE>");
        offlineGuidView.setText(offlineCodeGUID);
        return offlineGuidView;
    }

    private TextView createMessageView(){
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20, 40);
        messageView =  new TextView(this.context);
        messageView.setLayoutParams(params);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(18f);
        messageView.setVerticalScrollBarEnabled(true);
        return messageView;
    }

    /**
     * Only checks that an active network record exists; the HTTP probe in hasInternetConnection
     * decides whether the internet is reachable.
     */
    @SuppressLint("MissingPermission")
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    /**
     * Does blocking network I/O, so it is called from doInBackground, off the main thread. Returns
     * true only for an HTTP 200 from a fixed public address; any other status, a timeout or an
     * IOException gives false. The connection is disconnected in finally once it has been opened.
     */
    public boolean hasInternetConnection(){
        boolean retorno = false;

        if(isNetworkAvailable()){

            HttpURLConnection urlc = null;

            try {
                URL url = new URL("http://www.google.com");
                urlc  = (HttpURLConnection)(new URL(url.toString())).openConnection();

                urlc.setRequestProperty("User-Agent", "Test");
                urlc.setRequestProperty("Connection", "close");
                // Bounds the connect phase at 1.5 seconds, and each read by the same limit.
                urlc.setConnectTimeout(1500);
                urlc.setReadTimeout(urlc.getConnectTimeout());

                urlc.connect();

                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    retorno = true;
                }
            } catch (IOException e) {
                Log.e("NETWORK", "Error checking internet connection", e);
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        } else {
            Log.d("NETWORK", "No network available!");
        }
        return retorno;
    }

    /**
     * Shows an empty progress dialog while the probe runs, then toggles views on the main thread.
     */
    private void checkConnectionAsync(){
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                QRCodeTransactionActivity.this.progressDialog.setTitle("");
                QRCodeTransactionActivity.this.progressDialog.setMessage("");
                QRCodeTransactionActivity.this.progressDialog.show();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                return hasInternetConnection();
            }

            // Online hides the offline views and shows both buttons; offline does the reverse. For
            // example, with the offline code flag false but network validation on, a failed probe
            // still makes the offline code visible.
            @Override
            protected void onPostExecute(Boolean hasConnectivity) {
                super.onPostExecute(hasConnectivity);
                try {
                    if(QRCodeTransactionActivity.this.progressDialog != null) {
                        QRCodeTransactionActivity.this.progressDialog.dismiss();
                    }
                    if(hasConnectivity){
                        if(QRCodeTransactionActivity.this.offlineGuidView != null){
                            QRCodeTransactionActivity.this.offlineGuidView.setVisibility(View.GONE);
                        }
                        QRCodeTransactionActivity.this.offlineCodeView.setVisibility(View.GONE);
                        QRCodeTransactionActivity.this.declineButton.setVisibility(View.VISIBLE);
                        QRCodeTransactionActivity.this.confirmButton.setVisibility(View.VISIBLE);
                    }
                    else {
                        if(QRCodeTransactionActivity.this.offlineGuidView != null){
                            QRCodeTransactionActivity.this.offlineGuidView.setVisibility(View.VISIBLE);
                        }
                        QRCodeTransactionActivity.this.offlineCodeView.setVisibility(View.VISIBLE);
                        QRCodeTransactionActivity.this.declineButton.setVisibility(View.GONE);
                        QRCodeTransactionActivity.this.confirmButton.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Log.d("Error", String.valueOf(e.getMessage()));
                }
            }
        }.execute();
    }

    /**
     * Reads this.transactionId, which only the confirm and decline handlers set, so a call before
     * a button press leaves the ID null. Missing strings default to empty. A missing registration
     * date defaults to 0, and the account is whatever the repository returns for that date.
     */
    public TransactionInfo buildTransactionInfo(){
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.setTransactionID(this.transactionId);
        transactionInfo.setSubject(this.persistence.get(QRStringKeys.subjectKey,""));
        transactionInfo.setMessage(this.persistence.get(QRStringKeys.messageKey,""));
        transactionInfo.setUrlToResponse(this.persistence.get(QRStringKeys.targetUrlKey,""));

        long registrationDate = this.persistence.get(QRStringKeys.registrationDateKey,0l);
        Account account = this.accountProvider.getAccountRepository().findAccountByRegistrationDate(registrationDate);

        transactionInfo.setAccount(account);
        transactionInfo.setTransactionOfflineCode(this.persistence.get(QRStringKeys.offlineCodeSpKey,""));
        return transactionInfo;
    }

    /**
     * Reads the ID and URL from persistence at click time, not at creation, so the values sent are
     * the latest stored ones.
     */
    private void confirmTransaction(View v){
        this.transactionId = persistence.get(QRStringKeys.transactionIdKey,null);
        String urlToResponse = persistence.get(QRStringKeys.targetUrlKey,null);

        // With a listener, the stored fields are left intact. Without one, the SDK sends the
        // response and then clears subject, message and ID, while the target URL and offline code
        // stay stored.
        if (this.actionListener != null) {
            // Manage by developers
            this.actionListener.onConfirmQRCodeTransaction(buildTransactionInfo());
        } else {
            // Manage by the SDK
            this.qrApi.confirmPushTransaction(this.transactionId, urlToResponse);

            persistence.put(QRStringKeys.subjectKey,null);
            persistence.put(QRStringKeys.messageKey,null);
            persistence.put(QRStringKeys.transactionIdKey,null);
        }
        // Runs on both branches, so the notification is removed and the screen closes whichever
        // path handled the response.
        this.notificationManager.cancel(QRStringKeys.requestCode1001);
        finish();
    }

    /**
     * Mirrors confirmTransaction and differs only in the listener method and API call it uses.
     */
    private void declineTransaction(View v){

        this.transactionId = persistence.get(QRStringKeys.transactionIdKey,null);
        String urlToResponse = persistence.get(QRStringKeys.targetUrlKey,null);

        if (this.actionListener != null) {
            // Manage by developers
            this.actionListener.onDeclineQRCodeTransaction(buildTransactionInfo());
        } else {
            // Manage by the SDK
            this.qrApi.declinePushTransaction(this.transactionId, urlToResponse);
            persistence.put(QRStringKeys.subjectKey,null);
            persistence.put(QRStringKeys.messageKey,null);
            persistence.put(QRStringKeys.transactionIdKey,null);
        }
        this.notificationManager.cancel(QRStringKeys.requestCode1001);
        finish();
    }

    /**
     * Must run after the buttons exist; on the custom path they come from findViewById, on the
     * built-in path from createButtonLayout.
     */
    private void bindClickListeners(){
        this.confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmTransaction(v);
            }
        });

        this.declineButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                declineTransaction(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        // Created early because onPreExecute of the connectivity check shows it.
        this.progressDialog = new ProgressDialog(QRCodeTransactionActivity.this.context);

        this.qrApi = (DetectID.sdk(context.getApplicationContext())).getQrApi();
        this.notificationManager = (NotificationManager)this.context.getSystemService(NOTIFICATION_SERVICE);

        // Persistence must be set before either layout branch, since both read from it.
        this.persistence = unnamed.ComponentProvider3.getInstance(getApplicationContext()).getPersistence();
        this.accountProvider = ComponentProvider3.getInstance(getApplicationContext()).getAccountComponent();

        // view variables
        int screenWidth = getScreenSize(DisplayUtils.getDisplay(this)).x;
        // Both flags default to false, so with nothing stored the offline views are hidden and no
        // probe runs.
        boolean showCodeView = persistence.get(QRStringKeys.showOfflineCodeKey, false);
        boolean networkValidationChecker = persistence.get(QRStringKeys.networkValidationKey, false);

        // A zero custom layout ID selects the built-in layout; the other IDs are read either way
        // but used only by the custom one.
        int customViewId = persistence.get(QRStringKeys.customQrViewKey, 0);
        int titleViewId = persistence.get(QRStringKeys.titleKey, 0);
        int messageViewId = persistence.get(QRStringKeys.messageViewKey, 0);
        int acceptButtonId = persistence.get(QRStringKeys.acceptButtonKey, 0);
        int declinetButtonId = persistence.get(QRStringKeys.declineButtonKey, 0);
        int offlineCodeViewId = persistence.get(QRStringKeys.offlineCodeViewKey, 0);
        // Every stored view ID must resolve in the custom layout, because the looked-up views are
        // used without null checks; offlineGuidView is never set on this path.
        if (customViewId != 0) {
            super.setTheme(android.R.style.Theme);
            setContentView(customViewId);
            this.titleView = findViewById(titleViewId);
            this.messageView = findViewById(messageViewId);
            this.confirmButton = findViewById(acceptButtonId);
            this.declineButton = findViewById(declinetButtonId);
            this.offlineCodeView = findViewById(offlineCodeViewId);

            this.titleView.setText(persistence.get(QRStringKeys.subjectKey,""));
            this.messageView.setText(persistence.get(QRStringKeys.messageKey,""));

            // The span below ends at index 12, the length of this label, so a different label text
            // needs a matching span bound.
            String codeLabel = "Offline code";
            String offlineCodeSp = persistence.get(QRStringKeys.offlineCodeSpKey,"");

            // %n inserts the platform line separator, which puts the label and the code on
            // separate lines.
            String offlineCodeSum = String.format("%s%n%s", codeLabel, offlineCodeSp);
            SpannableString str = new SpannableString(offlineCodeSum);

            // Shrinks the "Offline code" label in front of the code
            str.setSpan(new RelativeSizeSpan(0.5f), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.offlineCodeView.setText(str);
        } else {
            TableLayout.LayoutParams viewParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );
            viewParams.setMargins(20,20,20,20);
            // The order of the addView calls fixes the top-to-bottom order. Each create method
            // also assigns the field used below, so the setText calls must follow them.
            LinearLayout vSA = new LinearLayout(this.context);
            // The minimum width taken from the display keeps the column screen-wide inside the
            // ScrollView.
            vSA.setMinimumWidth(screenWidth);
            vSA.setOrientation(LinearLayout.VERTICAL);
            vSA.addView(createTitleView());
            vSA.addView(createMessageView());
            vSA.addView(createOfflineGuidView());
            vSA.addView(createOfflineCodeView());
            vSA.addView(createButtonLayout());
            this.titleView.setText(persistence.get(QRStringKeys.subjectKey,""));
            this.messageView.setText(persistence.get(QRStringKeys.messageKey,""));
            this.offlineCodeView.setText(persistence.get(QRStringKeys.offlineCodeSpKey,""));
            ScrollView sV = new ScrollView(context);
            sV.setLayoutParams(viewParams);
            sV.addView(vSA);
            setContentView(sV);
        }

        // Applied after either layout, so both paths honor the flag.
        if (!showCodeView) {
            if(this.offlineGuidView != null){
                this.offlineGuidView.setVisibility(View.GONE);
            }
            this.offlineCodeView.setVisibility(View.GONE);
        }

        // Network validation hides every actionable view until the probe returns, and its result
        // can undo the offline-code hiding above.
        if(networkValidationChecker){
            if(this.offlineGuidView != null){
                this.offlineGuidView.setVisibility(View.GONE);
            }
            this.offlineCodeView.setVisibility(View.GONE);
            this.declineButton.setVisibility(View.GONE);
            this.confirmButton.setVisibility(View.GONE);
            checkConnectionAsync();
        }

        // Listeners are bound even while validation keeps the buttons hidden, so they work once
        // the buttons are shown.
        bindClickListeners();
    }

    @Override
    public void onBackPressed(){
        // Leaving with back sends no response and clears no stored fields; only the notification
        // is removed.
        super.onBackPressed();
        this.notificationManager.cancel(QRStringKeys.requestCode1001);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @SuppressWarnings("deprecation")
    private static Point getScreenSize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Touches whose coordinates fall outside the decor view's hit rectangle are reported as
     * consumed without being dispatched, so nothing in the window reacts to them. Touches inside
     * pass through normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        final boolean dispatchTouchEvent;
        Rect dialogBounds = new Rect();
        getWindow().getDecorView().getHitRect(dialogBounds);
        if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())){
            dispatchTouchEvent = true;
        } else {
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }
}
