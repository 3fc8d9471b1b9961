/*
 * Stores strings in app-private files as a sequence of Java-serialized objects and reads them back
 * in the same order, pairing each with a caller-supplied key. saveToFile and deleteFile use the
 * Context held in the field, while readFromFile uses the Context passed to it. Both wrap I/O
 * failures in DecryptionException and hand their streams to closeAll, which only logs close
 * failures.
 */
package com.selrelix.selrelix_sdk.encryptor.legacy.files;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.DecryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class FilesHandlerImpl implements FilesHandler {

    public final Context context;

    public FilesHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean deleteFile(String fileName) {
        // Uses the same files directory that openFileInput and openFileOutput work in; returns
        // false when nothing was deleted, for example when the file does not exist.
        return new File(context.getFilesDir(), fileName).delete();
    }

    /**
     * Closes each non-null stream in the given order; an IOException from one is logged with
     * exceptionType and does not stop the rest from closing.
     */
    public final void closeAll(String exceptionType, Closeable... closeables) {

        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    LogUtils.logWarningWithPriority(
                            FilesHandlerImpl.class.getCanonicalName(),
                            exceptionType,
                            e.getMessage(),
                            LogMessagePriority.IMPORTANT_AND_URGENT
                    );
                }
            }
        }

    }

    @Override
    public Map<String, String> readFromFile(Context context, String fileName, String... keys) throws SDKException {

        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;

        try {

            // A missing file, or an empty one whose stream header cannot be read, ends as a
            // DecryptionException.
            fileInputStream = context.openFileInput(fileName);
            // Objects come back in the order they were saved, so the i-th key gets the i-th saved
            // string; fewer saved objects than keys fail with an IOException, and a repeated key
            // keeps only its later value.
            objectInputStream = new ObjectInputStream(fileInputStream);

            // Create HashMap that we will eventually return.
            Map<String, String> keysValues = new HashMap<>();

            // Fill the HashMap with the expected keys and values.
            for (String key : keys)
                keysValues.put(key, (String) objectInputStream.readObject());

            return keysValues;

        } catch (IOException | ClassNotFoundException exception) {

            throw new DecryptionException(exception.getClass().getCanonicalName()
                    + " readFromFile -> " + exception.getMessage());

        } finally {
            closeAll("readRSAPublicKeyFromFile", fileInputStream, objectInputStream);
        }

    }

    @Override
    public void saveToFile(String fileName, String... strings) throws SDKException {

        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {

            fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            // Write values.
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(fileOutputStream));
            for (String string : strings)
                objectOutputStream.writeObject(string);
            // Closing here flushes the buffered data inside the try, so a failed write surfaces as
            // an exception instead of only being logged by closeAll.
            objectOutputStream.close();

        } catch (IOException exception) {

            throw new DecryptionException(exception.getClass().getCanonicalName()
                    + " saveToFile -> " + exception.getMessage());

        } finally {
            closeAll("saveToFile", objectOutputStream, fileOutputStream);
        }

    }

}
