package com.meltatec.client.android.sdk.common.moduleFeature;

/**
 * An optional module found by name at start; onCreateModule registers its collectors.
 */
public interface IBCFeature {
    void onCreateModule();
}
