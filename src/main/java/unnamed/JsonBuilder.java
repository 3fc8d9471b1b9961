package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Builds the SDK's Gson: type adapters as registered, fields named by their @JsonName where they
 * have one (@SerializedName still wins, as in any Gson).
 */
public final class JsonBuilder {
    private final GsonBuilder builder = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonName name = field.getAnnotation(JsonName.class);
                return name != null ? name.value() : FieldNamingPolicy.IDENTITY.translateName(field);
            });

    public JsonBuilder registerAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public Gson create() {
        return builder.create();
    }
}
