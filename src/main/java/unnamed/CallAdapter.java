/*
 * Defines how an ApiCall producing R is turned into another type T, with responseType naming the
 * body type. The nested factory builds an adapter for a requested return type and its annotations,
 * and its two protected helpers pass straight through to TypeUtils.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    Type responseType();

    T adapt(ApiCall<R> apiCall);

    public static abstract class CallAdapterFactory {
        public abstract CallAdapter<?, ?> createCallAdapter(Type type, Annotation[] annotations, retrofit2.Retrofit client);

        protected static Class<?> getRawType(Type type) {
            return TypeUtils.getRawType(type);
        }

        protected static Type getParameterUpperBound(int index, ParameterizedType type) {
            return TypeUtils.getParameterUpperBound(index, type);
        }
    }
}
