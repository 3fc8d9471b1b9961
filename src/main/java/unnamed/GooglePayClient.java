/*
 * Connects a payment client to a wallet session and a payment gateway, then runs card digitization
 * and payments through callbacks. initialize has to run first: it fills in the application
 * context, creates the gateway client once, fetches the crypto engine, creates or reuses the
 * payment session, wires them together and loads the wallet, which sets the shared connected flag
 * on success. checkDeviceAndPay runs three challenge-response checks through the crypto engine, in
 * order, before the session digitizes the request. startPayment validates the card data, checks
 * readiness when not yet connected, loads the wallet and submits the resulting payload to the
 * gateway. Log text comes from static decoding helpers that read tables filled by the static
 * initializer, and most of them lock a shared state holder while they work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.SecureRandom;

/**
 * Only pay and checkDeviceAndPay override the service; initialize and startPayment are this
 * class's own entry points.
 */
public class GooglePayClient extends DigitizationService<String> {
    private Activity activity;
    private Context appContext;
    /**
     * Replaced on every initialize call; all three device checks in checkDeviceAndPay go through
     * it, so it must be set before them.
     */
    CryptoEngine cryptoEngine;
    private GatewayClient gatewayClient;
    /**
     * Created once by initialize and reused; its activity and token client are reassigned later by
     * initialize and startPayment.
     */
    PaymentSession paymentSession;
    /**
     * Becomes true only after a wallet load in initialize or a successful readiness check in
     * startPayment, and nothing here resets it. When false, checkDeviceAndPay skips every check
     * and startPayment checks readiness first.
     */
    private boolean connected = false;

    /**
     * Keeps only the application context and leaves activity null, so pay fails with a
     * missing-parameter error and startPayment needs an activity passed in.
     */
    public GooglePayClient(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The application context is taken from this activity later, in initialize.
     */
    public GooglePayClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null listener, or a client with neither context nor activity, stops here. Without a
     * listener nothing is reported; otherwise the listener gets TPC_SERVER_MISSING_PARAM and no
     * session work starts.
     */
    public void initialize(Callback<Boolean> listener) {
        if (listener == null || (appContext == null && activity == null)) {
            Logger.debug(logTag, PaymentErrorCode.INVALID_CALLBACK_LISTENER_LOG.getMessage());
            if (listener != null) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_SERVER_MISSING_PARAM));
                return;
            }
            return;
        }
        // The length argument is the jump-tap timeout shifted right by 16, plus 25; any timeout
        // under 65536 ms shifts to 0, giving 25.
        Logger.debug(logTag, decryptWithTable((byte) (115 - Drawable.resolveOpacity(0, 0)),
                "",
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 25).intern());
        // Needed for clients built from an activity, since the gateway client, crypto engine and
        // token client below all take the application context.
        if (appContext == null) {
            if (activity != null) {
                appContext = activity.getApplicationContext();
            }
        }
        // The payment method comes from the SDK manager's config, so that config must be set
        // before the first initialize; later calls keep the first gateway client.
        if (gatewayClient == null) {
            gatewayClient = new GatewayClient(appContext, PaymentMethodTypes.fromValue(PaymentSdkManager.getInstance().getConfig().getPaymentMethod()));
        }
        cryptoEngine = LicenseClientProvider.getInstance(appContext);
        // With the context constructor the session is created with a null activity.
        if (paymentSession == null) {
            paymentSession = PaymentSession.create(activity);
        }
        // These three setters run on every call, so a second initialize rewires an existing
        // session with the current activity and clients.
        paymentSession.setActivity(activity);
        // A token client made from the activity is preferred; the context-based one is used only
        // when no activity is held.
        paymentSession.setTokenClient(activity != null ? TokenClientFactory.fromActivity(activity) : TokenClientFactory.fromContext(appContext));
        paymentSession.setGatewayClient(gatewayClient);
        // Success marks the client as connected and reports true. A no-active-wallet error also
        // reports true but leaves connected false, so a later startPayment goes through the
        // readiness check.
        paymentSession.loadWallet(new Callback<String>() {
            private static int[] blockKeys = {};

            // Each pair of ints is one 64-bit block: the high and low 16 bits of each int become
            // four chars, which are joined into two 32-bit halves. The halves go through 16 rounds
            // that XOR the left half with a round key, mix it into the right half and swap, then
            // are whitened with keys 16 and 17. The four result chars land at twice the block's
            // start index, so the output holds two chars per input int and is cut to length.
            private static String decodeBlocks(int[] data, int length) {
                synchronized (BlockCipherState.lock) {
                    char[] block = new char[4];
                    char[] out = new char[data.length << 1];
                    // The key schedule works on a clone, so the static key array stays unchanged
                    // between calls.
                    int[] keys = blockKeys.clone();
                    // The index lives in a shared static holder, which is why the whole method
                    // runs under its lock.
                    BlockCipherState.index = 0;
                    while (true) {
                        int position = BlockCipherState.index;
                        if (position >= data.length) {
                            return new String(out, 0, length);
                        }
                        block[0] = (char) (data[position] >> 16);
                        block[1] = (char) data[position];
                        block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        block[3] = (char) data[position];
                        BlockCipherState.left = (block[0] << 16) + block[1];
                        BlockCipherState.right = (block[2] << 16) + block[3];
                        BlockCipherState.prepareKeys(keys);
                        for (int round = 0; round < 16; round++) {
                            BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                            int swap = BlockCipherState.left;
                            BlockCipherState.left = BlockCipherState.right;
                            BlockCipherState.right = swap;
                        }
                        // Undoes the swap from the last round; the new right half is the old left
                        // XOR key 16, and the new left is the old right XOR key 17.
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                        BlockCipherState.right = swap ^ keys[16];
                        BlockCipherState.left ^= keys[17];
                        int left = BlockCipherState.left;
                        block[0] = (char) (left >>> 16);
                        block[1] = (char) left;
                        int right = BlockCipherState.right;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        BlockCipherState.prepareKeys(keys);
                        int index = BlockCipherState.index;
                        out[index << 1] = block[0];
                        out[(index << 1) + 1] = block[1];
                        out[(index << 1) + 2] = block[2];
                        out[(index << 1) + 3] = block[3];
                        // Moves ahead by two ints, one whole block, which also doubles as the
                        // output offset for the next block.
                        BlockCipherState.index = index + 2;
                    }
                }
            }

            @Override
            public void onStart() {
                // The nested comparison yields -1, 0 or 1 from the sign of the thread time; for a
                // positive time the length is 27 minus 1, so 26.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Logger.debug(GooglePayClient.logTag, decodeBlocks(new int[]{},
                        27 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                        .intern());
                // Start is passed on as soon as the wallet load begins.
                listener.onStart();
            }

            @Override
            public void onSuccess(Result<String> result) {
                Logger.debug(GooglePayClient.logTag,
                        decodeBlocks(new int[]{}, 43 - TextUtils.indexOf("", "", 0)).intern() + result.get());
                // Set before the listener runs, so a payment begun from inside onSuccess already
                // sees the client as connected.
                connected = true;
                listener.onSuccess(() -> true);
            }

            @Override
            public void onFailure(PaymentException error) {
                // A missing wallet still lets initialization count as successful, but the client
                // stays unconnected.
                if (error.getErrorCode() == PaymentErrorCode.TPC_GPAY_NO_ACTIVE_WALLET) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Logger.debug(GooglePayClient.logTag, decodeBlocks(new int[]{},
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 45).intern());
                    listener.onSuccess(() -> true);
                    return;
                }
                Logger.debug(GooglePayClient.logTag,
                        decodeBlocks(new int[]{},
                        (ViewConfiguration.getScrollBarSize() >> 8) + 44).intern() + error.getErrorCode().getMessage());
                Logger.debug(GooglePayClient.logTag,
                        decodeBlocks(new int[]{},
                        (ViewConfiguration.getTapTimeout() >> 16) + 41).intern() + error.getErrorCode().getCode());
                // Any other error reaches the listener unchanged, after its message and code are
                // logged.
                listener.onFailure(error);
            }
        });
    }

    /**
     * Uses the stored activity, which is null for a client built from a context, and startPayment
     * then reports a missing parameter.
     */
    @Override
    public void pay(PaymentRequest paymentRequest, Callback<String> listener) {
        startPayment(activity, paymentRequest, listener);
    }

    /**
     * Rejects a null listener, a null request or empty request data; only a present listener hears
     * TPC_SDK_MISSING_PARAM. When connected, it runs the class, device and runtime checks in that
     * order, and the first failure ends the call with TPC_DEVICE_SUSPICIOUS and a detail code.
     * When not connected, it reports success with a null record and does not digitize.
     */
    @Override
    public void checkDeviceAndPay(final DigitizationRequest digitizationRequest, final Callback<RequestRecord> listener) {
        if (listener == null || digitizationRequest == null || TextUtils.isEmpty(digitizationRequest.getData())) {
            Logger.debug(logTag, PaymentErrorCode.INVALID_CALLBACK_LISTENER_LOG.getMessage());
            if (listener != null) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_SDK_MISSING_PARAM));
                return;
            }
            return;
        }
        Logger.debug(logTag, decodeWithOps(false, new int[]{}, "").intern());
        listener.onStart();
        if (connected) {
            // Start time for the elapsed-milliseconds value logged after the first check.
            long timeMillis = System.currentTimeMillis();
            byte[] bytes = new byte[16];
            // nextInt(255) gives seeds from 0 to 254; each draw uses a new generator from
            // createRandom.
            int randomA = createRandom().nextInt(255);
            int randomB = createRandom().nextInt(255);
            createRandom().nextBytes(bytes);
            ClassList classList = new ClassList<>();
            classList.add(PaymentMethodTypes.class);
            classList.add(ResultListener.class);
            classList.add(RequestRecord.class);
            classList.add(PaymentDetails.class);
            // The response must be at least 16 bytes long, since the checksum loop reads indexes 0
            // to 15.
            byte[] response = cryptoEngine.verifyClasses(classList, bytes, randomA, randomB);
            Logger.debug(logTag, decryptWithTable((byte) TextUtils.indexOf("", "", 0),
                    "",
                    Color.blue(0) + 19).intern() + (System.currentTimeMillis() - timeMillis));
            // Each response holds a checksum byte and a status byte at positions derived from the two seeds.
            int common = randomA & randomB;
            // (A|B)^(A&B) equals A^B and the status index equals A|B, both mod 16. For example A=5
            // and B=3 give common 1, a check index of 6 and a status index of 7. The two can only
            // match when the low four bits of A&B are zero; the check index then moves up by one,
            // wrapping 15 to 0.
            int checkIndex = ((randomA | randomB) ^ common) % 16;
            int statusIndex = (randomB ^ randomA | common) % 16;
            if (checkIndex == statusIndex) {
                checkIndex++;
                checkIndex %= 16;
            }
            int sum = 0;
            // Bytes add up as signed values, so the sum can be negative.
            for (int i = 0; i < 16; i++) {
                sum += response[i];
            }
            // The checksum byte must equal the sum of the other fifteen bytes mod 255, cast to a
            // byte. Fifteen bytes that sum to 300 give 45; a sum of 200 gives 200, which casts to
            // -56. Because Java's % keeps the sign, a negative sum gives a negative or zero
            // remainder.
            byte check = (byte) ((sum - response[checkIndex]) % 255);
            if (response[checkIndex] != check) {
                // A checksum mismatch is reported with detail code 815, before the status byte is
                // read.
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_DEVICE_SUSPICIOUS, 815));
                return;
            }
            int errorCode = 0;
            int status = response[statusIndex];
            // Only status 21 passes. Statuses 16 to 20 map to 800 to 804, 22 to 806, 23 to 808, 24
            // to 805, and any other value to 820.
            switch (status) {
                case 16:
                    errorCode = 800;
                    break;
                case 17:
                    errorCode = 801;
                    break;
                case 18:
                    errorCode = 802;
                    break;
                case 19:
                    errorCode = 803;
                    break;
                case 20:
                    errorCode = 804;
                    break;
                case 21:
                    break;
                case 22:
                    errorCode = 806;
                    break;
                case 23:
                    errorCode = 808;
                    break;
                case 24:
                    errorCode = 805;
                    break;
                default:
                    errorCode = 820;
                    break;
            }
            if (errorCode != 0) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_DEVICE_SUSPICIOUS, errorCode));
                return;
            }
            // The second check uses fresh seeds and bytes from verifyDevice, with the same index
            // and checksum rules as the first.
            byte[] bytes2 = new byte[16];
            int randomC = createRandom().nextInt(255);
            int randomD = createRandom().nextInt(255);
            createRandom().nextBytes(bytes2);
            byte[] response2 = cryptoEngine.verifyDevice(bytes2, randomC, randomD);
            int common2 = randomC & randomD;
            int checkIndex2 = ((randomC | randomD) ^ common2) % 16;
            int statusIndex2 = (randomC ^ randomD | common2) % 16;
            if (checkIndex2 == statusIndex2) {
                checkIndex2++;
                checkIndex2 %= 16;
            }
            int sum2 = 0;
            for (int i3 = 0; i3 < 16; i3++) {
                sum2 += response2[i3];
            }
            byte check2 = (byte) ((sum2 - response2[checkIndex2]) % 255);
            if (response2[checkIndex2] != check2) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_DEVICE_SUSPICIOUS, 815));
                return;
            }
            int errorCode2 = 0;
            int status2 = response2[statusIndex2];
            // This check accepts fewer statuses: 21 passes, 22 maps to 806, 24 to 805, and
            // everything else, 16 to 20 and 23 included, maps to 820.
            switch (status2) {
                case 21:
                    break;
                case 22:
                    errorCode2 = 806;
                    break;
                case 24:
                    errorCode2 = 805;
                    break;
                default:
                    errorCode2 = 820;
                    break;
            }
            if (errorCode2 != 0) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_DEVICE_SUSPICIOUS, errorCode2));
                return;
            }
            byte[] bytes3 = new byte[16];
            int randomE = createRandom().nextInt(255);
            int randomF = createRandom().nextInt(255);
            createRandom().nextBytes(bytes3);
            // The third check, from verifyRuntime, runs only after the first two pass.
            byte[] response3 = cryptoEngine.verifyRuntime(bytes3, randomE, randomF);
            int common3 = randomE & randomF;
            int checkIndex3 = ((randomE | randomF) ^ common3) % 16;
            int statusIndex3 = (randomF ^ randomE | common3) % 16;
            if (checkIndex3 == statusIndex3) {
                checkIndex3++;
                checkIndex3 %= 16;
            }
            int sum3 = 0;
            for (int i5 = 0; i5 < 16; i5++) {
                sum3 += response3[i5];
            }
            byte check3 = (byte) ((sum3 - response3[checkIndex3]) % 255);
            if (response3[checkIndex3] != check3) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_DEVICE_SUSPICIOUS, 815));
                return;
            }
            int errorCode3 = 0;
            int status3 = response3[statusIndex3];
            // Here 21 passes, 16 maps to 800, 22 to 806, and any other status to 820.
            switch (status3) {
                case 16:
                    errorCode3 = 800;
                    break;
                case 21:
                    break;
                case 22:
                    errorCode3 = 806;
                    break;
                default:
                    errorCode3 = 820;
                    break;
            }
            if (errorCode3 != 0) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_DEVICE_SUSPICIOUS, errorCode3));
            } else {
                // Only after all three checks pass does the session digitize, reporting to the
                // same listener.
                paymentSession.digitize(digitizationRequest, listener);
            }
        } else {
            // The result's get returns null, so callers must handle a missing record when the
            // client is unconnected.
            listener.onSuccess(() -> createNullResult());
        }
    }

    /**
     * Requires a listener, a request and an activity; a null listener ends the call silently. The
     * card data must give both a scheme index and a network index other than -1, or the listener
     * gets TPC_INVALID_CARD_SCHEME without any onStart.
     */
    public void startPayment(Activity activity, PaymentRequest paymentRequest, Callback<String> listener) {
        if (listener == null || paymentRequest == null || activity == null) {
            Logger.debug(logTag, PaymentErrorCode.TPC_SERVER_MISSING_PARAM.getMessage());
            if (listener != null) {
                listener.onFailure(new PaymentException(PaymentErrorCode.TPC_SERVER_MISSING_PARAM));
                return;
            }
            return;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // getPackedPositionChild(0L) is -1 for a group position, which gives a shift of 104; a
        // positive elapsed time gives a length of 23.
        Logger.debug(logTag, decryptWithTable((byte) (ExpandableListView.getPackedPositionChild(0L) + 105),
                "",
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22).intern());
        if (PayloadUtils.schemeIndex(paymentRequest.getCardData()) != -1
                && PayloadUtils.networkIndex(paymentRequest.getCardData()) != -1) {
            listener.onStart();
            // A different activity replaces the stored one and rebuilds the session's token client
            // from it; passing the same activity again leaves the session as it is.
            if (this.activity != activity) {
                this.activity = activity;
                paymentSession.setActivity(activity);
                paymentSession.setTokenClient(TokenClientFactory.fromActivity(activity));
            }
            // A one-element array handed to WalletCallback; completeListener reads its first
            // element as the reference passed to requestPayment.
            final String[] holder = {null};
            final Callback<String> completeListener = new Callback<String>() {
                private static int labelKey = 71;
                private static boolean labelUseChars = true;
                private static boolean labelUseBytes = true;
                private static char[] labelTable = {};

                // With the flags as set, bytes are the source; otherwise the chars or the codes
                // are used. It reads the source from its end, so out[0] comes from the last
                // element. Each value indexes the table after adding (bytes) or subtracting (chars
                // and codes) the offset, and the key is subtracted from the table char.
                private static String decodeReversed(int offset, int[] codes, String chars, String bytes) {
                    try {
                        byte[] byteData = bytes != null ? bytes.getBytes("") : null;
                        char[] charData = chars != null ? chars.toCharArray() : null;
                        String result;
                        synchronized (SharedCipherState.lock) {
                            char[] table = labelTable;
                            int key = labelKey;
                            if (labelUseBytes) {
                                // The shared length and index sit in a static holder, which is why
                                // all three paths run under its lock.
                                char[] out = new char[SharedCipherState.length = byteData.length];
                                SharedCipherState.index = 0;
                                while (SharedCipherState.index < SharedCipherState.length) {
                                    int position = SharedCipherState.index;
                                    out[position] = (char) (table[byteData[SharedCipherState.length - 1 - position] + offset] - key);
                                    SharedCipherState.index = position + 1;
                                }
                                return new String(out);
                            }
                            if (labelUseChars) {
                                char[] out = new char[SharedCipherState.length = charData.length];
                                SharedCipherState.index = 0;
                                while (SharedCipherState.index < SharedCipherState.length) {
                                    int position = SharedCipherState.index;
                                    out[position] = (char) (table[charData[SharedCipherState.length - 1 - position] - offset] - key);
                                    SharedCipherState.index = position + 1;
                                }
                                return new String(out);
                            }
                            char[] out = new char[SharedCipherState.length = codes.length];
                            SharedCipherState.index = 0;
                            while (SharedCipherState.index < SharedCipherState.length) {
                                int position = SharedCipherState.index;
                                out[position] = (char) (table[codes[SharedCipherState.length - 1 - position] - offset] - key);
                                SharedCipherState.index = position + 1;
                            }
                            result = new String(out);
                        }
                        return result;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public void onStart() {
                    // The offset is 127 minus the key repeat delay shifted right by 16, which is
                    // 127 for any delay under 65536 ms.
                    Logger.debug(GooglePayClient.logTag, decodeReversed(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null,
                            "")
                            .intern());
                    listener.onStart();
                }

                @Override
                public void onSuccess(Result<String> result) {
                    Logger.debug(GooglePayClient.logTag,
                            decodeReversed((ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, null,
                            "")
                            .intern() + result.get());
                    // The wallet's result string becomes the gateway payload, and the holder's
                    // first element becomes the reference.
                    requestPayment(paymentRequest, holder[0], result.get(), listener);
                }

                @Override
                public void onFailure(PaymentException error) {
                    Logger.debug(GooglePayClient.logTag,
                            decodeReversed(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null,
                            "")
                            .intern() + error.getErrorCode().getMessage());
                    Logger.debug(GooglePayClient.logTag,
                            decodeReversed(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null,
                            "")
                            .intern() + error.getErrorCode().getCode());
                    // Wallet errors go to the caller's listener after their message and code are
                    // logged.
                    listener.onFailure(error);
                }
            };
            // The raw Callback type lets the same object go to loadWallet on both paths below.
            final Callback callback = new WalletCallback(this, listener, holder, completeListener);
            // An unconnected client has to pass the readiness check first; on success it marks
            // itself connected and then loads the wallet with the same callback.
            if (!this.connected) {
                paymentSession.checkReadiness(new Callback<Boolean>() {
                    private static int shiftKey = 11;

                    // Each char plus the addend, minus shiftKey, goes into the output. A positive
                    // rotation then moves the first rotation chars to the end, so "abcde" rotated
                    // by 2 becomes "cdeab". The result is reversed when asked. The source must
                    // hold at least length chars.
                    private static String decodeShifted(String source, int rotation, boolean reverse, int length, int addend) {
                        char[] chars = source != null ? source.toCharArray() : null;
                        synchronized (ShiftCipherState.lock) {
                            char[] out = new char[length];
                            ShiftCipherState.index = 0;
                            while (ShiftCipherState.index < length) {
                                ShiftCipherState.current = chars[ShiftCipherState.index];
                                out[ShiftCipherState.index] = (char) (ShiftCipherState.current + addend);
                                int position = ShiftCipherState.index;
                                out[position] -= shiftKey;
                                ShiftCipherState.index = position + 1;
                            }
                            if (rotation > 0) {
                                ShiftCipherState.shift = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(out, 0, copy, 0, length);
                                System.arraycopy(copy, 0, out, length - ShiftCipherState.shift, ShiftCipherState.shift);
                                System.arraycopy(copy, ShiftCipherState.shift, out, 0, length - ShiftCipherState.shift);
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                ShiftCipherState.index = 0;
                                while (ShiftCipherState.index < length) {
                                    int position = ShiftCipherState.index;
                                    reversed[position] = out[length - position - 1];
                                    ShiftCipherState.index = position + 1;
                                }
                                out = reversed;
                            }
                            return new String(out);
                        }
                    }

                    @Override
                    public void onStart() {
                        // This only logs, because startPayment already sent onStart to the
                        // listener.
                        Logger.debug(GooglePayClient.logTag,
                                decodeShifted("",
                                24 - TextUtils.getCapsMode("", 0, 0), true,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 35,
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 103).intern());
                    }

                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        Logger.debug(GooglePayClient.logTag,
                                decodeShifted("",
                                View.combineMeasuredStates(0, 0) + 16, true, 34 - View.resolveSize(0, 0),
                                TextUtils.indexOf("", '0', 0, 0) + 105).intern());
                        connected = true;
                        paymentSession.loadWallet(callback);
                    }

                    @Override
                    public void onFailure(PaymentException error) {
                        Logger.debug(GooglePayClient.logTag,
                                decodeShifted("",
                                ExpandableListView.getPackedPositionChild(0L) + 33, false,
                                50 - Color.alpha(0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 101)
                                .intern() + error.getErrorCode().getMessage());
                        Logger.debug(GooglePayClient.logTag,
                                decodeShifted("",
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41, true,
                                TextUtils.indexOf("", "", 0) + 47, 100 - TextUtils.getOffsetAfter("", 0))
                                .intern() + error.getErrorCode().getCode());
                        // Readiness failures end the payment here; connected stays false, so the
                        // next attempt checks readiness again.
                        listener.onFailure(error);
                    }
                });
                return;
            } else {
                // Already connected, so the wallet loads at once without a readiness check.
                paymentSession.loadWallet(callback);
                return;
            }
        }
        listener.onFailure(new PaymentException(PaymentErrorCode.TPC_INVALID_CARD_SCHEME));
    }

    /**
     * PurchaseCallback wraps the listener and the request, so the gateway's answer reaches the
     * caller through it.
     */
    private void requestPayment(PaymentRequest paymentRequest, String reference, String payload, Callback<String> listener) {
        Logger.debug(logTag, decodeWithOps(false, new int[]{}, "").intern());
        gatewayClient.submit(PaymentType.GOOGLE_PAY, paymentRequest, reference, payload, new PurchaseCallback(this, listener, paymentRequest));
    }


    /**
     * The source slices for decodeWithOps; params[0] and params[1] give the start and length
     * within it.
     */
    private static char[] tableChars;
    /**
     * A square table, keyDivisor chars per side, read by decryptWithTable.
     */
    private static char[] keyChars;
    private static char keyDivisor;

    /**
     * Read by buildStringFromTable and by createRandom, which takes its seeds from entries 10 and
     * 12.
     */
    public static byte[] dataBytes;
    public static int flagValue;
    /**
     * The tag for every log call in this file and in the callback classes that log under it.
     */
    static String logTag;

    static {
        // Both tables must be filled before logTag is decoded, because decodeWithOps reads
        // tableChars.
        initCharTables();
        initByteTable();
        logTag = decodeWithOps(true, new int[]{}, "").intern();
    }

    /**
     * The length is lengthSeed * 2 + 26, and the first byte is 106 - valueSeed * 3. Each later
     * byte is the previous one plus table[offset + 4 + k] minus 3, with k counting from 1; for
     * example lengthSeed 1 builds 28 bytes. The String(byte[], int) constructor with high byte 0
     * turns each byte into a char from 0 to 255.
     */
    private static String buildStringFromTable(byte lengthSeed, int offset, byte valueSeed) {
        int position = -1;
        int length = lengthSeed * 2 + 26;
        int tableIndex = offset + 4;
        byte[] table = dataBytes;
        int value = 106 - valueSeed * 3;
        byte[] out = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = value + tableIndex - 3;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            tableIndex++;
            if (position == last) {
                return new String(out, 0);
            }
            value = value + table[tableIndex] - 3;
        }
    }

    /**
     * params holds the start, length, delta and rotation. The slice is decoded with the mask if
     * one is given, then rotated left, then reversed if asked, and finally has delta subtracted
     * from each char; this order has to be kept for the output to match.
     */
    private static String decodeWithOps(boolean reverse, int[] params, String mask) {
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (CipherState.lock) {
                int start = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] source = tableChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    CipherState.index = 0;
                    char previous = '\0';
                    while (CipherState.index < length) {
                        int position = CipherState.index;
                        if (bits[position] == 1) {
                            // Each decoded char is twice the source char, plus the mask bit, minus
                            // the previous decoded char. For example 65 with bit 1 and no previous
                            // char gives 131.
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        CipherState.index = position + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    // Moves the first rotation chars to the end, the same left rotation as in the
                    // callback helper.
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherState.index = 0;
                    while (CipherState.index < length) {
                        int position = CipherState.index;
                        reversed[position] = chars[length - position - 1];
                        CipherState.index = position + 1;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    CipherState.index = 0;
                    while (CipherState.index < length) {
                        int position = CipherState.index;
                        chars[position] -= params[2];
                        CipherState.index = position + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works on pairs of chars over a size-by-size table. Equal pairs are only shifted down; pairs
     * in the same column take the chars one row up and pairs in the same row the chars one column
     * left, both wrapping; any other pair swaps columns. An odd length first shifts the last char
     * and drops it from pairing.
     */
    private static String decryptWithTable(byte shift, String source, int length) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (DecryptState.lock) {
            char[] table = keyChars;
            char size = keyDivisor;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DecryptState.index = 0;
                while (DecryptState.index < length) {
                    DecryptState.first = chars[DecryptState.index];
                    DecryptState.second = chars[DecryptState.index + 1];
                    if (DecryptState.first == DecryptState.second) {
                        out[DecryptState.index] = (char) (DecryptState.first - shift);
                        out[DecryptState.index + 1] = (char) (DecryptState.second - shift);
                    } else {
                        // With size 7, codes 10 and 24 give rows 1 and 3, both in column 3. They
                        // share a column, so rows 0 and 2 give table[3] and table[17]. Table
                        // indexes stay valid only when every paired code is below size squared.
                        DecryptState.firstRow = DecryptState.first / size;
                        DecryptState.firstColumn = DecryptState.first % size;
                        DecryptState.secondRow = DecryptState.second / size;
                        DecryptState.secondColumn = DecryptState.second % size;
                        if (DecryptState.firstColumn == DecryptState.secondColumn) {
                            DecryptState.firstRow = (DecryptState.firstRow + size - 1) % size;
                            DecryptState.secondRow = (DecryptState.secondRow + size - 1) % size;
                            out[DecryptState.index] = table[DecryptState.firstRow * size + DecryptState.firstColumn];
                            out[DecryptState.index + 1] = table[DecryptState.secondRow * size + DecryptState.secondColumn];
                        } else if (DecryptState.firstRow == DecryptState.secondRow) {
                            DecryptState.firstColumn = (DecryptState.firstColumn + size - 1) % size;
                            DecryptState.secondColumn = (DecryptState.secondColumn + size - 1) % size;
                            out[DecryptState.index] = table[DecryptState.firstRow * size + DecryptState.firstColumn];
                            out[DecryptState.index + 1] = table[DecryptState.secondRow * size + DecryptState.secondColumn];
                        } else {
                            out[DecryptState.index] = table[DecryptState.firstRow * size + DecryptState.secondColumn];
                            out[DecryptState.index + 1] = table[DecryptState.secondRow * size + DecryptState.firstColumn];
                        }
                    }
                    DecryptState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Backs the null record reported by checkDeviceAndPay when the client is not connected.
     */
    private static RequestRecord createNullResult() {
        return null;
    }

    // The random generator class is loaded by its encoded name; a wrapped failure is rethrown as its cause.
    private static SecureRandom createRandom() {
        try {
            byte[] table = dataBytes;
            // table[12] serves as both the length seed and the value seed, and the negated
            // table[10] is the offset; each call builds a new instance.
            return (SecureRandom) Class.forName(buildStringFromTable(table[12], (byte) -table[10], table[12]))
                    .getDeclaredConstructor().newInstance();
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(thrown);
        }
    }

    static void initByteTable() {
        dataBytes = new byte[]{};
        // flagValue is set here but not read in this file.
        flagValue = 66;
    }

    static void initCharTables() {
        // Sets the table side to 7, so decryptWithTable expects keyChars to hold 49 chars.
        keyDivisor = (char) 7;
        keyChars = new char[]{};
        tableChars = new char[]{};
    }

    /**
     * The unchecked generic cast lets a checked throwable leave without a throws clause. The
     * method never returns; its return type lets callers write throw in front of it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
