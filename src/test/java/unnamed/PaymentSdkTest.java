package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment SDK's entry on a device with no wallet provisioned (the wallet stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class PaymentSdkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private List<String> initialize(PaymentType type, String serverUrl) {
        ProvisionBuilder config = new ProvisionBuilder();
        config.setIssuerId("issuer-1");
        config.setUrl(serverUrl);
        config.setWalletType(type);
        config.setServiceId("service-1");
        config.setActivity(activity);
        List<String> events = new ArrayList<>();
        PaymentSdkManager.getInstance().initialize(config, new Callback<Boolean>() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                events.add("success " + result.get());
            }

            @Override
            public void onFailure(PaymentException error) {
                events.add("failure " + error.getErrorCode());
            }
        });
        return events;
    }

    @Test
    public void walletInitializationReportsNotProvisioned() {
        assertEquals(List.of("start", "failure TPC_WALLET_NOT_PROVISIONED"),
                initialize(PaymentType.SAMSUNG_PAY, "https://127.0.0.1:8443/tpc"));
        // A plain-HTTP server URL is refused before any wallet is asked.
        assertEquals(List.of("failure TPC_INIT_FAILED"), initialize(PaymentType.SAMSUNG_PAY, "http://127.0.0.1/tpc"));
    }

    @Test
    public void tokenizingACardOnNoWalletAnswersStatusOne() {
        List<String> statuses = new ArrayList<>();
        CardTokenizer tokenizer = new CardTokenizer();
        tokenizer.tokenizeCard("5500000000000004", 1, activity, status -> {
            statuses.add(status);
            return kotlin.Unit.INSTANCE;
        });
        tokenizer.tokenizeCard("", 1, activity, status -> {
            statuses.add("empty " + status);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of("1", "empty 1"), statuses);
    }
}
