/*
 * Builds PushTransactionViewProperties instances after rejecting a null Context or Persistence
 * with NullArgumentException; the private constructor keeps the class static-only.
 */
package com.selrelix.didm_auth.push_auth.transaction.views;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

import unnamed.NullArgumentException;

public class PushTransactionViewPropertiesFactory {

    public static PushTransactionViewProperties createViewProperties(final Context context, final Persistence persistence) {

        if (context == null || persistence == null) {
            throw new NullArgumentException();
        }

        return new PushTransactionViewProperties (context, persistence);
    }

    private PushTransactionViewPropertiesFactory() {
    }
}
