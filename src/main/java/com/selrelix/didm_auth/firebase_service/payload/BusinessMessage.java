/*
 * Pairs a MetaData block with a PayLoad; the inbox fetcher reads the title, body, id, reply
 * target, gestures, channel and classifier from these two parts.
 */
package com.selrelix.didm_auth.firebase_service.payload;

public class BusinessMessage {
    private MetaData metadata;
    private PayLoad payLoad;

    public MetaData getMetadata() {
        return metadata;
    }

    public PayLoad getPayLoad() {
        return payLoad;
    }

    public void setMetadata(MetaData metadata) {
        this.metadata = metadata;
    }

    public void setPayLoad(PayLoad payLoad) {
        this.payLoad = payLoad;
    }
}
