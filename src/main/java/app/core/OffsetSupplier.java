/*
 * Returns a random int at or above 65536 each time it is invoked.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class OffsetSupplier extends Lambda implements Function0 {
    public static final OffsetSupplier DEFAULT = new OffsetSupplier(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // nextInt gives 0 up to the bound minus one; the bound is MAX_VALUE minus 65535, so adding
        // 65536 tops out exactly at Integer.MAX_VALUE with no overflow.
        return Random.Default.nextInt(Integer.MAX_VALUE - 65536 + 1) + 65536;
    }

    public OffsetSupplier(int arity) {
        super(arity);
    }
}
