/*
 * Key-value store contract with typed put and get pairs for String, long, boolean and int. Each
 * get takes a default value to fall back on.
 */
package com.selrelix.selrelix_sdk.data.local.persistence.api;

public interface Persistence {
    void put(String key, String value);
    void put(String key, long value);
    void put(String key, boolean value);
    void put(String key, int value);
    String get(String key, String defValue);
    long get(String key, long defValue);
    boolean get(String key, boolean defValue);
    int get(String key, int defValue);
    boolean contains(String key);
    void remove(String key);
    void clear();
}
