// Stands in for the protobuf-lite runtime bundled in ML Kit's barcode module (GeneratedMessageLite,
// shortened to c1 there): generated messages register their default instance, answer the runtime's
// numbered calls in I (1 isInitialized, 2 set it, 3 message info, 4 new instance, 5 new builder,
// 6 default instance) and start their repeated fields empty.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.ProtoList;

public abstract class c1 {
    private static final Map<Class<?>, c1> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** The message info a generated message hands the runtime: its default instance, layout and objects. */
    public record MessageInfo(c1 defaultInstance, String info, Object[] objects) {
    }

    protected abstract Object I(int method, Object arg0, Object arg1);

    protected static <T extends c1> void B(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    protected static Object x(c1 defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    protected static ProtoList u() {
        return new ProtoList();
    }
}
