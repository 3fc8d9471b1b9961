// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner: process() decodes the frame's luminance
// with ZXing's MultiFormatReader (all formats, trying harder) and completes a Task with the barcodes found, an
// empty list when there is none. A closed scanner fails the task.
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner implements AutoCloseable {
    private boolean closed;

    BarcodeScanner() {
    }

    public Task process(InputImage image) {
        if (closed) {
            return new Task(null, new IllegalStateException("This detector is already closed!"));
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.luminance, image.rowStride,
                image.height, 0, 0, image.width, image.height, false);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            barcodes.add(new Barcode(result.getText()));
        } catch (ReaderException e) {
            // Nothing readable in the frame: an empty list, as ML Kit reports it.
        }
        return new Task(Collections.unmodifiableList(barcodes), null);
    }

    @Override
    public void close() {
        closed = true;
    }

    /** A barcode found in a frame, with its raw value. */
    public static final class Barcode {
        private final String rawValue;

        Barcode(String rawValue) {
            this.rawValue = rawValue;
        }

        public String getRawValue() {
            return rawValue;
        }
    }

    /** The finished scan, as ML Kit's Task: listeners run when added, in the order they are added. */
    public static final class Task {
        private final List<Barcode> result;
        private final Exception failure;

        Task(List<Barcode> result, Exception failure) {
            this.result = result;
            this.failure = failure;
        }

        public Task addOnSuccessListener(OnSuccessListener listener) {
            if (failure == null) {
                listener.onSuccess(result);
            }
            return this;
        }

        public Task addOnFailureListener(OnFailureListener listener) {
            if (failure != null) {
                listener.onFailure(failure);
            }
            return this;
        }

        public Task addOnCompleteListener(OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }
    }

    public interface OnSuccessListener {
        void onSuccess(List<Barcode> barcodes);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }
}
