/*
 * Barcode reader that delegates to format-specific readers. setHints turns the hint map into an
 * ordered reader array: readers are chosen from POSSIBLE_FORMATS, and the linear reader goes first
 * or last depending on TRY_HARDER. Decoding asks each reader in that order. decode rebuilds the
 * array from its hints on every call. decodeLazy reuses the current array and hints, building
 * defaults only when none exist.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements Reader {
    /**
     * This typed empty array makes toArray return a Reader[] sized to the list.
     */
    private static final Reader[] EMPTY_READERS = new Reader[0];
    /**
     * Last hints given to setHints, forwarded unchanged to each delegate's decode.
     */
    private Map<DecodeHintType, ?> hints;
    /**
     * Ordered delegates; null until setHints first runs.
     */
    private Reader[] readers;

    // Returns the first result any reader finds; readers that fail are skipped.
    private Result decodeWithReaders(BinaryBitmap image) throws NotFoundException {
        // Array order is priority: a reader runs only if every earlier one threw ReaderException.
        // With no readers, or when all fail, NotFoundException is thrown.
        Reader[] currentReaders = this.readers;
        if (currentReaders != null) {
            int count = currentReaders.length;

            for(int index = 0; index < count; ++index) {
                Reader reader = currentReaders[index];

                try {
                    Result result = reader.decode(image, this.hints);
                    return result;
                } catch (ReaderException e) {
                }
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Rebuilds the reader array from these hints on each call, creating new reader objects
        // every time.
        this.setHints(hints);
        return this.decodeWithReaders(image);
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException {
        // Null hints select the full default reader list, with the linear reader first.
        this.setHints((Map)null);
        return this.decodeWithReaders(image);
    }

    public Result decodeLazy(BinaryBitmap image) throws NotFoundException {
        // Builds default readers only when none exist yet; otherwise the readers and hints from
        // the last setHints are reused.
        if (this.readers == null) {
            this.setHints((Map)null);
        }

        return this.decodeWithReaders(image);
    }

    public void setHints(Map<DecodeHintType, ?> hints) {
        this.hints = hints;
        boolean tryHarder;
        // Only the key's presence counts: a TRY_HARDER entry of any value, even false, turns it
        // on.
        if (hints != null && hints.containsKey(DecodeHintType.TRY_HARDER)) {
            tryHarder = true;
        } else {
            tryHarder = false;
        }

        Collection formats;
        if (hints == null) {
            formats = null;
        } else {
            formats = (Collection)hints.get(DecodeHintType.POSSIBLE_FORMATS);
        }

        Collection readerList = new ArrayList();
        // Example: formats {QR_CODE, EAN_13} without TRY_HARDER give [linear, QR]; with TRY_HARDER
        // they give [QR, linear].
        if (formats != null) {
            boolean hasLinearFormat;
            // Any of these one-dimensional formats means the combined linear reader is added, and
            // it receives the full hints map.
            if (!formats.contains(BarcodeFormat.UPC_A) && !formats.contains(BarcodeFormat.UPC_E) && !formats.contains(BarcodeFormat.EAN_13) && !formats.contains(BarcodeFormat.EAN_8) && !formats.contains(BarcodeFormat.CODABAR) && !formats.contains(BarcodeFormat.CODE_39) && !formats.contains(BarcodeFormat.CODE_93) && !formats.contains(BarcodeFormat.CODE_128) && !formats.contains(BarcodeFormat.ITF) && !formats.contains(BarcodeFormat.RSS_14) && !formats.contains(BarcodeFormat.RSS_EXPANDED)) {
                hasLinearFormat = false;
            } else {
                hasLinearFormat = true;
            }

            // When trying harder, the linear reader goes last instead of first.
            if (hasLinearFormat && !tryHarder) {
                readerList.add(new MultiFormatOneDReader(hints));
            }

            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readerList.add(new QRCodeReader());
            }

            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readerList.add(new DataMatrixReader());
            }

            if (formats.contains(BarcodeFormat.AZTEC)) {
                readerList.add(new AztecReader());
            }

            if (formats.contains(BarcodeFormat.PDF_417)) {
                readerList.add(new PDF417Reader());
            }

            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readerList.add(new MaxiCodeReader());
            }

            if (hasLinearFormat && tryHarder) {
                readerList.add(new MultiFormatOneDReader(hints));
            }
        }

        // A null format list, or one naming none of the formats above, falls back to every reader,
        // with the linear one first unless trying harder.
        if (readerList.isEmpty()) {
            if (!tryHarder) {
                readerList.add(new MultiFormatOneDReader(hints));
            }

            readerList.add(new QRCodeReader());
            readerList.add(new DataMatrixReader());
            readerList.add(new AztecReader());
            readerList.add(new PDF417Reader());
            readerList.add(new MaxiCodeReader());
            if (tryHarder) {
                readerList.add(new MultiFormatOneDReader(hints));
            }
        }

        // Replaces the previous array entirely; earlier reader objects are neither reset nor
        // reused.
        this.readers = (Reader[])readerList.toArray(EMPTY_READERS);
    }

    @Override
    public void reset() {
        // Resets each current delegate in order; does nothing before setHints has run.
        Reader[] currentReaders = this.readers;
        if (currentReaders != null) {
            int count = currentReaders.length;

            for(int index = 0; index < count; ++index) {
                currentReaders[index].reset();
            }
        }

    }
}
