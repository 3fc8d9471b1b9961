package com.selrelix.didm_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import authserver.AuthServer;
import authserver.Enrolment;
import authserver.TransactionHandler;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.handler.EnrollmentResultHandler;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ComponentProvider3;

/** DetectID's push, QR, inbox, offline and face APIs against the auth server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetectIdTransactionsTest {
    private AuthServer server;
    private TransactionHandler transactions;
    private Context context;
    private DetectID detectId;
    private Enrolment enrolment;

    @Before
    public void enrol() throws Exception {
        for (Class<?> type : new Class<?>[]{DetectID.class, ComponentProvider3.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = AuthServer.start(0);
        transactions = TransactionHandler.attach(server);
        context = RuntimeEnvironment.getApplication();
        detectId = DetectID.sdk(context);
        String url = server.newEnrolmentUrl();
        Integer[] failure = {null};
        detectId.didRegistration(url, new EnrollmentResultHandler() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(SDKException e) {
                failure[0] = e.getCode();
            }
        });
        assertEquals(null, failure[0]);
        enrolment = server.enrolment(url.substring(url.indexOf("code=") + 5));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pushTransactionIsReceivedAndItsConfirmationReachesTheServer() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_AUTHENTICATION,
                "Payment", "Pay 10 to Ana");
        List<TransactionInfo> received = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        detectId.getPushApi().setPushTransactionReceivedListener(received::add);
        detectId.getPushApi().setPushTransactionServerResponseListener(codes::add);

        detectId.subscribePayload(transactions.pushPayload(sent));
        assertEquals(1, received.size());
        assertEquals(sent.id, received.get(0).getTransactionID());
        assertEquals("Pay 10 to Ana", received.get(0).getMessage());

        detectId.getPushApi().confirmPushTransactionAction(received.get(0));
        assertEquals("true", sent.answer);
        assertEquals(List.of("1020"), codes);
    }
}
