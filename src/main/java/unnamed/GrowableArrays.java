/*
 * Append helpers that write a value at a given index. When the index is past the end, they first
 * copy the leading index elements into a larger array sized by growSize. They return whichever
 * array now holds the value.
 */
package unnamed;

import java.lang.reflect.Array;

final class GrowableArrays {
    public static int[] appendInt(int[] array, int index, int value) {
        Object target = array;
        // Requires index at most array.length, since the copy moves index elements from the
        // source.
        if (index + 1 > array.length) {
            int[] grown = new int[growSize(index)];
            System.arraycopy(array, 0, grown, 0, index);
            target = grown;
        }

        ((int[])target)[index] = value;
        return (int[])target;
    }

    public static <T> T[] appendElement(T[] array, int index, T element) {
        Object target = array;
        if (index + 1 > array.length) {
            int newSize = growSize(index);
            // Reflection keeps the runtime component type, so the result is a real T[] rather than
            // Object[].
            Object[] grown = (Object[]) Array.newInstance(array.getClass().getComponentType(), newSize);
            System.arraycopy(array, 0, grown, 0, index);
            target = grown;
        }

        ((T[])target)[index] = element;
        return (T[])target;
    }

    // At least 8 slots, otherwise double the current size.
    public static int growSize(int size) {
        int newSize;
        // Sized from the index, not the length: index 3 gives 8, index 10 gives 20.
        if (size <= 4) {
            newSize = 8;
        } else {
            newSize = 2 * size;
        }

        return newSize;
    }
}
