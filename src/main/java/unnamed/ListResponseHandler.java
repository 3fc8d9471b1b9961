/*
 * Parses a successful list response body into PaymentDetails objects, each with optional
 * ItemDetails, and hands them to the callback as a deferred result. Unsuccessful responses and
 * transport failures become PaymentException failures instead. JSON keys and log messages are
 * produced at run time by two static decoders that share a character table and two long keys set
 * during class initialization. Static counters stateIndex and nextSeed advance modulo 128 on each
 * pass, and their parity chooses between some branches. Tracer calls bracket both entry points.
 */
package unnamed;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response callback of a list request. It parses a list of {@link PaymentDetails} from {@link Response}
 * and maps successful result to {@link Callback<PaymentDetails[]>} or unsuccessful result to {@link
 * PaymentException} accordingly.
 */
public class ListResponseHandler implements ResponseCallback {
    private static final String TAG = ListResponseHandler.class.getSimpleName();
    /**
     * Passed into every failure this handler reports, so each error can be matched to its request.
     */
    private String requestId;
    Callback<PaymentDetails[]> callback;

    public ListResponseHandler(Callback<PaymentDetails[]> callback, String requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Opened before any work and closed in the finally block, so the trace ends even if
        // parsing or the callback throws.
        Tracer.beginResponse(call, response);
        try {
            // nextSeed becomes (stateIndex + 107) mod 128; for example, stateIndex 1 gives 108.
            int entryStep = stateIndex + 107;
            nextSeed = entryStep % 128;
            int entryParity = entryStep % 2;
            if (response.isSuccessful()) {
                Logger.debug(TAG, decryptString("", ViewConfiguration.getTouchSlop() >> 8).intern());
                List<PaymentDetails> result = new ArrayList<>();
                // A null body skips parsing and still reports success with an empty array.
                if (response.getBody() != null) {
                    try {
                        String jsonBody = PayloadUtils.readBody(response);
                        JSONObject jsonObject = new JSONObject(jsonBody);
                        // getJSONArray throws JSONException when the root key is missing, so the
                        // response fails as a whole and no partial list is delivered. The length,
                        // table offset and key passed to decryptChars are derived from platform
                        // calls.
                        JSONArray rootArray = jsonObject.getJSONArray(decryptChars(15 - KeyEvent.getDeadChar(0, 0),
                                40 - (android.os.Process.myPid() >> 22),
                                (char) (TextUtils.getCapsMode("", 0, 0) + 49702)).intern());
                        for (int i = 0; i < rootArray.length(); i++) {
                            PaymentDetails paymentDetails = new PaymentDetails();
                            JSONObject rootEntry = rootArray.getJSONObject(i);
                            // optString substitutes a default instead of throwing on a missing
                            // key, so id, name, type and amount never fail the parse, unlike item
                            // fields read with getString.
                            paymentDetails.setId(rootEntry.optString(
                                    decryptString("", AndroidCharacter.getMirror('0') - 48).intern()));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The sign of each sampled value (-1, 0 or 1) shifts the length,
                            // offset and key passed to decryptChars.
                            paymentDetails.setName(rootEntry.optString(decryptChars(
                                    5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55,
                                    (char) (49202 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern()));
                            paymentDetails.setType(rootEntry.optString(
                                    decryptString("", android.os.Process.myTid() >> 22).intern()));
                            paymentDetails.setAmount(rootEntry.optString(
                                    decryptString("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern()));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            JSONArray items = rootEntry.optJSONArray(decryptString("",
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern());
                            if (items != null) {
                                // stateIndex becomes (nextSeed + 5) mod 128, and its parity
                                // decides whether this branch continues.
                                int itemsStep = nextSeed + 5;
                                stateIndex = itemsStep % 128;
                                if (itemsStep % 2 == 0) {
                                    items.length();
                                    throw null;
                                }
                            }
                            // When the item array is absent or empty, items are left unset for
                            // this entry and only a debug message is logged.
                            if (items != null && items.length() > 0) {
                                List<ItemDetails> itemList = new ArrayList<>();
                                for (int j = 0; j < items.length(); j++) {
                                    JSONObject paymentDetailsJson = items.getJSONObject(j);
                                    ItemDetails itemDetails = new ItemDetails();
                                    // getString throws JSONException on a missing name or value,
                                    // so a single bad item fails the entire response.
                                    itemDetails.setName(paymentDetailsJson.getString(
                                            decryptString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern()));
                                    int keyLength = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    itemDetails.setValue(paymentDetailsJson.getString(decryptChars(keyLength,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 55103)).intern()));
                                    itemList.add(itemDetails);
                                }
                                // Copied into a sized array because setItems takes ItemDetails[].
                                ItemDetails[] itemDetailsArray = new ItemDetails[itemList.size()];
                                itemList.toArray(itemDetailsArray);
                                paymentDetails.setItems(itemDetailsArray);
                            } else {
                                Logger.debug(TAG, decryptChars(View.resolveSizeAndState(0, 0, 0) + 24,
                                        (KeyEvent.getMaxKeyCode() >> 16) + 70,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern());
                            }
                            result.add(paymentDetails);
                            // After each entry, stateIndex becomes (nextSeed + 17) mod 128.
                            int nextStep = nextSeed + 17;
                            stateIndex = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                    } catch (JSONException e) {
                        // Reports the parse error as an invalid server response and returns, so
                        // onSuccess is never called for this response.
                        Logger.error(TAG, e.getMessage());
                        callback.onFailure(
                                new PaymentException(PaymentErrorCode.TPC_SERVER_INVALID_SERVER_RESPONSE, requestId)
                        );
                        return;
                    }
                    // An empty list is logged as an error but is still delivered through
                    // onSuccess; the parity of (nextSeed + 23) only picks which message is
                    // decoded.
                    if (result.size() == 0) {
                        int emptyStep = nextSeed + 23;
                        stateIndex = emptyStep % 128;
                        if (emptyStep % 2 == 0) {
                            Logger.error(TAG, decryptChars(66 - android.os.Process.getGidForName(""),
                                    60 << TextUtils.indexOf("", "", 0),
                                    (char) (KeyEvent.getMaxKeyCode() + 36)).intern());
                        } else {
                            Logger.error(TAG, decryptChars(70 - android.os.Process.getGidForName(""),
                                    TextUtils.indexOf("", "", 0) + 94,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16)).intern());
                        }
                    }
                }
                PaymentDetails[] resultArray = result.toArray(new PaymentDetails[result.size()]);
                // The callback receives a lambda rather than the array, so resolveResult and its
                // counter update run only when the callback invokes it.
                callback.onSuccess(() -> resolveResult(resultArray));
                int exitStep = stateIndex + 117;
                nextSeed = exitStep % 128;
                int exitParity = exitStep % 2;
            } else {
                // Non-success responses are turned into an error by PayloadUtils.responseError,
                // using a decoded message and the request id.
                callback.onFailure(
                        PayloadUtils.responseError(
                                response, decryptString("", Color.alpha(0)).intern(), requestId
                        )
                );
            }
        } finally {
            Tracer.endResponse();
        }
    }

    // String decoding table and keys.
    private static char[] decodeChars;
    /**
     * decodeKeyA drives decryptChars and decodeKeyB drives decryptString; initKeys assigns both
     * keys along with the table.
     */
    private static long decodeKeyA, decodeKeyB;

    // Rolling counters; some paths throw depending on their parity.
    private static int stateIndex = 1;
    /**
     * Both counters are static, so every handler instance and thread shares and advances the same
     * values.
     */
    private static int nextSeed;

    static {
        // initKeys runs first, so the table and keys are set before any decode. stateIndex is
        // already 1 here, so step is 86, nextSeed becomes 86, and the even step lets class
        // initialization finish.
        initKeys();
        int step = stateIndex + 85;
        nextSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each output char is table[offset + i] XOR (i * decodeKeyA XOR key), truncated to 16 bits.
     * The loop index is the shared static CharCipher.index, so the lock keeps concurrent calls
     * from advancing each other's index.
     */
    private static String decryptChars(int length, int offset, char key) {
        synchronized (CharCipher.lock) {
            char[] chars = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                chars[CharCipher.index] = (char) ((int) (((long) decodeChars[offset + CharCipher.index]) ^
                        ((((long) (CharCipher.index)) * decodeKeyA) ^ ((long) key))));
                CharCipher.index++;
            }
            return new String(chars);
        }
    }

    /**
     * The array returned by StringCipher.transform is read as four key chars followed by the
     * payload. Each later char at index i is XORed with decoded[i % 4] and with (i - 4) *
     * decodeKeyB, and the result omits the first four chars; a 6-char array, for example, yields a
     * 2-char string. The lock guards the shared index and offset fields.
     */
    private static String decryptString(String str, int from) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.transform(decodeKeyB, charArray, from);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.offset = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (((int) (((long) decoded[StringCipher.index]) ^
                        (((long) decoded[StringCipher.index % 4]) ^
                                (((long) StringCipher.offset) * decodeKeyB)))));
                StringCipher.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    static void initKeys() {
        decodeKeyA = 1764872922265375328L;
        decodeChars = new char[]{};
        decodeKeyB = 4280577756058202788L;
    }

    /**
     * stateIndex becomes (nextSeed + 113) mod 128; on an odd step the array built in onResponse is
     * returned unchanged.
     */
    private static PaymentDetails[] resolveResult(PaymentDetails[] details) {
        int step = nextSeed + 113;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            return details;
        }
        throw null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Bracketed like onResponse, so the trace is closed in finally even if the callback
        // throws.
        Tracer.beginFailure(call, e);
        try {
            int step = stateIndex + 67;
            nextSeed = step % 128;
            int parity = step % 2;
            // A transport error becomes a failure built from the IOException, a decoded message
            // and the request id; onSuccess is never called on this path.
            callback.onFailure(
                    PayloadUtils.failureError(e, decryptChars(41 + TextUtils.lastIndexOf("", '0', 0), Color.argb(0, 0, 0, 0), (char) (60737 - View.MeasureSpec.getSize(0))).intern(), requestId)
            );
            int exitStep = stateIndex + 31;
            nextSeed = exitStep % 128;
            int exitParity = exitStep % 2;
        } finally {
            Tracer.endFailure();
        }
    }
}
