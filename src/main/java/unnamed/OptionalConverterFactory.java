package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/** A {@link ResponseConverter.Factory} for {@link Optional}. */
@IgnoreJRERequirement
final class OptionalConverterFactory extends ResponseConverter.Factory {
  static final ResponseConverter.Factory INSTANCE = new OptionalConverterFactory();

  @Override
  public ResponseConverter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, ApiClient retrofit) {
    // Returning null declines the type, so non-Optional types are left for other factories.
    if (ResponseConverter.Factory.getRawType(type) != Optional.class) {
      return null;
    }

    // The cast requires Optional with a type argument. The converter for that inner type does the
    // actual decoding.
    ResponseConverter<ResponseBody, ?> delegate =
        retrofit.responseBodyConverter(ResponseConverter.Factory.getParameterUpperBound(0, (ParameterizedType) type), annotations);
    return new OptionalBodyConverter<>(delegate);
  }

  @IgnoreJRERequirement
  /*package*/ static final class OptionalBodyConverter<T> implements ResponseConverter<ResponseBody, Optional<T>> {
    final ResponseConverter<ResponseBody, T> delegate;

    OptionalBodyConverter(ResponseConverter<ResponseBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ResponseBody value) throws IOException {
      // A null from the delegate becomes Optional.empty(), never a null Optional.
      return Optional.ofNullable(delegate.convert(value));
    }
  }
}
