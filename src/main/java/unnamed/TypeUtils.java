package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers of CallAdapter.CallAdapterFactory: the raw class of a type, and the upper
 * bound of a type argument.
 */
final class TypeUtils {
    private TypeUtils() {
    }

    static Class<?> getRawType(Type type) {
        return com.google.common.reflect.TypeToken.of(type).getRawType();
    }

    /**
     * The index-th type argument; for a wildcard, its upper bound ({@code ? extends Foo} gives Foo).
     */
    static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }
}
