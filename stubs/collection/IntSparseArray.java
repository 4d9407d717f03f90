// Stand-in for AndroidX's SparseArrayCompat: int keys to values, in parallel arrays.
package collection;

public final class IntSparseArray {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
