package unnamed;

import java.util.ArrayList;

/** The classes whose integrity a {@link CryptoEngine} verifies. */
public class ClassList<T> extends ArrayList<Class<?>> {
}
