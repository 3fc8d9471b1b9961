package unnamed;

import java.io.OutputStream;

/**
 * The DerEncoder that DerEncoder.newBerStream hands out, on the same stream.
 */
class BerSubEncoder extends DerEncoder {
    BerSubEncoder(OutputStream out) {
        super(out);
    }
}
