/*
 * Stores the cid once: set accepts the first non-empty value and refuses every later call. get
 * returns null until then.
 */
package com.meltatec.client.android.sdk.core;

import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;

import java.security.InvalidParameterException;
import java.util.Arrays;

import unnamed.Checks;
import kotlin.jvm.internal.StringCompanionObject;

public final class CidCache {

    private String cid;

    public final String get() {
        return cid;
    }

    public final void set(String cid) {
        Checks.checkNotNullParameter(cid, "cid");

        // The empty check comes first, so "" fails with InvalidParameterException even after a cid
        // has been set.
        if (cid.length() == 0) {
            throw new InvalidParameterException("cid parameter can not be empty");
        } else if (this.cid != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.format(
                    "CID is already set to %s and can not be changed",
                    Arrays.copyOf(
                            new Object[]{this.cid},
                            1
                    )
            );
            Checks.checkNotNullExpressionValue(format, "format(format, *args)");
            throw new InvalidOperationException(format);
        } else {
            this.cid = cid;
        }
    }

}
