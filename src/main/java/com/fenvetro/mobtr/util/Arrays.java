package com.fenvetro.mobtr.util;

/**
 * Array helpers of the protocol library, usable without java.util.Arrays.
 */
public final class Arrays {
    private Arrays() {
    }

    /**
     * Returns a copy of the array with the given length, truncated or padded with nulls.
     */
    public static Object[] resizedDuplicateOf(Object[] array, int length) {
        ArrayOverflowHandler.INSTANCE.handle(length);
        Object[] result = new Object[length];
        System.arraycopy(array, 0, result, 0, Math.min(array.length, length));
        return result;
    }

    public static boolean equals(Object[] a, Object[] b) {
        if (a == b)
            return true;
        if (a == null || b == null || a.length != b.length)
            return false;
        return equals(a, b, a.length);
    }

    /**
     * Compares the first n elements of both arrays.
     */
    public static boolean equals(Object[] a, Object[] b, int n) {
        if (a == b)
            return true;
        if (a == null || b == null || a.length < n || b.length < n)
            return false;
        for (int i = 0; i < n; i++) {
            Object o1 = a[i];
            Object o2 = b[i];
            if (o1 == null ? o2 != null : !o1.equals(o2))
                return false;
        }
        return true;
    }

    public static boolean equals(long[] a, long[] b) {
        if (a == b)
            return true;
        if (a == null || b == null || a.length != b.length)
            return false;
        for (int i = 0; i < a.length; i++)
            if (a[i] != b[i])
                return false;
        return true;
    }

    public static int hashCode(Object[] a) {
        if (a == null)
            return 0;
        int result = 1;
        for (int i = 0; i < a.length; i++)
            result = 31 * result + (a[i] == null ? 0 : a[i].hashCode());
        return result;
    }

    public static int hashCode(long[] a) {
        if (a == null)
            return 0;
        int result = 1;
        for (int i = 0; i < a.length; i++)
            result = 31 * result + (int) (a[i] ^ (a[i] >>> 32));
        return result;
    }

    public static void fillArray(int[] array, int value) {
        fillArray(array, 0, array.length, value);
    }

    /**
     * Fills the slots from (inclusive) to (exclusive).
     */
    public static void fillArray(int[] array, int from, int to, int value) {
        for (int i = from; i < to; i++)
            array[i] = value;
    }

    public static Object[] toArray(List list) {
        int n = list.size();
        ArrayOverflowHandler.INSTANCE.handle(n);
        Object[] result = new Object[n];
        for (int i = 0; i < n; i++)
            result[i] = list.getElement(i);
        return result;
    }

    /**
     * Binary search over data[low..high] (both inclusive) sorted by the comparator. Returns the
     * position after the last element that compares equal to key, that is where key is inserted
     * to keep the order and to follow its equals.
     */
    public static int binarySearchTail(Object[] data, Object key, int low, int high, Comparator c) {
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (c.compare(data[mid], key) <= 0)
                low = mid + 1;
            else
                high = mid - 1;
        }
        return low;
    }

    /**
     * Finds in data[low..high] (both inclusive) an element that compares equal to key and also
     * equals it. Returns its index, or a negative value when there is none.
     */
    public static int binarySearchEquals(Object[] data, Object key, int low, int high, Comparator c) {
        int from = low;
        int to = high;
        // first element not less than key
        while (from <= to) {
            int mid = (from + to) >>> 1;
            if (c.compare(data[mid], key) < 0)
                from = mid + 1;
            else
                to = mid - 1;
        }
        for (int i = from; i <= high && c.compare(data[i], key) == 0; i++)
            if (key.equals(data[i]))
                return i;
        return -(from + 1);
    }
}
