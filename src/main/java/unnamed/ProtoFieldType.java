/*
 * Enumerates field kinds, each with a default value: zero, false or an empty string for scalars,
 * and null for ENUM and MESSAGE.
 */
package unnamed;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(0f),
    DOUBLE(0d),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(com.google.android.gms.internal.measurement.g1.b),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultValue;

    ProtoFieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
