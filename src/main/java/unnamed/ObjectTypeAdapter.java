package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends JsonTypeAdapter<Object> {

    /**
     * Shared factory for the default DOUBLE policy, so getFactory does not allocate one on every
     * call.
     */
    private static final JsonTypeAdapterFactory FACTORY = createFactory(NumberPolicy.DOUBLE);

    private final JsonBinder gson;
    private final NumberStrategy numberAdapter;

    public static JsonTypeAdapterFactory getFactory(NumberStrategy numberAdapter) {
        // Compares by identity. Only DOUBLE gets the cached factory, and every other strategy gets
        // a new factory on each call.
        if (numberAdapter == NumberPolicy.DOUBLE) {
            return FACTORY;
        } else {
            return createFactory(numberAdapter);
        }
    }

    /**
     * Reads a single non-container value. Any other token, such as an end or name token, is an
     * error here.
     */
    private Object readPrimitive(JsonTokenReader in, JsonTokenType token) throws IOException {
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
                throw new IllegalStateException("Unexpected token: " + token);
        }
    }

    /** Consumes the opening token and returns a new empty {@link Map} or {@link List} if the next element is one of those, {@code null} otherwise. */
    private Object readContainer(JsonTokenReader in, JsonTokenType token) throws IOException {
        switch (token) {
            case BEGIN_ARRAY:
                in.beginArray();
                return new ArrayList<Object>();
            case BEGIN_OBJECT:
                in.beginObject();
                return new OrderedTreeMap<String, Object>();
            default:
                return null;
        }
    }

    /**
     * Builds the tree iteratively with an explicit stack instead of recursion, so nesting depth is
     * not limited by the thread's call stack.
     */
    @Override
    public Object read(JsonTokenReader in) throws IOException {
        JsonTokenType token = in.peek();

        Object current = readContainer(in, token);
        if (current == null) {
            return readPrimitive(in, token);
        }

        Deque<Object> stack = new ArrayDeque<Object>();

        while (true) {
            if (in.hasNext()) {
                String name = null;
                // Inside an object the member name comes before its value. Arrays have no names.
                if (current instanceof Map) {
                    name = in.nextName();
                }

                token = in.peek();
                Object value = readContainer(in, token);
                boolean isContainer = value != null;

                if (value == null) {
                    value = readPrimitive(in, token);
                }

                // The child is attached to its parent before it is filled, so the parent already
                // holds it when its contents are read.
                if (current instanceof List<?>) {
                    List<Object> list = (List<Object>) current;
                    list.add(value);
                } else {
                    Map<String, Object> map = (Map<String, Object>) current;
                    // For duplicate keys the later value replaces the earlier one.
                    map.put(name, value);
                }

                // Remember the parent, then descend into the new container.
                if (isContainer) {
                    stack.addLast(current);
                    current = value;
                }
            } else {
                // Closes the container currently being filled. With an empty stack that is the
                // outermost one, and it is the result.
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
    public void write(JsonTokenWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        JsonTypeAdapter<Object> typeAdapter = (JsonTypeAdapter<Object>) gson.getAdapter(value.getClass());
        // The runtime class resolves back to this adapter (a plain Object), so write {} instead of
        // recursing forever.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
        } else {
            typeAdapter.write(out, value);
        }
    }

    private ObjectTypeAdapter(JsonBinder gson, NumberStrategy numberAdapter) {
        this.gson = gson;
        this.numberAdapter = numberAdapter;
    }

    private static JsonTypeAdapterFactory createFactory(final NumberStrategy numberAdapter) {
        return new JsonTypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> JsonTypeAdapter<T> create(JsonBinder binder, com.google.gson.reflect.TypeToken<T> type) {
                // Handles only the raw Object type. Returning null leaves every other type to
                // other factories.
                if(type.getRawType() == Object.class) {
                    return (JsonTypeAdapter<T>) new ObjectTypeAdapter(binder, numberAdapter);
                }
                return null;
            }
        };
    }
}
