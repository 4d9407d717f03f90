/*
 * View model holding an IntSparseArray whose override b empties it.
 */
package app.viewmodel;

import androidx.lifecycle.N_2;

import collection.IntSparseArray;

import factories.ModelFactory;

public class SparseArrayViewModel extends N_2 {
    public static final ModelFactory FACTORY = new ModelFactory(12);

    public final IntSparseArray entries = new IntSparseArray();

    @Override // androidx.lifecycle.N_2
    public final void b() {
        IntSparseArray sparseArray = this.entries;
        int size = sparseArray.size;
        // With size zero the loop below runs no times and only size is reset; any stored entry
        // leads to the ClassCastException before anything is cleared.
        if (size > 0) {
            // A stored entry never has the expected type
            Object obj = sparseArray.values[0];
            obj.getClass();
            throw new ClassCastException();
        }
        Object[] values = sparseArray.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        sparseArray.size = 0;
    }
}
