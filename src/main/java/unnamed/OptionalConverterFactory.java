/*
 * Retrofit converter factory that serves Optional response types. It looks up whatever converter
 * Retrofit has for the type argument and wraps that converter's result in an Optional.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/** A {@link Converter.Factory} for {@link Optional}. */
@IgnoreJRERequirement
final class OptionalConverterFactory extends Converter.Factory {
  static final Converter.Factory INSTANCE = new OptionalConverterFactory();

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    if (Converter.Factory.getRawType(type) != Optional.class) {
      // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
      // tries the next factory.
      return null;
    }

    Converter<ResponseBody, ?> delegate =
        retrofit.responseBodyConverter(Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type), annotations);
    return new OptionalBodyConverter<>(delegate);
  }

  @IgnoreJRERequirement
  /*package*/ static final class OptionalBodyConverter<T> implements Converter<ResponseBody, Optional<T>> {
    final Converter<ResponseBody, T> delegate;

    OptionalBodyConverter(Converter<ResponseBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ResponseBody value) throws IOException {
      // A null from the delegate becomes Optional.empty().
      return Optional.ofNullable(delegate.convert(value));
    }
  }
}
