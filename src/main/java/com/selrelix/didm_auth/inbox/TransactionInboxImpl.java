/*
 * Checks the arguments of inbox calls and forwards valid ones to a TransactionFetcher, stores the
 * three inbox base URLs in Persistence under the keys DefaultTransactionFetcher reads, and opens a
 * screen for a single transaction. setupTransactionInbox supplies those base URLs; an empty one
 * makes the fetcher report "99". displayTransactionDialog writes the transaction's fields to
 * Persistence and also passes the transaction as a JSON string extra before starting an activity
 * chosen by its type.
 */
package com.selrelix.didm_auth.inbox;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.transaction.FaceAuthenticationActivity;
import com.selrelix.didm_auth.inbox.listener.TransactionInfoListener;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.StatusTransaction;
import com.selrelix.didm_auth.push_auth.alert.PushAlertActivity;
import com.selrelix.didm_auth.push_auth.transaction.PushTransactionActivity;

import org.json.JSONObject;

/**
 * Implementation of {@link TransactionInboxAPI}.<br> This will handle fetching and displaying
 * remotely notified transactions ( push authentications and alerts )
 */
public class TransactionInboxImpl implements TransactionInboxAPI {

  /**
   * Used to build and start intents; each intent gets FLAG_ACTIVITY_NEW_TASK, which Android
   * requires when starting an activity from a non-activity context.
   */
  private final Context context;
  private final TransactionFetcher fetcher;
  private final PushAuthController pushAuthController;
  private final Persistence persistence;

  public TransactionInboxImpl(
      Context context,
      PushAuthController pushAuthController,
      Persistence persistence,
      TransactionFetcher fetcher) {
    this.context = context;
    this.fetcher = fetcher;
    this.pushAuthController = pushAuthController;
    this.persistence = persistence;
  }

  /**
   * Stores the subject, message, id, reply URL and the account's organization name and
   * registration date, then starts PushTransactionActivity, PushAlertActivity or
   * FaceAuthenticationActivity by type, with "jsonobject" holding the transaction and
   * "inbox_listener" false. A null argument is only logged.
   */
  @Deprecated
  @Override
  public void displayTransactionDialog(TransactionInfo DIDtransactionInfo) {

    if (DIDtransactionInfo != null) {
      JSONObject jsonObject = pushAuthController.didTransactionInfoToJSONObject(DIDtransactionInfo);
      persistence.put("push_subject", DIDtransactionInfo.getSubject());
      persistence.put("transaction_message", DIDtransactionInfo.getMessage());
      persistence.put("transaction_id", DIDtransactionInfo.getTransactionID());
      persistence.put("targetURL", DIDtransactionInfo.getUrlToResponse());
      // getAccount() must be non-null here, since the check above covers only the transaction
      // itself.
      persistence.put(
          "push_transaction_client_name",
          DIDtransactionInfo.getAccount().getOrganizationName());
      persistence.put(
          "push_transaction_client_registration_date",
          DIDtransactionInfo.getAccount().getRegistrationDate());

      Intent intent = null;
      switch (DIDtransactionInfo.getType()) {
        case PUSH_AUTHENTICATION:
          // push_valid is set only for the authentication and alert types; the face path leaves
          // the stored value as it was.
          persistence.put("push_valid", true);
          intent = new Intent(context, PushTransactionActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("inbox_listener", false);
          intent.putExtra("jsonobject", jsonObject.toString());
          break;
        case PUSH_ALERT:
          persistence.put("push_valid", true);
          intent = new Intent(context, PushAlertActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("jsonobject", jsonObject.toString());
          intent.putExtra("inbox_listener", false);
          break;
        // Only FACE_AUTHENTICATION opens a screen; FACE_LIVENESS_AUTHENTICATION and NONE return
        // after the Persistence writes without starting anything.
        case BIOMETRICS:
          if (DIDtransactionInfo.getBiometricTransactionType()
              == TransactionInfo.BiometricTransactionType.FACE_AUTHENTICATION) {
            intent = new Intent(context, FaceAuthenticationActivity.class);
            intent.putExtra("jsonobject", jsonObject.toString());
            intent.putExtra("inbox_listener", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          } else {
            return;
          }
          break;
        // Any other type also returns with its fields already stored.
        default:
          return;
      }
      // intent is non-null here because every branch that leaves it null returns first.
      context.startActivity(intent);
    } else {
      Log.d("DID_AUTH_SDK", "DIDtransactionInfo is null");
    }
  }

  /**
   * Requires a non-null account, type and listener and a page number of at least 1; otherwise it
   * only logs, and the listener is never called. StatusTransaction.ALL is passed so every status
   * is queried.
   */
  @Override
  public void getAllTransactionsByType(
      Account account,
      TransactionInfo.TransactionType transactionType,
      int pageNumber,
      TransactionInfoListener listener) {
    if (((account != null) && (transactionType != null))
        && ((listener != null) && (pageNumber > 0))) {
      fetcher.getAllTransactionsByType(
          account, transactionType, pageNumber, listener, StatusTransaction.ALL);
    } else {
      Log.d("DID_AUTH_SDK", "Argument not valid");
    }
  }

  /**
   * Same checks as the overload above, but passes statusTransaction through; a null status passes
   * the checks and, like ALL, adds no status filter in DefaultTransactionFetcher.
   */
  @Override
  public void getAllTransactionsByType(
      Account account,
      TransactionInfo.TransactionType transactionType,
      int pageNumber,
      TransactionInfoListener listener,
      StatusTransaction statusTransaction) {
    if (((account != null) && (transactionType != null))
        && ((listener != null) && (pageNumber > 0))) {
      fetcher.getAllTransactionsByType(
          account, transactionType, pageNumber, listener, statusTransaction);
    } else {
      Log.d("DID_AUTH_SDK", "Argument not valid");
    }
  }

  /** Setup the urls needed by the {@link TransactionInboxAPI} to fetch transactions */
  @Override
  public void setupTransactionInbox(String alertUrl, String authUrl, String bioUrl) {
    // These keys must match the ones DefaultTransactionFetcher reads for PUSH_ALERT,
    // PUSH_AUTHENTICATION and BIOMETRICS. Values are stored as given, so an empty string makes a
    // later fetch of that type report "99".
    persistence.put("push_inbox_url_alert", alertUrl);
    persistence.put("push_inbox_url_auth", authUrl);
    persistence.put("push_inbox_url_bio", bioUrl);
  }
}
