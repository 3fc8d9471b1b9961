/*
 * Immutable holder of the device product string, written out as a static collection item under the
 * DeviceProduct collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

import unnamed.Checks;

public final class DeviceProductModel extends StaticCollectionItem {

    private final String product;

    /**
     * The product must not be null; it is stored unchanged, so an empty string still yields an
     * item.
     */
    public DeviceProductModel(String product) {
        super();
        Checks.checkParameterNotNull((Object) product, "product");
        this.product = product;
    }

    public final String getProduct() {
        return this.product;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.DeviceProduct.getStaticFieldName(), this.product);
    }
}
