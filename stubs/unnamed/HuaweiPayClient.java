// Stands in for the Huawei Wallet SDK's client (com.huawei.wallet), which needs the Huawei Wallet app:
// it is not on this device, so initialization answers that the wallet is not provisioned.
package unnamed;

import android.app.Activity;

public class HuaweiPayClient extends DigitizationService<String> {
    public void initialize(Activity activity, Callback<Boolean> callback) {
        callback.onStart();
        callback.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }

    @Override
    public void pay(PaymentRequest paymentRequest, Callback<String> listener) {
        listener.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }

    @Override
    public void checkDeviceAndPay(DigitizationRequest digitizationRequest, Callback<RequestRecord> listener) {
        listener.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }
}
