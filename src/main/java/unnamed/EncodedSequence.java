package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A SEQUENCE in DER: tag 0x30, the length, then each element's own encoding in order.
 */
public class EncodedSequence extends ElementSequence {

    public EncodedSequence(ElementVector vector) {
        super(vector);
    }

    private byte[] body() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DerEncoder der = new DerEncoder(bytes);
        for (int i = 0; i < size(); i++) {
            der.writeObject(getElementAt(i).getConfig());
        }
        return bytes.toByteArray();
    }

    @Override
    void encode(DerEncoder out) throws IOException {
        out.writeTagged(0x30, body());
    }

    @Override
    int encodedLength() throws IOException {
        int length = body().length;
        return 1 + DerLengths.calculateBodyLength(length) + length;
    }
}
