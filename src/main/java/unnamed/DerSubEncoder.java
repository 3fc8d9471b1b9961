package unnamed;

import java.io.OutputStream;

/**
 * The DerEncoder that DerEncoder.newDerStream hands out, on the same stream.
 */
class DerSubEncoder extends DerEncoder {
    DerSubEncoder(OutputStream out) {
        super(out);
    }
}
