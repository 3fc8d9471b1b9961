package unnamed;

/**
 * A collection of null checks.
 */
public final class NullChecks {
    static Object checkNotNull(Object element, int position) {
        if (element == null) {
            throw new NullPointerException(new StringBuilder(20).append("at index ").append(position).toString());
        }
        return element;
    }

    static Object[] checkAllNotNull(Object... array) {
        checkArrayNotNull(array, array.length);
        return array;
    }

    static Object[] checkArrayNotNull(Object[] elements, int length) {
        for (int i = 0; i < length; i++) {
            checkNotNull(elements[i], i);
        }
        return elements;
    }

    /**
     * Returns a new array of the given length with the same component type as {@code array}.
     */
    public static <T> T[] resizeArray(T[] array, int newLength) {
        return com.google.common.collect.ObjectArrays.newArray(array, newLength);
    }
}
