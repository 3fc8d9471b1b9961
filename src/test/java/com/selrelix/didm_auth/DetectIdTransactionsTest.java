/*
 * Runs DetectID's APIs against an AuthServer started for each test. Before each test the DetectID
 * and ComponentProvider3 singletons are cleared, a server and a TransactionHandler are started,
 * and the SDK enrols through a fresh enrolment URL. Each test creates transactions on the server
 * and hands them to the SDK as push payloads, QR codes or inbox queries. It then drives the
 * notifications and activities that result through Robolectric shadows and checks both the
 * listener callbacks and what the server recorded on the Transaction: its answer, authentication
 * factor and face bytes.
 */
package com.selrelix.didm_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import authserver.AuthServer;
import authserver.Enrolment;
import authserver.TransactionHandler;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;
import com.selrelix.didm_auth.face_auth.registration.FaceRegistrationActivity;
import com.selrelix.didm_auth.face_auth.transaction.FaceAuthenticationActivity;
import com.selrelix.didm_auth.face_auth.transaction.listener.FaceTransactionServerResponseListener;
import com.selrelix.didm_auth.push_auth.alert.PushAlertActivity;
import com.selrelix.didm_auth.qr.transaction.QRCodeTransactionActivity;
import com.selrelix.didm_auth.push_auth.transaction.PushTransactionActivity;
import com.selrelix.didm_auth.push_auth.transaction.broadcast.DeclinePushTransactionBroadcast;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.handler.EnrollmentResultHandler;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.ComponentProvider3;

/** DetectID's push, QR, inbox, offline and face APIs against the auth server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetectIdTransactionsTest {
    /**
     * Set up in enrol before each test; the server is stopped in stop after it.
     */
    private AuthServer server;
    private TransactionHandler transactions;
    private Context context;
    private DetectID detectId;
    /**
     * The server's record of this device's enrolment, looked up by the code taken from the
     * enrolment URL.
     */
    private Enrolment enrolment;

    @Before
    public void enrol() throws Exception {
        // Both classes keep a static field named instance; setting it to null by reflection makes
        // DetectID.sdk build a new SDK for each test instead of keeping state from the previous
        // one.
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
        // A one-element array lets the anonymous handler record a failure code, since a captured
        // local must be effectively final; it stays null on success.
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
        // Asserted right after didRegistration, so the registration must report its result before
        // the call returns.
        assertEquals(null, failure[0]);
        // The code is everything after the first "code=" in the URL; for a URL ending in code=abc
        // it is abc.
        enrolment = server.enrolment(url.substring(url.indexOf("code=") + 5));
    }

    @After
    public void stop() {
        server.stop();
        // Clears the property that runFace sets, so a later test does not pick up an earlier
        // test's frame file.
        System.clearProperty("camera.image");
    }

    /** The texts an activity shows. */
    private static String shown(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Texts come out in view-tree order, one per line, which is why tests can look for a
        // subject and its message on consecutive lines.
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /**
     * Depth-first walk: a TextView adds its text and a newline, a ViewGroup is walked child by
     * child, and any other view adds nothing.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Opens the activity the showing notification for that screen leads to when tapped. */
    private <T extends Activity> T openNotification(Class<T> type) {
        Intent tap = null;
        // Looks at every posted notification and keeps the last one whose content intent targets
        // the requested activity class; notifications for other screens are passed over.
        for (Notification posted : shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications()) {
            Intent intent = shadowOf(posted.contentIntent).getSavedIntent();
            if (type.getName().equals(intent.getComponent().getClassName())) {
                tap = intent;
            }
        }
        // Fails with the class name as message when no notification leads to that screen.
        assertNotNull(type.getName(), tap);
        // The notification manager lists in no set order: an opened notification goes, so the next tap finds the new one.
        context.getSystemService(NotificationManager.class).cancelAll();
        // The activity is built from the intent the notification saved, so it gets the extras the
        // SDK put into it.
        return Robolectric.buildActivity(type, tap).setup().get();
    }

    @Test
    public void pushTransactionIsReceivedAndItsConfirmationReachesTheServer() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_AUTHENTICATION,
                "Payment", "Pay 10 to Ana");
        List<TransactionInfo> received = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        detectId.getPushApi().setPushTransactionReceivedListener(received::add);
        detectId.getPushApi().setPushTransactionServerResponseListener(codes::add);

        // The received-list check right after this call relies on the listener being called before
        // subscribePayload returns.
        detectId.subscribePayload(transactions.pushPayload(sent));
        assertEquals(1, received.size());
        assertEquals(sent.id, received.get(0).getTransactionID());
        assertEquals("Pay 10 to Ana", received.get(0).getMessage());
        String screen = shown(openNotification(PushTransactionActivity.class));
        assertTrue(screen, screen.contains("Payment\nPay 10 to Ana"));

        // Confirming records "true" on the server's transaction, and the response listener gets
        // "1020".
        detectId.getPushApi().confirmPushTransactionAction(received.get(0));
        assertEquals("true", sent.answer);
        assertEquals(List.of("1020"), codes);
    }

    @Test
    public void pushTransactionDeclinedFromTheNotificationCannotBeAnsweredAgain() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_AUTHENTICATION,
                "Payment", "Pay 99 to Bob");
        List<TransactionInfo> received = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        detectId.getPushApi().setPushTransactionReceivedListener(received::add);
        detectId.getPushApi().setPushTransactionServerResponseListener(codes::add);
        detectId.subscribePayload(transactions.pushPayload(sent));

        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Takes the action at index 1 of the newest notification and replays its saved broadcast
        // intent straight into a new DeclinePushTransactionBroadcast.
        Notification.Action decline = posted.get(posted.size() - 1).actions[1];
        new DeclinePushTransactionBroadcast().onReceive(context, shadowOf(decline.actionIntent).getSavedIntent());
        assertEquals("false", sent.answer);

        // A later confirm of the same transaction leaves the answer "false"; the listener gets
        // "1020" from the decline and then "1012" from this attempt.
        detectId.getPushApi().confirmPushTransactionAction(received.get(0));
        assertEquals("false", sent.answer);
        assertEquals(List.of("1020", "1012"), codes);
    }

    @Test
    public void qrCodeSealedForAnotherDeviceIsAServiceError() {
        // A second enrolment whose device key is replaced by the first enrolment's server public
        // key; the QR code is then built for that enrolment, not for this device.
        Enrolment other = server.enrolment(server.newEnrolmentUrl().replaceAll(".*code=", ""));
        other.deviceKey = enrolment.serverKeys.getPublic();
        TransactionHandler.Transaction foreign = transactions.newTransaction(other, TransactionHandler.PUSH_AUTHENTICATION, "x", "y");
        List<TransactionInfo> scanned = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        detectId.getQrApi().setQRCodeScanTransactionListener(scanned::add);
        detectId.getQrApi().setQRCodeTransactionServerResponseListener(codes::add);

        detectId.getQrApi().qrAuthenticationProcess(detectId.getAccounts().get(0), transactions.qrCode(foreign));
        // The scan listener is never called and the response listener gets "99".
        assertEquals(0, scanned.size());
        assertEquals(List.of("99"), codes);
    }

    @Test
    public void pushAlertArrivesOpensAndIsApproved() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_ALERT,
                "New login", "A login from a new device");
        List<TransactionInfo> received = new ArrayList<>();
        List<TransactionInfo> opened = new ArrayList<>();
        detectId.getPushApi().setPushAlertReceivedListener(received::add);
        detectId.getPushApi().setPushAlertOpenListener(opened::add);

        detectId.subscribePayload(transactions.pushPayload(sent));
        assertEquals(sent.id, received.get(0).getTransactionID());
        // "ARRIVED" is recorded on the server as soon as the payload is received, before the
        // notification is opened.
        assertEquals("ARRIVED", sent.answer);
        String screen = shown(openNotification(PushAlertActivity.class));
        assertTrue(screen, screen.contains("A login from a new device"));

        detectId.getPushApi().approvePushAlertAction(received.get(0));
        // Approving replaces the recorded answer with "APPROVED".
        assertEquals("APPROVED", sent.answer);
    }

    @Test
    public void pushAlertOpenedWithAnUnreadableExtraReportsTheStoredAlertAsSeen() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_ALERT,
                "New login", "A login from a new device");
        List<TransactionInfo> received = new ArrayList<>();
        detectId.getPushApi().setPushAlertReceivedListener(received::add);
        detectId.subscribePayload(transactions.pushPayload(sent));
        detectId.getPushApi().approvePushAlertAction(received.get(0));
        assertEquals("APPROVED", sent.answer);

        // The "jsonobject" extra is set to text that is not JSON, and the activity is only
        // created, not fully set up.
        Intent open = new Intent(context, PushAlertActivity.class).putExtra("jsonobject", "x");
        String screen = shown(Robolectric.buildActivity(PushAlertActivity.class, open).create().get());
        // The screen still shows the alert's message, and the server's answer moves from
        // "APPROVED" to "SEEN".
        assertTrue(screen, screen.contains("A login from a new device"));
        assertEquals("SEEN", sent.answer);
    }

    @Test
    public void qrCodeIsScannedShownAndDeclined() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_AUTHENTICATION,
                "Transfer", "Move 50 to savings");
        List<TransactionInfo> scanned = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        detectId.getQrApi().setQRCodeScanTransactionListener(scanned::add);
        detectId.getQrApi().setQRCodeTransactionServerResponseListener(codes::add);
        // With the default dialog enabled, processing the QR code starts
        // QRCodeTransactionActivity, which is read from the application shadow's queue of started
        // activities.
        detectId.getQrApi().enableQRCodeTransactionDefaultDialog(true);

        Account account = detectId.getAccounts().get(0);
        detectId.getQrApi().qrAuthenticationProcess(account, transactions.qrCode(sent));
        assertEquals(sent.id, scanned.get(0).getTransactionID());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QRCodeTransactionActivity.class.getName(), started.getComponent().getClassName());
        String screen = shown(Robolectric.buildActivity(QRCodeTransactionActivity.class, started).setup().get());
        assertTrue(screen, screen.contains("Move 50 to savings"));

        detectId.getQrApi().declineQRCodeTransactionAction(scanned.get(0));
        assertEquals("false", sent.answer);
        // Declining through the QR flow records "false" with authentication factor "2".
        assertEquals("2", sent.authenticationFactor);
        assertEquals(List.of("1020"), codes);
    }

    @Test
    public void qrCodeIsConfirmedInTheDefaultDialogAndAnUnreadableReplyIsAServiceError() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_AUTHENTICATION,
                "Transfer", "Move 70 to savings");
        List<String> codes = new ArrayList<>();
        detectId.getQrApi().setQRCodeTransactionServerResponseListener(codes::add);
        detectId.getQrApi().enableQRCodeTransactionDefaultDialog(true);
        detectId.getQrApi().qrAuthenticationProcess(detectId.getAccounts().get(0), transactions.qrCode(sent));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(QRCodeTransactionActivity.class, started).setup().get();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its exact displayed text, and clicking it sends the
        // answer "true".
        dialog.getWindow().getDecorView().findViewsWithText(confirm, "<QRCodeTransactionViewProperties.CONFIRM>",
                View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        assertEquals("true", sent.answer);
        assertEquals(List.of("1020"), codes);

        // face/config answers 200 with a body that holds no response code.
        detectId.getQrApi().confirmPushTransaction(sent.id, server.baseUrl() + TransactionHandler.PATH + "face/config");
        assertEquals(List.of("1020", "99"), codes);
    }

    @Test
    public void inboxListsTheAccountsTransactionsPageByPage() {
        // Twelve push authentications plus one alert; the alert must not be counted, so the totals
        // below are 12.
        for (int i = 0; i < 12; i++) {
            transactions.newTransaction(enrolment, TransactionHandler.PUSH_AUTHENTICATION, "Payment " + i, "Pay " + i);
        }
        transactions.newTransaction(enrolment, TransactionHandler.PUSH_ALERT, "Alert", "Not an authentication");
        List<String> pages = new ArrayList<>();
        com.selrelix.didm_auth.inbox.listener.TransactionInfoListener listener =
                new com.selrelix.didm_auth.inbox.listener.TransactionInfoListener() {
                    @Override
                    public void onResponseSuccessful(ArrayList<TransactionInfo> records, int totalPages, int totalRecords) {
                        pages.add(records.size() + " of " + totalRecords + " in " + totalPages + ": " + records.get(0).getSubject());
                    }

                    @Override
                    public void onResponseFail(String code) {
                        pages.add("fail " + code);
                    }
                };

        Account account = detectId.getAccounts().get(0);
        // This first query runs before setupTransactionInbox, and it gives "fail 99".
        detectId.getInboxApi().getAllTransactionsByType(account, TransactionInfo.TransactionType.PUSH_AUTHENTICATION, 1, listener);
        String inbox = server.baseUrl() + TransactionHandler.PATH + "inbox/";
        detectId.getInboxApi().setupTransactionInbox(inbox + "alert", inbox + "auth", inbox + "bio");
        // Pages 1 to 3: page 1 holds 10 records, page 2 the remaining 2, so total pages is 2 (12
        // records at 10 per page); page 3 is past the end and gives "fail 1011".
        for (int page = 1; page <= 3; page++) {
            detectId.getInboxApi().getAllTransactionsByType(account, TransactionInfo.TransactionType.PUSH_AUTHENTICATION, page, listener);
        }
        assertEquals(List.of("fail 99", "10 of 12 in 2: Payment 0", "2 of 12 in 2: Payment 10", "fail 1011"), pages);
    }

    @Test
    public void offlineTokenIsEightDigitsPerCodeAndStable() {
        List<String> values = new ArrayList<>();
        unnamed.OfflineTokenListener listener = new unnamed.OfflineTokenListener() {
            @Override
            public void onTokenValue(String tokenValue) {
                values.add(tokenValue);
            }

            @Override
            public void onError(String message) {
                values.add("error " + message);
            }
        };
        // Each call reports through the listener before returning. The repeated code must give the
        // same eight digits, the other code a different value, and the empty code an error.
        detectId.getOfflineApi().getTokenValue("4711", listener);
        detectId.getOfflineApi().getTokenValue("4711", listener);
        detectId.getOfflineApi().getTokenValue("4712", listener);
        detectId.getOfflineApi().getTokenValue("", listener);
        assertTrue(values.toString(), values.get(0).matches("[0-9]{8}"));
        assertEquals(values.get(0), values.get(1));
        assertTrue(values.toString(), !values.get(0).equals(values.get(2)) && values.get(3).startsWith("error"));
    }

    /** A face request pushed, its screen opened from the notification and started; the camera sees a frame. */
    private TransactionHandler.Transaction runFace(String classifier, Class<? extends Activity> screen) throws Exception {
        // A few bytes in a temp file reach the camera through the camera.image system property;
        // deleteOnExit removes the file when the JVM exits, and stop clears the property.
        File frame = File.createTempFile("face", ".jpg");
        frame.deleteOnExit();
        Files.write(frame.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, 6});
        System.setProperty("camera.image", frame.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, classifier, "Face", "Show your face");
        detectId.subscribePayload(transactions.pushPayload(sent));
        openNotification(screen);
        // Idling the main looper runs the work the screen posted so its dialog exists; the second
        // idle runs what the click started before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    @Test
    public void faceRegistrationSendsTheCapturedFrameAndReportsTheServersCode() throws Exception {
        List<String> events = new ArrayList<>();
        detectId.getFaceApi().setFaceRegistrationReceivedListener(() -> events.add("received"));
        detectId.getFaceApi().setFaceRegistrationOpenListener(() -> events.add("open"));
        detectId.getFaceApi().setFaceRegistrationServerResponseListener(events::add);

        TransactionHandler.Transaction sent = runFace(TransactionHandler.FACE_ENROLLMENT, FaceRegistrationActivity.class);
        // Registration reports received, then open, then "1020", and the server records a
        // non-empty face payload.
        assertEquals(List.of("received", "open", "1020"), events);
        assertTrue(sent.faceBytes > 0);
    }

    @Test
    public void faceAuthenticationMatchesOnlyAfterRegistration() throws Exception {
        List<String> codes = new ArrayList<>();
        detectId.getFaceApi().setFaceTransactionServerResponseListener(new FaceTransactionServerResponseListener() {
            @Override
            public void onFaceTransactionServerResponse(String code) {
                codes.add(code);
            }

            @Override
            public void onFaceTransactionServerResponse(FaceMatchingResponse response) {
                codes.add(response.getClass().getSimpleName());
            }

            @Override
            public void onFaceTransactionServerResponse(com.selrelix.didm_auth.face_auth.model.FaceGenericResponse response) {
                codes.add("generic");
            }
        });
        // Three runs in order: authentication, registration, authentication. The collected codes
        // and response class names must show no match before the registration and a
        // FaceMatchedResponse after it.
        runFace(TransactionHandler.FACE_AUTHENTICATION, FaceAuthenticationActivity.class);
        runFace(TransactionHandler.FACE_ENROLLMENT, FaceRegistrationActivity.class);
        runFace(TransactionHandler.FACE_AUTHENTICATION, FaceAuthenticationActivity.class);
        assertEquals(List.of("1010", "FaceNotMatchedResponse", "1020", "FaceMatchedResponse"), codes);
    }

    @Test
    public void tipsSetThroughTheFaceApiAreReadBackAndUnsetOnesKeepTheirDefault() {
        // A fresh TipViewProperties is enabled by default.
        assertEquals(true, new com.selrelix.didm_auth.face_auth.TipViewProperties(context).isEnabled());

        com.selrelix.didm_auth.face_auth.TipViewProperties tips = new com.selrelix.didm_auth.face_auth.TipViewProperties(context);
        tips.setIsEnabled(false);
        tips.setResourceId(42);
        tips.setTime(2500L);
        detectId.getFaceApi().setTipsViewProperties(tips);
        // A new TipViewProperties built after setTipsViewProperties reads back all three stored
        // values, so the settings outlive the object passed in.
        com.selrelix.didm_auth.face_auth.TipViewProperties stored = new com.selrelix.didm_auth.face_auth.TipViewProperties(context);
        assertEquals(List.of(false, 42, 2500L), List.of(stored.isEnabled(), stored.getResourceId(), stored.getTime()));
    }

    @Test
    public void qrCodeAnsweredInTheDefaultDialogLeavesNoStoredTransaction() {
        TransactionHandler.Transaction sent = transactions.newTransaction(enrolment, TransactionHandler.PUSH_AUTHENTICATION,
                "Transfer", "Move 80 to savings");
        detectId.getQrApi().enableQRCodeTransactionDefaultDialog(true);
        detectId.getQrApi().qrAuthenticationProcess(detectId.getAccounts().get(0), transactions.qrCode(sent));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(QRCodeTransactionActivity.class, started).setup().get();
        ArrayList<View> decline = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(decline, "<QRCodeTransactionViewProperties.DECLINE>",
                View.FIND_VIEWS_WITH_TEXT);
        decline.get(0).performClick();
        assertEquals("false", sent.answer);
        // Opening the dialog again with the same intent no longer shows the message, because the
        // answered transaction is no longer stored.
        String screen = shown(Robolectric.buildActivity(QRCodeTransactionActivity.class, started).setup().get());
        assertTrue(screen, !screen.contains("Move 80 to savings"));
    }

    @Test
    public void pushReplyThatFailsWithAnSdkErrorIsReportedAsAServiceError() {
        ComponentProvider3 sdk = ComponentProvider3.getInstance(context);
        List<String> codes = new ArrayList<>();
        // Builds a PushTransactionHandler straight from ComponentProvider3's parts, with an
        // HttpConnection whose sendRequest always throws SDKException; the reply listener then
        // gets "99".
        new unnamed.PushTransactionHandler(sdk.getAccountDatabase(), sdk.getDeviceRecognition(), sdk.getPersistence(), sdk.getLogger(),
                new com.selrelix.didm_auth.push_auth.connection.HttpConnection() {
                    @Override
                    public <T> T getDataHttpRespose(unnamed.HttpResponse response, Class<T> callClass) {
                        return null;
                    }

                    @Override
                    public unnamed.HttpResponse sendRequest(String url, Object objectSend, String accountId) throws SDKException {
                        throw new SDKException("network down");
                    }
                }, null, sdk.getDidSdkContainerRepository())
                .sendTransactionRequest("t-1", true, server.baseUrl(), true, "client", "client", 1L, codes::add);
        assertEquals(List.of("99"), codes);
    }

    @Test
    public void faceTransactionOpenedFromTheInboxWithoutItsExtraClosesTheScreen() {
        TransactionInfo face = new TransactionInfo();
        face.setTransactionID("face-1");
        face.setSubject("Face");
        face.setMessage("Show your face");
        face.setType(TransactionInfo.TransactionType.BIOMETRICS);
        face.setBiometricTransactionType(TransactionInfo.BiometricTransactionType.FACE_AUTHENTICATION);
        face.setStatus(TransactionInfo.TransactionStatus.NONE);
        face.setAccount(detectId.getAccounts().get(0));
        // A biometric face-authentication record is built by hand and shown through the inbox API,
        // which starts FaceAuthenticationActivity.
        detectId.getInboxApi().displayTransactionDialog(face);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FaceAuthenticationActivity.class.getName(), started.getComponent().getClassName());
        // Built from that started intent, the activity is already finishing once setup ends.
        assertTrue(Robolectric.buildActivity(FaceAuthenticationActivity.class, started).setup().get().isFinishing());
    }
}
