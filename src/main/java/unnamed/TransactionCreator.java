/*
 * Rebuilds a Transaction from a parcel with the same header-then-fields loop: id, amount,
 * currency, time and code, with any other field skipped and missing fields left at 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Reads a {@link Transaction} in the layout its writeToParcel writes: fields 1 to 5. */
public final class TransactionCreator implements Parcelable.Creator<Transaction> {
    @Override
    public Transaction createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        long transactionId = 0;
        BigDecimal amount = null;
        String currency = null;
        long timeMillis = 0;
        int code = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The size is read only to move past the field header; the long follows
                    // directly.
                    SafeParcelReader.readSize(in, header);
                    transactionId = in.readLong();
                    break;
                case 2:
                    // The amount is stored as the unscaled BigInteger's byte array followed by an
                    // int scale; for example, the bytes of 12345 with scale 2 give 123.45.
                    int size = SafeParcelReader.readSize(in, header);
                    int start = in.dataPosition();
                    byte[] unscaled = in.createByteArray();
                    amount = new BigDecimal(new BigInteger(unscaled), in.readInt());
                    // Jumping to start plus the declared size keeps the loop aligned on the next
                    // header even if the field held more than these two values.
                    in.setDataPosition(start + size);
                    break;
                case 3:
                    currency = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    SafeParcelReader.readSize(in, header);
                    timeMillis = in.readLong();
                    break;
                case 5:
                    code = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new Transaction(transactionId, amount, currency, timeMillis, code);
    }

    @Override
    public Transaction[] newArray(int size) {
        return new Transaction[size];
    }
}
