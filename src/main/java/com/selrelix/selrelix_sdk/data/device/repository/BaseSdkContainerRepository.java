/*
 * Keeps each container as one flat JSON object of string fields under its key; subclasses supply
 * only the raw read and write of that JSON. Every get, contains and save reads and parses the
 * whole container again. A save puts one field into the parsed map and writes the whole map back,
 * so the other fields survive. The public methods differ only in which field name they use.
 */
package com.selrelix.selrelix_sdk.data.device.repository;

import com.google.gson.reflect.TypeToken;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The container is one JSON object of named values stored under the container's key; the two
 * implementations differ in where that JSON is kept.
 */
abstract class BaseSdkContainerRepository implements SdkContainerRepository {
    /**
     * Field names inside the container JSON; renaming one leaves values already stored under the
     * old name unreachable.
     */
    private static final String BADGE_NUMBER = "badgeNumber";
    private static final String MOBILE_ID = "mobileId";
    private static final String MOBILE_ID_TYPE = "mobileIdType";
    private static final String APP_NAME = "appName";
    private static final String OS_VERSION = "osVersion";
    private static final String SDK_VERSION = "sdkVersion";
    private static final String PHONE_ID = "phoneId";
    private static final String PUSH_PROVIDER = "pushNotificationProvider";

    /**
     * A null result is treated as an empty container.
     */
    protected abstract String readContainer(String key);

    /**
     * Replaces the whole JSON stored under key.
     */
    protected abstract void writeContainer(String key, String json);

    private Map<String, String> container(String key) {
        String json = readContainer(key);
        // A missing container, or JSON that parses to null, becomes a new empty map, so reads find
        // no fields and the first save creates the container.
        Map<String, String> map = json == null ? null
                : GsonUtil.<Map<String, String>>fromJson(json, new TypeToken<HashMap<String, String>>() {
                }.getType());
        return map == null ? new HashMap<>() : map;
    }

    private boolean has(String key, String name) {
        // A field saved as "" still counts as present, although value gives the same "" for an
        // absent field.
        return container(key).containsKey(name);
    }

    private String value(String key, String name) {
        String v = container(key).get(name);
        // Absent fields read as the empty string, never null.
        return v == null ? "" : v;
    }

    /**
     * Saving "" still makes the field present for has.
     */
    private void save(String key, String name, String value) {
        Map<String, String> map = container(key);
        map.put(name, value);
        writeContainer(key, GsonUtil.toJson(map));
    }

    @Override
    public boolean containsBadgeNumber(String key) {
        return has(key, BADGE_NUMBER);
    }

    @Override
    public String getBadgeNumber(String key) {
        return value(key, BADGE_NUMBER);
    }

    @Override
    public void saveBadgeNumber(String key, String value) {
        save(key, BADGE_NUMBER, value);
    }

    @Override
    public boolean containsMobileId(String key) {
        return has(key, MOBILE_ID);
    }

    @Override
    public String getMobileId(String key) {
        return value(key, MOBILE_ID);
    }

    @Override
    public void saveMobileId(String key, String value) {
        save(key, MOBILE_ID, value);
    }

    /**
     * Mobile id type has no contains method, so a missing type and an empty one both read as "".
     */
    @Override
    public String getMobileIdType(String key) {
        return value(key, MOBILE_ID_TYPE);
    }

    @Override
    public void saveMobileIdType(String key, String value) {
        save(key, MOBILE_ID_TYPE, value);
    }

    @Override
    public boolean containsAppName(String key) {
        return has(key, APP_NAME);
    }

    @Override
    public String getAppName(String key) {
        return value(key, APP_NAME);
    }

    @Override
    public void saveAppName(String key, String value) {
        save(key, APP_NAME, value);
    }

    @Override
    public boolean containsOSVersion(String key) {
        return has(key, OS_VERSION);
    }

    @Override
    public String getOSVersion(String key) {
        return value(key, OS_VERSION);
    }

    @Override
    public void saveOSVersion(String key, String value) {
        save(key, OS_VERSION, value);
    }

    @Override
    public boolean containsSDKVersion(String key) {
        return has(key, SDK_VERSION);
    }

    @Override
    public String getSDKVersion(String key) {
        return value(key, SDK_VERSION);
    }

    @Override
    public void saveSDKVersion(String key, String value) {
        save(key, SDK_VERSION, value);
    }

    @Override
    public boolean containsPhoneId(String key) {
        return has(key, PHONE_ID);
    }

    @Override
    public String getPhoneId(String key) {
        return value(key, PHONE_ID);
    }

    @Override
    public void savePhoneId(String key, String value) {
        save(key, PHONE_ID, value);
    }

    @Override
    public boolean containsPushNotificationProvider(String key) {
        return has(key, PUSH_PROVIDER);
    }

    @Override
    public String getPushNotificationProvider(String key) {
        return value(key, PUSH_PROVIDER);
    }

    @Override
    public void savePushNotificationProvider(String key, String value) {
        save(key, PUSH_PROVIDER, value);
    }
}
