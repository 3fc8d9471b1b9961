/*
 * SecureStore that keeps Serializable objects as strings in a KeyValueStore: Java serialization to
 * bytes, then ByteStringCodec to text, with get reversing both steps. init must run before remove
 * or clear, which use the store directly. Before init, get returns null and put stores nothing.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableStore implements SecureStore {

    private KeyValueStore keyValueStore;

    private static Serializable deserialize(byte[] buff) throws IOException, ClassNotFoundException {
        if (buff == null) {
            // Null bytes mean a missing entry, so null is returned rather than an exception.
            return null;
        }

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buff);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

        return (Serializable) objectInputStream.readObject();
    }

    private static byte[] serialize(Serializable object) throws IOException {

        // A null object serializes to an empty array
        if (object == null) {
            return new byte[0];
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(object);
        // ObjectOutputStream buffers block data, so it must be flushed before the bytes are taken,
        // or they may be incomplete.
        objectOutputStream.flush();

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void remove(String key) {
        keyValueStore.remove(key);
    }

    @Override
    public Serializable get(String key) {
        String value = keyValueStore != null ? keyValueStore.get(key) : null;

        Serializable object = null;
        if (value != null) {
            try {
                object = deserialize(ByteStringCodec.decode(value));
            } catch (IOException | ClassNotFoundException e) {
                Logger.getInstance().log(this, "DSB", "COMMON",CallerInspector.getCallerMethodName(1),
                        "Failed to deserialize object: " + e.getMessage(), true);
            }
        }

        return object;
    }

    @Override
    public void put(String key, Serializable value) {
        try {
            // put(key, null) stores the encoding of an empty array rather than removing the key.
            String valueStr = ByteStringCodec.encode(serialize(value));
            if (keyValueStore != null) {
                keyValueStore.put(key, valueStr);
            }
        } catch (IOException e) {
            Logger.getInstance().log(this, "DSB", "COMMON",CallerInspector.getCallerMethodName(1),
                    "Failed to serialize object: " + e.getMessage(), true);
        }
    }

    @Override
    public boolean init(Context context) {
        // Opening replaces any store from an earlier init; the result is true whatever open
        // produced.
        keyValueStore = new KeyValueStoreFactory(context).open("KeyStoreDSB_SDK", "OldVersion");
        return true;
    }

    @Override
    public void clear() {
            keyValueStore.clear();
    }
}
