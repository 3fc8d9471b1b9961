/*
 * Describes a pushed business message: channel, classifier, a transaction Config, gesture codes,
 * an id and a reply target. DefaultTransactionFetcher copies id, respondTo, gestures and channel
 * into each TransactionInfo, and for biometric records compares classifier against the face
 * request names.
 */
package com.selrelix.didm_auth.firebase_service.payload;

import com.selrelix.didm_auth.common.transaction.Config;

public class MetaData {
    private String channel;
    private String classifier;
    private Config config;
    /**
     * The setter stores the caller's array and the getter returns that same array, so later
     * changes to it show through every holder.
     */
    private int[] gestures;
    private String id;
    private String respondTo;

    public String getChannel() {
        return channel;
    }

    public String getClassifier() {
        return classifier;
    }

    public Config getConfig() {
        return config;
    }

    public int[] getGestures() {
        return gestures;
    }

    public String getId() {
        return id;
    }

    public String getRespondTo() {
        return respondTo;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setGestures(int[] gestures) {
        this.gestures = gestures;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRespondTo(String respondTo) {
        this.respondTo = respondTo;
    }
}
