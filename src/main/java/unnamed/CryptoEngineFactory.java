package unnamed;

import android.content.Context;

/** Makes the {@link CryptoEngine} that checks the device before a digitization. */
final class CryptoEngineFactory {
    private CryptoEngineFactory() {
    }

    static CryptoEngine create(Context context) {
        return new CryptoEngine(context);
    }
}
