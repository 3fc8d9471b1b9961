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

    /** Collects what the provisioning flow reports. */
    private DigitizationCallback results(List<String> results) {
        return new DigitizationCallback() {
            @Override
            public void onResult(String result) {
                results.add(result);
            }

            @Override
            public void onEvent(ResultEvent event) {
            }
        };
    }

    @Test
    public void provisioningACardOfAnotherSchemeReportsInvalidScheme() {
        List<String> results = new ArrayList<>();
        new CardTokenizer().startDigitization(new CardInfo("DISCOVER", "holder-1", "card-1", "token-1", ""), activity,
                results(results), new ProvisionCallback() {
                    @Override
                    public void onStatus(String status) {
                    }

                    @Override
                    public void onComplete(String result) {
                    }
                }, status -> kotlin.Unit.INSTANCE);
        assertEquals(List.of(new PaymentException(PaymentErrorCode.TPC_INVALID_CARD_SCHEME).getMessage()), results);
    }

    @Test
    public void digitizationCheckOnNoWalletReportsTheFailure() {
        List<String> results = new ArrayList<>();
        new WalletProvisioner().checkDigitization("5500000000000004", 3, activity, results(results));
        assertEquals(List.of(new ClientException(ClientException.NO_ACTIVE_WALLET, "No active wallet").getMessage()), results);
    }
}
