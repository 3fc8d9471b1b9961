/*
 * Pushes a card into a mobile wallet through PaymentSdkManager. configure copies the card details
 * from CardInfo into fields, fixes the wallet to GOOGLE_PAY and calls pushProvisioning.
 * pushProvisioning builds a ProvisionBuilder for the card scheme, starts SDK initialisation with a
 * callback, then fills the shared digitizationService and pushRequest. On successful
 * initialisation the callback either checks whether the card is already digitised (checkDigitized,
 * then checkDigitization) or adds it (addCardToWallet). Results and errors reach the caller as
 * strings through DigitizationCallback, ProvisionCallback and a Consumer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.Objects;
import java.util.function.Consumer;

public class WalletProvisioner {

    /**
     * Both services are assigned in pushProvisioning and read by checkDigitized and
     * addCardToWallet, so those two methods need pushProvisioning to have run first.
     */
    private PaymentSdkManager tokenService;
    private DigitizationService digitizationService;

    /**
     * These card and endpoint strings start empty. configure fills them before pushProvisioning
     * copies them into pushRequest.
     */
    private String cardId = "";
    private String cardScheme = "";
    private String issuerId = "";
    private String deviceLabel = "";
    private String baseUrl = "";
    private String cardHolderId = "";
    private String cardNumberToken = "";
    private String pushPayload = "";
    private String deviceId = "";
    private String eventLog = "";
    /**
     * Built in pushProvisioning. addCardToWallet submits it, and checkDigitized reads its scheme.
     */
    private PaymentRequest pushRequest;
    private PaymentType walletType;
    /**
     * Sent to the builder only in the VISA branch.
     */
    private final String appName = "YOUR_APP_ID";

    /**
     * MASTERCARD, VISA and AMEX configure the builder the same way, except that only VISA also
     * sets the app name. Any other scheme, including null, which Objects.equals handles, throws
     * PaymentException. That exception is caught below and reported through digitizationCallback.
     */
    private void pushProvisioning(Activity activity, CardInfo cardInfo, DigitizationCallback digitizationCallback, String type, ProvisionCallback provision, Consumer<String> onMasterCardSuccessCallback){
        try {

            ProvisionBuilder provisionBuilder = new ProvisionBuilder();

            if ( Objects.equals(cardInfo.getScheme(), "MASTERCARD")){
                tokenService = PaymentSdkManager.getInstance();
                deviceId = getDeviceId(activity);
                provisionBuilder.setUrl(baseUrl);
                provisionBuilder.setIssuerId(this.issuerId);
                provisionBuilder.setActivity(activity);
                provisionBuilder.setAdditionalData("");
                provisionBuilder.setWalletType(walletType);
                provisionBuilder.setCallbackUrl("tpcsdk://com.thalesgroup.tpc.demo/mainPage");
            }

            else if ( Objects.equals(cardInfo.getScheme(), "VISA")) {
                tokenService = PaymentSdkManager.getInstance();
                deviceId = getDeviceId(activity);
                provisionBuilder.setUrl(baseUrl);
                provisionBuilder.setIssuerId(this.issuerId);
                provisionBuilder.setAppName(appName);
                provisionBuilder.setActivity(activity);
                provisionBuilder.setAdditionalData("");
                provisionBuilder.setWalletType(walletType);
                provisionBuilder.setCallbackUrl("tpcsdk://com.thalesgroup.tpc.demo/mainPage");
            }

            else if ( Objects.equals(cardInfo.getScheme(), "AMEX")) {
                tokenService = PaymentSdkManager.getInstance();
                deviceId = getDeviceId(activity);
                provisionBuilder.setUrl(baseUrl);
                provisionBuilder.setIssuerId(this.issuerId);
                provisionBuilder.setActivity(activity);
                provisionBuilder.setAdditionalData("");
                provisionBuilder.setWalletType(walletType);
                provisionBuilder.setCallbackUrl("tpcsdk://com.thalesgroup.tpc.demo/mainPage");
            }

            else {
                throw new PaymentException(PaymentErrorCode.TPC_INVALID_CARD_SCHEME);
            }

            Log.d("",activity.toString());

            // The success path below uses digitizationService and pushRequest, which are assigned
            // only after initialize returns. It therefore depends on the callback arriving after
            // that.
            tokenService.initialize(provisionBuilder, new Callback<Boolean>() {
                @Override
                public void onSuccess(Result<Boolean> result) {
                    Log.d("","End configuration success");
                    Log.d("","Configuration result is: " + "configure excellent");

                    ResultEvent event = new ResultEvent("0001");
                    // Reports the end of configuration to the caller before moving on to the next
                    // step.
                    digitizationCallback.onResult("");

                    // Only the type "isDigitize" leads to checkDigitized. configure passes "", so
                    // cards set up through configure take the addCardToWallet branch.
                    if (type == "isDigitize") {
                        checkDigitized(cardInfo, digitizationCallback,activity,provision);
                    }else{
                        addCardToWallet(cardInfo, digitizationCallback,provision,onMasterCardSuccessCallback);
                    }
                }

                @Override
                public void onFailure(PaymentException e) {
                    Log.d("","End configuration failure");
                    Log.d("",e.getMessage());
                    ResultEvent event = new ResultEvent("" + e.getMessage());
                    // A failed initialisation reaches the caller only as the exception message.
                    digitizationCallback.onResult("" + e.getMessage());
                }

                @Override
                public void onStart() {
                    Log.d("","Start configuration");
                }
            });

            // init the digitization service with the chosen payment type
            digitizationService = tokenService.getPayClient(walletType);

            //now initiate a push request

            pushRequest = new PaymentRequest();

            // fill up the fields of the push request

            pushRequest.setScheme(cardScheme);

            pushRequest.setCardHolderId(cardHolderId);
            pushRequest.setCardNumberToken(cardNumberToken);
            pushRequest.setCardId(cardId);
            pushRequest.setDeviceLabel(deviceLabel);
            // Only SAMSUNG_PAY gets a card type and only GOOGLE_PAY carries the push payload;
            // other wallet types send just the common fields. Through configure walletType is
            // always GOOGLE_PAY.
            if (walletType == PaymentType.SAMSUNG_PAY) {
                pushRequest.setCardType("DEBIT");
            }
            if (walletType == PaymentType.GOOGLE_PAY) {
                Log.d("","Google Pay SET");
                // put the push payload into the Google Pay data
                GooglePayData extra = new GooglePayData();
                extra.setPushPayload(pushPayload);
                pushRequest.setGooglePayData(extra);
            }

        } catch (PaymentException e) {
            // Catches the scheme rejection and any other PaymentException thrown in the try block;
            // other exceptions propagate to the caller.
            e.printStackTrace();
            Log.d("","ERROR CONFIGURE" + e.getMessage());
            ResultEvent event = new ResultEvent("" + e.getMessage());
            digitizationCallback.onResult("" + e.getMessage());
        }
    }

    public void configure(CardInfo cardInfo, DigitizationCallback  digitizationCallback,  Activity activity, ProvisionCallback provision, Consumer<String> onMasterCardSuccessCallback){
        // Endpoint and issuer are set again on every call, before pushProvisioning reads them.
        baseUrl = "https://hapi.dbp.thalescloud.io/mg/tpc";
        issuerId = "YOUR_ISSUER_ID";

        // Both branches assign the same value, so the scheme does not change deviceLabel.
        if ( !Objects.equals(cardInfo.getScheme(), "VISA")){
            deviceLabel = "";
        } else {
            deviceLabel = "";
        }

        // Overwrites the state left by any earlier call, so one instance provisions one card at a
        // time.
        cardScheme = cardInfo.getScheme();
        cardHolderId = cardInfo.getCardHolderId();
        cardId = cardInfo.getCardId();
        cardNumberToken = cardInfo.getCardNumberToken();
        pushPayload = cardInfo.getPushPayload();
        // Decides which client getPayClient returns and enables the GooglePayData branch in
        // pushProvisioning.
        walletType = PaymentType.GOOGLE_PAY;
        Log.d("THL - SCHEME",cardInfo.getScheme());
        Log.d("","Calling configure");
        pushProvisioning(activity,cardInfo, digitizationCallback,"",provision,onMasterCardSuccessCallback);
    }

    /**
     * Sends a DigitizationRequest for the cardId field that configure set and acts on the name of
     * the returned RequestRecord. An empty result falls back to checkDigitization.
     */
    public void checkDigitized(CardInfo cardInfo, DigitizationCallback digitizationCallback, Context context, ProvisionCallback provision){
        // A constant, so the name is always handled by the numeric branch.
        final PaymentType payType = PaymentType.GOOGLE_PAY;
        // create a digitization request with the card id
        DigitizationRequest digitizationRequest = new DigitizationRequest(cardId);
        digitizationService.checkDeviceAndPay(digitizationRequest, new Callback<RequestRecord>() {
            @Override
            public void onSuccess(Result<RequestRecord> result) {
                if (result.getValue() != null && !TextUtils.isEmpty(result.getValue().getName())) {
                    RequestRecord requestRecord = result.getValue();
                    if (payType == PaymentType.GOOGLE_PAY) {
                        try {
                            // A name that parses to 1 through 5 forwards
                            // String.valueOf(result.getValue()), the record's string form rather
                            // than the number. Example: name "3" gives onResult with the record
                            // text. Other numbers give no callback, and a name that is not a
                            // number also forwards the record.
                            int statusValue = Integer.parseInt(requestRecord.getName());
                            ResultEvent event = new ResultEvent(String.valueOf(result.getValue()));
                            switch (statusValue) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    digitizationCallback.onResult(String.valueOf(result.getValue()));
                                    break;
                            }
                        } catch (NumberFormatException npe) {
                            ResultEvent event = new ResultEvent(String.valueOf(npe.getMessage()));
                            digitizationCallback.onResult(String.valueOf(result.getValue()));
                        }
                    } else if (payType == PaymentType.SAMSUNG_PAY) {
                        String statusText = requestRecord.getName();
                        switch (statusText) {
                            case "DISPOSED":
                            case "SUSPENDED":
                            case "PENDING_ACTIVATION":
                            case "PENDING_PROVISION":
                            case "ACTIVE":
                            case "EXPIRED":
                            case "ENROLLED":
                        }
                    }
                } else {
                    Log.d("","isCardDigitized result : " + String.valueOf(result.getValue()));

                    // The network is 3 for MASTERCARD and 4 for everything else. pushRequest must
                    // already have been built by pushProvisioning.
                    int scheme = Objects.equals(pushRequest.getScheme(),"MASTERCARD") ? 3 : 4;

                    // Before the fallback lookup runs, reports status "2" to provision.
                    provision.onStatus("2");
                    checkDigitization(cardId, scheme, context, digitizationCallback);

                }
            }

            @Override
            public void onFailure(PaymentException e) {
                e.printStackTrace();
                Log.d("",e.getMessage());
                Log.d("","End isCardDigitized");
                ResultEvent event = new ResultEvent("" + e.getMessage());
                // Failures of the lookup reach the caller only as the exception message.
                digitizationCallback.onResult("" + e.getMessage());
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Asks TokenClient.isTokenized about fpan, passing scheme as both network and provider. fpan
     * must not be null. An empty fpan is only logged, so digitizationCallback gets nothing. A
     * successful true result maps to "1", false to "5", and a failed task to the exception
     * message.
     */
    public void checkDigitization(String fpan , Integer scheme , Context context, DigitizationCallback digitizationCallback){
        TokenClient tokenClient = TokenClientFactory.getClient(context);
        if (fpan.isEmpty()) {
            Log.d("","fpan empty");
        } else {
            tokenClient.isTokenized(new TokenizationRequest.Builder()
                            .setIdentifier(fpan)
                            .setNetwork(scheme)
                            .setProvider(scheme)
                            .build())
                    .addOnCompleteListener(new ResponseCallback2<Boolean>() {
                        @Override
                        public void onComplete(Response<Boolean> result) {
                            if (result.isSuccessful()) {
                                Log.d("","result digitization check ->" + result.getResult().toString());
                                if(result.getResult()){
                                    ResultEvent event = new ResultEvent(String.valueOf(1));
                                    digitizationCallback.onResult(String.valueOf(1));
                                } else {
                                    ResultEvent event = new ResultEvent(String.valueOf(5));
                                    digitizationCallback.onResult(String.valueOf(5));
                                }
                            } else {
                                Log.d("",result.getException().getMessage());
                                digitizationCallback.onResult("" + result.getException().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the application's content resolver.
     */
    private String getDeviceId(Activity activity) {
        return Settings.Secure.getString(activity.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Submits pushRequest through digitizationService.pay; both must have been set by
     * pushProvisioning. The type of the result value depends on walletType. resultClone receives
     * only failure messages.
     */
    public void addCardToWallet(CardInfo cardInfo, DigitizationCallback digitizationCallback,ProvisionCallback provision,Consumer<String> resultClone){
        digitizationService.pay(pushRequest, new Callback() {
            @Override
            public void onSuccess(Result result) {
                // Switching on the enum throws NullPointerException if walletType is null. Wallet
                // types without a case go straight to the final log.
                switch (walletType) {
                    case GOOGLE_PAY: {
                        Log.d("","addCard result : ");
                        ResultEvent event = new ResultEvent("0001");
                        digitizationCallback.onEvent(event);
                        // The value is cast to String, so a value of another type throws
                        // ClassCastException inside the callback.
                        provision.onComplete((String) result.getValue());
                        break;
                    }
                    case HUAWEI_PAY: {
                        Log.d("","addCard result : " + result.getValue());
                        break;
                    }
                    case SAMSUNG_PAY: {
                        // SAMSUNG_PAY results must be a CardItem, or the cast throws.
                        CardItem card = (CardItem) result.getValue();
                        break;
                    }
                }
                Log.d("","End addCard");
            }

            @Override
            public void onFailure(PaymentException e) {
                e.printStackTrace();
                Log.d("",e.getMessage());
                ResultEvent event = new ResultEvent("" + e.getMessage());
                digitizationCallback.onEvent(event);
                provision.onComplete(e.getMessage());
                resultClone.accept(e.getMessage());
                Log.d("","End addCard");
            }

            @Override
            public void onStart() {
                // Adds one line for each pay attempt and keeps every line for the life of the
                // instance.
                eventLog += "THL + Start pushProvisioning\n";
                Log.d("","Start pushProvisioning");

            }
        });
    }
}
