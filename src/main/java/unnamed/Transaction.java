/*
 * Parcelable value holding a transaction's id, amount, currency, time and code. writeToParcel
 * writes these as fields 1 to 5 inside a SafeParcelWriter header, and equals and hashCode cover
 * all five. Static state set in the class initializer feeds decodeString, which builds the label
 * toString uses for the code, under a shared lock.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewConfiguration;

import java.math.BigDecimal;

public final class Transaction extends AbstractSafeParcelable {
    /**
     * Assigned in the static block only after initTables has run.
     */
    public static final Parcelable.Creator<Transaction> CREATOR;
    // Counters updated on each call; they do not affect results.
    private static int flowState = 1;
    private static int flowParity;
    /**
     * Lookup array that decodeString reads, indexed by input value plus or minus base.
     */
    private static char[] table;
    /**
     * Together with useBytes, picks which input decodeString reads: bytes first, then chars, then
     * ints.
     */
    private static boolean useChars;
    private static boolean useBytes;
    /**
     * Subtracted from every looked-up char in decodeString.
     */
    private static int offset;
    final BigDecimal amount;
    final int code;
    final String currency;
    final long transactionId;
    final long transactionTimeMillis;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = flowParity + 69;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // Five fields follow inside this header; their ids, 1 to 5, must stay stable for readers.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.transactionId);
        // false means a null amount is left out rather than written, and the same holds for
        // currency below.
        SafeParcelWriter.writeBigDecimal(parcel, 2, this.amount, false);
        SafeParcelWriter.writeString(parcel, 3, this.currency, false);
        SafeParcelWriter.writeLong(parcel, 4, this.transactionTimeMillis);
        SafeParcelWriter.writeInt(parcel, 5, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        int i4 = flowState + 3;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
    }

    public Transaction(long transactionId, BigDecimal amount, String currency, long transactionTimeMillis, int i) {
        this.transactionId = transactionId;
        this.amount = amount;
        this.currency = currency;
        this.transactionTimeMillis = transactionTimeMillis;
        this.code = i;
    }

    /**
     * The code field is labelled by decodeString instead of a literal; the result is interned, so
     * repeated calls share one String.
     */
    @Override
    public final String toString() {
        int i = flowState + 83;
        flowParity = i % 128;
        int i2 = i % 2;
        // base is 127 minus the key-repeat delay shifted right by 16 bits, and it is added to each
        // byte before the table lookup.
        String result = ObjectHelper.toStringHelper(this).add("transactionId", Long.valueOf(this.transactionId)).add("amount", this.amount).add("currency", this.currency).add("transactionTimeMillis", Long.valueOf(this.transactionTimeMillis)).add(decodeString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern(), Integer.valueOf(this.code)).toString();
        int i3 = flowState + 81;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Compares all five fields: id, amount and currency first, then time and code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Transaction)) {
            return false;
        }
        Transaction transaction = (Transaction) obj;
        // The ternary yields '>' only when the amounts are equal, so this test fails exactly when
        // the amounts differ.
        if (this.transactionId != transaction.transactionId || (ObjectHelper.equal(this.amount, transaction.amount) ? '>' : '[') != '>' || !ObjectHelper.equal(this.currency, transaction.currency)) {
            return false;
        }
        int i = flowState + 9;
        flowParity = i % 128;
        int i2 = i % 2;
        // Returns false if the times differ, or if the times match and the codes differ.
        if (this.transactionTimeMillis == transaction.transactionTimeMillis ? this.code != transaction.code : true) {
            return false;
        }
        int i3 = flowParity + 67;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        int i5 = flowParity + 65;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return true;
    }

    /**
     * Hashes the same five fields that equals compares, so equal transactions hash alike.
     */
    @Override
    public final int hashCode() {
        int i = flowParity + 1;
        flowState = i % 128;
        int i2 = i % 2;
        int hash = ObjectHelper.hashCode(Long.valueOf(this.transactionId), this.amount, this.currency, Long.valueOf(this.transactionTimeMillis), Integer.valueOf(this.code));
        int i3 = flowParity + 11;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return hash;
    }

    static {
        // Runs before CREATOR is set, so the lookup state is ready before any instance can be
        // created.
        initTables();
        CREATOR = new TransactionCreator();
        int i = flowState + 37;
        flowParity = i % 128;
        int i2 = i % 2;
    }

    /**
     * useBytes set to true makes decodeString take the byte branch, so the other two inputs may be
     * null there.
     */
    static void initTables() {
        useBytes = true;
        useChars = true;
        offset = 270;
        table = new char[]{};
    }

    // Decodes an obfuscated string through the lookup table, reading the input backwards.
    private static String decodeString(String charInput, int[] intInput, int base, String byteInput) {
        byte[] bytes;
        try {
            // ISO-8859-1 maps each char to one byte, so the byte count equals the string length.
            if (byteInput != null) {
                bytes = byteInput.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            // DecodeState length and index are shared statics, so the lock keeps concurrent
            // decodes from corrupting each other's loop.
            synchronized (DecodeState.lock) {
                char[] lookup = table;
                int shift = offset;
                if (useBytes) {
                    char[] decoded = new char[bytes.length];
                    DecodeState.length = decoded.length;
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Reads the input from the end, so output position 0 comes from the last
                        // byte; each byte plus base indexes the table, and shift is subtracted.
                        decoded[DecodeState.index] = (char) (lookup[bytes[(DecodeState.length - 1) - DecodeState.index] + base] - shift);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                } else if (useChars) {
                    char[] decoded = new char[chars.length];
                    DecodeState.length = decoded.length;
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // The char and int branches subtract base from the input instead of adding
                        // it as the byte branch does.
                        decoded[DecodeState.index] = (char) (lookup[chars[(DecodeState.length - 1) - DecodeState.index] - base] - shift);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                } else {
                    char[] decoded = new char[intInput.length];
                    DecodeState.length = decoded.length;
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (lookup[intInput[(DecodeState.length - 1) - DecodeState.index] - base] - shift);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an encoding or index error, leaves through rethrow without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // declared return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
