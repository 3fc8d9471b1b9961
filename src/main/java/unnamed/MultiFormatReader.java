package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements Reader2 {
    /**
     * This typed empty array makes toArray return a Reader2[] sized to the list.
     */
    private static final Reader2[] EMPTY_READERS = new Reader2[0];
    private Map<DecodeHint, ?> hints;
    private Reader2[] readers;

    // Returns the first result any reader finds; readers that fail are skipped.
    private DecodeResult decodeWithReaders(BinaryImage image) throws NotFoundException {
        // Array order is priority: a reader runs only if every earlier one threw DecodeException.
        // With no readers, or when all fail, NotFoundException is thrown.
        Reader2[] currentReaders = this.readers;
        if (currentReaders != null) {
            int count = currentReaders.length;

            for(int index = 0; index < count; ++index) {
                Reader2 reader = currentReaders[index];

                try {
                    DecodeResult result = reader.decode(image, this.hints);
                    return result;
                } catch (DecodeException e) {
                }
            }
        }

        throw NotFoundException.getInstance();
    }

    /**
     * Rebuilds the reader list from these hints on every call, so earlier hints never carry over.
     */
    @Override
    public DecodeResult decode(BinaryImage image, Map<DecodeHint, ?> hints) throws NotFoundException {
        this.setHints(hints);
        return this.decodeWithReaders(image);
    }

    /**
     * Clearing the hints selects the full default reader set.
     */
    @Override
    public DecodeResult decodeWithoutHints(BinaryImage image) throws NotFoundException {
        this.setHints((Map)null);
        return this.decodeWithReaders(image);
    }

    /**
     * Reuses the readers from the last setHints call and builds the default set only when none
     * exist yet.
     */
    public DecodeResult decodeLazy(BinaryImage image) throws NotFoundException {
        if (this.readers == null) {
            this.setHints((Map)null);
        }

        return this.decodeWithReaders(image);
    }

    /**
     * TRY_HARDER counts whenever its key is present, whatever its value. POSSIBLE_FORMATS must
     * hold a Collection.
     */
    public void setHints(Map<DecodeHint, ?> hints) {
        this.hints = hints;
        boolean tryHarder;
        if (hints != null && hints.containsKey(DecodeHint.TRY_HARDER)) {
            tryHarder = true;
        } else {
            tryHarder = false;
        }

        Collection formats;
        if (hints == null) {
            formats = null;
        } else {
            formats = (Collection)hints.get(DecodeHint.POSSIBLE_FORMATS);
        }

        Collection readerList = new ArrayList();
        if (formats != null) {
            boolean hasLinearFormat;
            if (!formats.contains(BarcodeFormat.UPC_A) && !formats.contains(BarcodeFormat.UPC_E) && !formats.contains(BarcodeFormat.EAN_13) && !formats.contains(BarcodeFormat.EAN_8) && !formats.contains(BarcodeFormat.CODABAR) && !formats.contains(BarcodeFormat.CODE_39) && !formats.contains(BarcodeFormat.CODE_93) && !formats.contains(BarcodeFormat.CODE_128) && !formats.contains(BarcodeFormat.ITF) && !formats.contains(BarcodeFormat.RSS_14) && !formats.contains(BarcodeFormat.RSS_EXPANDED)) {
                hasLinearFormat = false;
            } else {
                hasLinearFormat = true;
            }

            // When trying harder, the linear reader goes last instead of first.
            if (hasLinearFormat && !tryHarder) {
                readerList.add(new LinearBarcodeReader(hints));
            }

            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readerList.add(new QrCodeReader());
            }

            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readerList.add(new DataMatrixReader());
            }

            if (formats.contains(BarcodeFormat.AZTEC)) {
                readerList.add(new AztecReader());
            }

            if (formats.contains(BarcodeFormat.PDF_417)) {
                readerList.add(new Pdf417Reader());
            }

            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readerList.add(new MaxiCodeReader());
            }

            if (hasLinearFormat && tryHarder) {
                readerList.add(new LinearBarcodeReader(hints));
            }
        }

        // Formats that match no reader leave the list empty and fall back to the full default set,
        // just as null hints do.
        if (readerList.isEmpty()) {
            if (!tryHarder) {
                readerList.add(new LinearBarcodeReader(hints));
            }

            readerList.add(new QrCodeReader());
            readerList.add(new DataMatrixReader());
            readerList.add(new AztecReader());
            readerList.add(new Pdf417Reader());
            readerList.add(new MaxiCodeReader());
            if (tryHarder) {
                readerList.add(new LinearBarcodeReader(hints));
            }
        }

        this.readers = (Reader2[])readerList.toArray(EMPTY_READERS);
    }

    @Override
    public void reset() {
        // Does nothing before the first setHints; otherwise resets every reader in order.
        Reader2[] currentReaders = this.readers;
        if (currentReaders != null) {
            int count = currentReaders.length;

            for(int index = 0; index < count; ++index) {
                currentReaders[index].reset();
            }
        }

    }
}
