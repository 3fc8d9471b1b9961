/*
 * Sends a push-provisioning request to the token service. submit reads the server URL from
 * PaymentSdkManager's config on the calling thread. A shared background thread then posts a JSON
 * body with the payment type, payment method, card data, wallet id and device id, and hands the
 * UTF-8 response body to the callback as the payload. A status outside 2xx gives a server-error
 * failure carrying the status. Any exception in the task, including one thrown by the callback,
 * gives a network-error failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Client of the token service host: posts a push-provisioning request to the configured server URL
 * and hands the opaque payment card the server answers to the {@link PurchaseCallback}.
 */
public class GatewayClient implements TshServer {
    private static final String TAG = "GatewayClient";
    /**
     * A single-thread executor shared by all instances, so submits run one at a time in the order
     * they were made, and callbacks run on that thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;
    private final PaymentMethodTypes methodTypes;

    public GatewayClient(Context context, PaymentMethodTypes methodTypes) {
        this.context = context;
        this.methodTypes = methodTypes;
    }

    @Override
    public void submit(PaymentType paymentType, PaymentRequest paymentRequest, String walletId, String deviceId,
            PurchaseCallback callback) {
        // Read before the task is queued, so a config change made afterwards does not affect a
        // request already submitted.
        String serverUrl = PaymentSdkManager.getInstance().getConfig().getServerUrl();
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                JSONObject body = new JSONObject()
                        .put("paymentType", paymentType.name())
                        .put("paymentMethod", methodTypes.getValue())
                        .put("cardData", paymentRequest.getCardData())
                        .put("walletId", walletId)
                        .put("deviceId", deviceId);
                connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // Integer division maps 200 to 299 onto 2. For example, 204 passes, while 404 (4)
                // and 500 (5) fail.
                if (status / 100 != 2) {
                    callback.onFailure(new PaymentException(PaymentErrorCode.TPC_SERVER_ERROR, status));
                    return;
                }
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(buffer);
                }
                callback.onPayload(buffer.toString(StandardCharsets.UTF_8));
            } catch (Exception e) {
                Log.e(TAG, "submit failed", e);
                callback.onFailure(new PaymentException(PaymentErrorCode.TPC_NETWORK_ERROR));
            } finally {
                // connection stays null if building the JSON body or the URL throws. On every
                // other path it is disconnected here.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
