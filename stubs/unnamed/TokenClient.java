// Stands in for Google Pay's TapAndPay TokenClient (com.google.android.gms.tapandpay), which needs
// Google Play services and a Google Pay wallet. This device has no wallet provisioned: every wallet
// call fails with the TapAndPay status "no active wallet"; the stable hardware id is the device's id.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

public class TokenClient {
    private final Context context;

    TokenClient(Context context) {
        this.context = context;
    }

    public Response<String> getActiveWalletId() {
        return failed();
    }

    public Response<String> getStableHardwareId() {
        return done(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), null);
    }

    public Response<Boolean> isTokenized(TokenizationRequest request) {
        return failed();
    }

    public Response<Boolean> requestToken(TokenRequest request) {
        return failed();
    }

    public Response<String> pushTokenize(Activity activity, String opaquePaymentCard) {
        return failed();
    }

    private static <T> Response<T> failed() {
        return done(null, new ClientException(ClientException.NO_ACTIVE_WALLET, "No active wallet"));
    }

    private static <T> Response<T> done(T result, Exception error) {
        Response<T> task = new Response<T>() {
            @Override
            public boolean isSuccessful() {
                return error == null;
            }

            @Override
            public T getResult() {
                return result;
            }

            @Override
            public Exception getException() {
                return error;
            }
        };
        task.complete();
        return task;
    }
}
