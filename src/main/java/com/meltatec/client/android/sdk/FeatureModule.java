/*
 * Ties each optional collector feature constant to a fully qualified class name string, which
 * getPath returns unchanged.
 */
package com.meltatec.client.android.sdk;

public enum FeatureModule {

    Qap("com.meltatec.client.android.sdk.collection.collectors.qap.QAPFeature"),
    Contacts("com.meltatec.client.android.sdk.collection.collectors.contacts.ContactsCollector"),
    Photos("com.meltatec.client.android.sdk.collection.collectors.photos.PhotosCollector"),
    CPSI("com.meltatec.client.android.sdk.collection.collectors.cpsi.CpsiInfoCollector");

    private final String path;

    /**
     * Nothing here checks that the named class exists or can be loaded.
     */
    private FeatureModule(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

}
