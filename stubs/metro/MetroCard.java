// Stand-in for a contactless metro card held at the phone's NFC reader (NFC hardware can't be had): the
// android.nfc.INfcTag service behind a Tag that lists MifareClassic on NfcA. The APDUs sent with transceive are
// answered from the card's own data, its number and its balance in pesos:
//   00 A4 04 00 07 <AID> 00   SELECT the metro application           -> 9000, or 6A82 for another AID
//   00 B0 00 00 10            READ BINARY the card number (16 ASCII) -> number + 9000
//   80 5C 00 02 04            GET BALANCE (signed, big-endian)       -> 4 bytes + 9000
//   80 52 00 00 04 <amount>   CREDIT a positive amount               -> new balance + 9000
// Anything before SELECT answers 6985; unknown instructions 6D00, unknown classes 6E00, bad lengths 6700.
package metro;

import android.nfc.ErrorCodes;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.IBinder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class MetroCard implements INfcTag {
    static final byte[] AID = {(byte) 0xF0, 0x4D, 0x45, 0x54, 0x52, 0x4F, 0x01};
    private static final int[] TECHS = {TagTechnology.MIFARE_CLASSIC, TagTechnology.NFC_A};

    private final String number;
    private int balance;
    private boolean selected;

    /** number: up to 16 characters; balance: pesos, negative when the card owes trips. */
    public MetroCard(String number, int balance) {
        this.number = number;
        this.balance = balance;
    }

    /** The tag Android hands to a reader callback when this card is held at the reader. */
    public Tag tag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort(NfcA.EXTRA_SAK, (short) 0x08);
        nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[] {0x04, 0x00});
        byte[] id = Arrays.copyOf(number.getBytes(StandardCharsets.US_ASCII), 4);
        Tag tag = new Tag(id, TECHS, new Bundle[] {new Bundle(), nfcA}, 1, 0, this);
        // Robolectric's BasicTagTechnology.connect() only flips a flag and never reaches connect() below, so the
        // tag comes already connected to its MifareClassic technology, as that connect() would leave it.
        tag.setConnectedTechnology(TagTechnology.MIFARE_CLASSIC);
        return tag;
    }

    synchronized byte[] answer(byte[] apdu) {
        if (apdu.length < 4) {
            return sw(0x6700);
        }
        int cla = apdu[0] & 0xFF;
        int ins = apdu[1] & 0xFF;
        if (cla != 0x00 && cla != 0x80) {
            return sw(0x6E00);
        }
        if (ins == 0xA4) {
            if (apdu.length < 5 + AID.length || apdu[4] != AID.length) {
                return sw(0x6700);
            }
            selected = Arrays.equals(Arrays.copyOfRange(apdu, 5, 5 + AID.length), AID);
            return sw(selected ? 0x9000 : 0x6A82);
        }
        if (!selected) {
            return sw(0x6985);
        }
        if (ins == 0xB0) {
            if (apdu.length != 5 || apdu[4] != 0x10) {
                return sw(0x6700);
            }
            byte[] data = Arrays.copyOf(String.format("%-16s", number).getBytes(StandardCharsets.US_ASCII), 16);
            return withSw(data);
        }
        if (ins == 0x5C) {
            return apdu.length == 5 && apdu[4] == 4 ? withSw(ByteBuffer.allocate(4).putInt(balance).array()) : sw(0x6700);
        }
        if (ins == 0x52) {
            if (apdu.length < 9 || apdu[4] != 4) {
                return sw(0x6700);
            }
            int amount = ByteBuffer.wrap(apdu, 5, 4).getInt();
            if (amount <= 0) {
                return sw(0x6A80);
            }
            balance += amount;
            return withSw(ByteBuffer.allocate(4).putInt(balance).array());
        }
        return sw(0x6D00);
    }

    private static byte[] sw(int word) {
        return new byte[] {(byte) (word >> 8), (byte) word};
    }

    private static byte[] withSw(byte[] data) {
        byte[] response = Arrays.copyOf(data, data.length + 2);
        response[data.length] = (byte) 0x90;
        return response;
    }

    @Override
    public TransceiveResult transceive(int nativeHandle, byte[] data, boolean raw) {
        return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer(data));
    }

    @Override
    public int connect(int nativeHandle, int technology) {
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int reconnect(int nativeHandle) {
        selected = false;
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int[] getTechList(int nativeHandle) {
        return TECHS.clone();
    }

    @Override
    public boolean isNdef(int nativeHandle) {
        return false;
    }

    @Override
    public boolean isPresent(int nativeHandle) {
        return true;
    }

    @Override
    public NdefMessage ndefRead(int nativeHandle) {
        return null;
    }

    @Override
    public int ndefWrite(int nativeHandle, NdefMessage msg) {
        return ErrorCodes.ERROR_NOT_SUPPORTED;
    }

    @Override
    public int ndefMakeReadOnly(int nativeHandle) {
        return ErrorCodes.ERROR_NOT_SUPPORTED;
    }

    @Override
    public boolean ndefIsWritable(int nativeHandle) {
        return false;
    }

    @Override
    public int formatNdef(int nativeHandle, byte[] key) {
        return ErrorCodes.ERROR_NOT_SUPPORTED;
    }

    @Override
    public Tag rediscover(int nativehandle) {
        return null;
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int getTimeout(int technology) {
        return 0;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 253;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
