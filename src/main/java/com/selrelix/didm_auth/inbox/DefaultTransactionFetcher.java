/*
 * Fetches one page of inbox transactions for an account and reports the outcome through a
 * TransactionInfoListener instead of returning it. getAllTransactionsByType builds a query URL
 * from a base URL stored in Persistence, sends it through InboxService, decodes the JSON held in
 * the reply's M field into a PayloadResponse, and turns each registry that has both M and K into a
 * TransactionInfo. buildRequestUrl also sets the requestTypeCode field that the following
 * sendRequest call reads, so those two steps must run in that order. Handled failures end in
 * onResponseFail with "99" or "1011".
 */
package com.selrelix.didm_auth.inbox;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.firebase_service.payload.BusinessMessage;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.inbox.listener.TransactionInfoListener;
import com.selrelix.didm_auth.inbox.payload.PayloadResponse;
import com.selrelix.didm_auth.inbox.payload.PushRegistry;
import com.selrelix.didm_auth.push_auth.StatusTransaction;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.InboxService;
import unnamed.HttpResponse;

public class DefaultTransactionFetcher implements TransactionFetcher {

  public DefaultTransactionFetcher(Persistence persistence, InboxService apiClient) {
    this.persistence = persistence;
    this.apiClient = apiClient;
  }

  private final Persistence persistence;
  private final InboxService apiClient;
  /**
   * Response code meaning the query found nothing; on page 1 it becomes an empty success, on later
   * pages a failure.
   */
  private static final String noRecordsCode = "1011";
  /**
   * Only this response code leads to the page's registries being converted and passed on.
   */
  private static final String successCode = "1020";
  /**
   * Set by buildRequestUrl from the transaction type and read by the next sendRequest call; null
   * until a URL is built for one of the three handled types.
   */
  private String requestTypeCode;
  /**
   * Failure code sent to the listener for a missing base URL, an unsuccessful HTTP reply, an
   * SDKException or any unexpected response code.
   */
  private static final String errorCode = "99";
  /**
   * Request type codes sent with the request, one each for alert, authentication and biometric
   * queries.
   */
  private static final String alertTypeCode = "4";
  private static final String authTypeCode = "1";
  private static final String biometricTypeCode = "20";

  /**
   * Returns epoch millis two calendar days before the account's registration date, in the default
   * time zone; a registration at 10:00 on the 3rd gives 10:00 on the 1st. This is the lower bound
   * of the query's date range.
   */
  private long computeRegistrationRangeStart(Account account) {
    // Set two days before Account's registration
    Calendar regDate = Calendar.getInstance();
    regDate.setTimeInMillis(account.getRegistrationDate());
    // Calendar.add rolls back into the previous month when needed, so a registration on the 1st
    // gives a start in the prior month.
    regDate.add(Calendar.DAY_OF_MONTH, -2);
    return regDate.getTimeInMillis();
  }

  private BusinessMessage parseBusinessMessage(PushRegistry pushRegistry) {
    return apiClient.parseRegistry(pushRegistry, BusinessMessage.class);
  }

  /**
   * Builds the full query URL, or returns an empty string. With page 2 and status ALL the result
   * is the base URL plus
   * "?pageNumber=2&pageSize=10&registrationDateInitRange=<start>&registrationDateEndRange=<now>".
   * A type outside the three cases returns an empty string without notifying the listener.
   */
  private String buildRequestUrl(
      Account account,
      TransactionInfo.TransactionType transactionType,
      int pageNumber,
      TransactionInfoListener listener,
      StatusTransaction statusTransaction) {
    String url = "";
    long startRange = computeRegistrationRangeStart(account);
    // Page size is fixed at 10, and the range ends at the current time when the URL is built.
    String baseParams =
        "?pageNumber="
            + pageNumber
            + "&pageSize=10"
            + "&registrationDateInitRange="
            + startRange
            + "&registrationDateEndRange="
            + System.currentTimeMillis();
    // A null or ALL status adds no status parameter to the query.
    if ((statusTransaction != null) && (!statusTransaction.equals(StatusTransaction.ALL)))
      baseParams += "&status=" + statusTransaction.getCode();
    switch (transactionType) {
      case PUSH_ALERT:
        url =
            persistence.get(
                "push_inbox_url_alert",
                "");
        // An empty base URL is reported as "99" right here; the empty return tells
        // getAllTransactionsByType to stop without reporting again. The other two cases do the
        // same.
        if (url.isEmpty()) {
          listener.onResponseFail(errorCode);
          return url;
        }
        // Recorded here because sendRequest, called next by getAllTransactionsByType, takes it as
        // the request type.
        requestTypeCode = alertTypeCode;
        url += baseParams;
        break;
      case PUSH_AUTHENTICATION:
        url =
            persistence.get(
                "push_inbox_url_auth",
                "");
        if (url.isEmpty()) {
          listener.onResponseFail(errorCode);
          return url;
        }
        requestTypeCode = authTypeCode;
        url += baseParams;
        break;
      case BIOMETRICS:
        url =
            persistence.get(
                "push_inbox_url_bio",
                "");
        if (url.isEmpty()) {
          listener.onResponseFail(errorCode);
          return url;
        }
        requestTypeCode = biometricTypeCode;
        url += baseParams;
        break;
    }
    return url;
  }

  /**
   * Converts each registry with non-null M and K into a TransactionInfo and skips the rest, so the
   * list can be shorter than the page. Biometric records get a face type from the metadata
   * classifier; every other type gets NONE.
   */
  private ArrayList<TransactionInfo> toTransactionInfos(
      PayloadResponse payloadResponse, Account account, TransactionInfo.TransactionType type) {
    ArrayList<TransactionInfo> records = new ArrayList<>();
    for (PushRegistry pushrecord : payloadResponse.getRegistries()) {
      if ((pushrecord.getM() != null) && (pushrecord.getK() != null)) {
        BusinessMessage businessMessage = parseBusinessMessage(pushrecord);
        TransactionInfo info = new TransactionInfo();
        info.setSubject(businessMessage.getPayLoad().getMessage().getTitle());
        info.setMessage(businessMessage.getPayLoad().getMessage().getBody());
        info.setTransactionID(businessMessage.getMetadata().getId());
        info.setUrlToResponse(businessMessage.getMetadata().getRespondTo());
        info.setTimeStamp(pushrecord.getRegistrationDate());
        info.setAccount(account);
        info.setType(type);
        info.setGestures(businessMessage.getMetadata().getGestures());
        info.setChannel(businessMessage.getMetadata().getChannel());

        // A biometric record whose classifier matches neither name gets no biometric type set
        // here.
        if (type == TransactionInfo.TransactionType.BIOMETRICS) {
          if (businessMessage
              .getMetadata()
              .getClassifier()
              .equals("FACE_AUTHENTICATION_REQUEST"))
            info.setBiometricTransactionType(
                TransactionInfo.BiometricTransactionType.FACE_AUTHENTICATION);
          if (businessMessage
              .getMetadata()
              .getClassifier()
              .equals("FACE_LIVENESS_AUTHENTICATION_REQUEST"))
            info.setBiometricTransactionType(
                TransactionInfo.BiometricTransactionType.FACE_LIVENESS_AUTHENTICATION);
        } else {
          info.setBiometricTransactionType(TransactionInfo.BiometricTransactionType.NONE);
        }

        // Maps the registry's raw status through TransactionStatus.getDIDStatus.
        info.setStatus(TransactionInfo.TransactionStatus.getDIDStatus(pushrecord.getStatus()));
        records.add(info);
      }
    }
    return records;
  }

  /**
   * Dispatches on the payload's response code. "1020" with 3 total pages and 25 records calls
   * onResponseSuccessful(records, 3, 25); "1011" gives an empty success with 0 and 0 on page 1 but
   * onResponseFail("1011") on page 2.
   */
  private void handleResponse(
      PayloadResponse payloadResponse,
      TransactionInfoListener listener,
      int pageNumber,
      Account account,
      TransactionInfo.TransactionType transactionType) {
    // Starts empty so the no-records branch can hand an empty list to the listener.
    ArrayList<TransactionInfo> records = new ArrayList<>();
    // Only the success and no-records codes are handled as such. Any other response code is
    // reported as failure "99".
    if (payloadResponse.getResponse().getResponseCodeType().equals(successCode)) {
      int nHits = payloadResponse.getPagination().getTotalPages();
      int totalRecords = payloadResponse.getPagination().getTotalRecords();
      records = toTransactionInfos(payloadResponse, account, transactionType);
      listener.onResponseSuccessful(records, nHits, totalRecords);
    } else if (payloadResponse.getResponse().getResponseCodeType().equals(noRecordsCode)) {
      if (pageNumber == 1) listener.onResponseSuccessful(records, 0, 0);
      else listener.onResponseFail(noRecordsCode);
    } else {
      listener.onResponseFail(errorCode);
    }
  }

  /**
   * Runs buildRequestUrl before sendRequest because the URL step sets requestTypeCode. An
   * SDKException raised anywhere in the try block is logged as important and urgent and reported
   * as "99".
   */
  @Override
  public void getAllTransactionsByType(
      Account account,
      TransactionInfo.TransactionType transactionType,
      int pageNumber,
      TransactionInfoListener listener,
      StatusTransaction statusTransaction) {
    try {
      String url =
          buildRequestUrl(account, transactionType, pageNumber, listener, statusTransaction);
      // An empty URL has already been reported to the listener.
      if (url.isEmpty()) return;
      HttpResponse response = apiClient.sendRequest(url, requestTypeCode, account);

      if (apiClient.isSuccessful(response)) {
        BusinessRequest businessRequest =
            apiClient.getDataHttpRespose(response, BusinessRequest.class);
        // The decoded envelope's M field holds the PayloadResponse as JSON, decoded a second time
        // with Gson.
        PayloadResponse payloadResponse =
            GsonUtil.fromJson(businessRequest.getM(), PayloadResponse.class);
        handleResponse(payloadResponse, listener, pageNumber, account, transactionType);
      } else {
        // A reply that InboxService judges unsuccessful is reported as "99" without reading its
        // body.
        listener.onResponseFail(errorCode);
      }

    } catch (SDKException e) {
      LogUtils.logWarningWithPriority(
          this.getClass().getCanonicalName(),
          "SDKException",
          e.getMessage(),
          LogMessagePriority.IMPORTANT_AND_URGENT);
      listener.onResponseFail(errorCode);
    }
  }
}
