package unnamed;

import java.io.IOException;

/** An operation on two arguments that may throw an {@link IOException}. */
public interface ThrowingBiConsumer<T> {

  /** Performs this operation on the given arguments. */
  void accept(Object t, Object u) throws IOException;
}
