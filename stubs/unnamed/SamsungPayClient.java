// Stands in for the Samsung Pay SDK's client (com.samsung.android.sdk.samsungpay), which needs the
// Samsung Pay app: it is not on this device, so initialization answers that the wallet is not provisioned.
package unnamed;

import android.content.Context;

public class SamsungPayClient extends DigitizationService<CardItem> {
    public void initialize(Context context, Callback<Boolean> callback) {
        callback.onStart();
        callback.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }

    @Override
    public void pay(PaymentRequest paymentRequest, Callback<CardItem> listener) {
        listener.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }

    @Override
    public void checkDeviceAndPay(DigitizationRequest digitizationRequest, Callback<RequestRecord> listener) {
        listener.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }
}
