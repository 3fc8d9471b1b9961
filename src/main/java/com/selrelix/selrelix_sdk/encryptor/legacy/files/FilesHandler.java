/*
 * Declares how key-labelled string values are read from, written to and deleted from named files,
 * with SDK errors raised on failure.
 */
package com.selrelix.selrelix_sdk.encryptor.legacy.files;

import android.content.Context;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.util.Map;

public interface FilesHandler {
    Map<String, String> readFromFile(Context context, String fileName, String... keys) throws SDKException;

    void saveToFile(String fileName, String... keys) throws SDKException;

    boolean deleteFile(String fileName);
}
