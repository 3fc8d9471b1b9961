/*
 * Gson adapter for the declared type Object. Reading maps JSON to String, a number from the
 * ToNumberStrategy, Boolean, null, ArrayList or LinkedTreeMap, and uses an explicit stack instead
 * of recursion, so deep nesting does not grow the call stack. Writing hands each value to the
 * adapter for its runtime class. Factories are made per strategy, and the DOUBLE one is shared.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {

    /**
     * getFactory reuses this factory for the default DOUBLE policy instead of allocating a new
     * one.
     */
    private static final TypeAdapterFactory FACTORY = createFactory(ToNumberPolicy.DOUBLE);

    private final Gson gson;
    private final ToNumberStrategy numberAdapter;

    public static TypeAdapterFactory getFactory(ToNumberStrategy numberAdapter) {
        // This is an identity check; every other strategy gets a fresh factory on each call.
        if (numberAdapter == ToNumberPolicy.DOUBLE) {
            return FACTORY;
        } else {
            return createFactory(numberAdapter);
        }
    }

    private Object readPrimitive(JsonReader in, JsonToken token) throws IOException {
        switch (token) {
            case STRING:
                return in.nextString();
            case NUMBER:
                return numberAdapter.readNumber(in);
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Callers only reach here after readContainer returned null, so this catches end,
                // name or end-of-document tokens.
                throw new IllegalStateException("Unexpected token: " + token);
        }
    }

    /** Consumes the opening token and returns a new empty {@link Map} or {@link List} if the next element is one of those, {@code null} otherwise. */
    private Object readContainer(JsonReader in, JsonToken token) throws IOException {
        switch (token) {
            case BEGIN_ARRAY:
                in.beginArray();
                return new ArrayList<Object>();
            case BEGIN_OBJECT:
                in.beginObject();
                return new LinkedTreeMap<String, Object>();
            default:
                return null;
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();

        // A top-level primitive returns at once, without creating a stack.
        Object current = readContainer(in, token);
        if (current == null) {
            return readPrimitive(in, token);
        }

        // The stack holds the enclosing containers of current, innermost last.
        Deque<Object> stack = new ArrayDeque<Object>();

        while (true) {
            if (in.hasNext()) {
                // Inside an object each value is preceded by its name, which must be consumed
                // before the value can be peeked.
                String name = null;
                if (current instanceof Map) {
                    name = in.nextName();
                }

                token = in.peek();
                Object value = readContainer(in, token);
                boolean isContainer = value != null;

                if (value == null) {
                    value = readPrimitive(in, token);
                }

                // A child container is added to its parent before it is filled and is filled in
                // place afterwards; for [1,[2]] under DOUBLE, 1.0 goes into the outer list, the
                // empty inner list is added and pushed, 2.0 fills it, and two endArray pops return
                // [1.0,[2.0]].
                if (current instanceof List<?>) {
                    List<Object> list = (List<Object>) current;
                    list.add(value);
                } else {
                    Map<String, Object> map = (Map<String, Object>) current;
                    map.put(name, value);
                }

                if (isContainer) {
                    stack.addLast(current);
                    current = value;
                }
            } else {
                // The closing token read must match the kind of container being finished.
                if (current instanceof List<?>) {
                    in.endArray();
                } else {
                    in.endObject();
                }

                if (stack.isEmpty()) {
                    return current;
                } else {
                    current = stack.removeLast();
                }
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // The adapter is looked up by the runtime class, not the declared Object type.
        TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) gson.getAdapter(value.getClass());
        // A bare Object resolves back to this adapter, so writing {} here avoids endless
        // recursion.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
        } else {
            typeAdapter.write(out, value);
        }
    }

    private ObjectTypeAdapter(Gson gson, ToNumberStrategy numberAdapter) {
        this.gson = gson;
        this.numberAdapter = numberAdapter;
    }

    private static TypeAdapterFactory createFactory(final ToNumberStrategy numberAdapter) {
        return new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson binder, com.google.gson.reflect.TypeToken<T> type) {
                // Only the exact Object type is handled; returning null lets Gson try its other
                // factories.
                if(type.getRawType() == Object.class) {
                    return (TypeAdapter<T>) new ObjectTypeAdapter(binder, numberAdapter);
                }
                return null;
            }
        };
    }
}
