// Stand-in for Kotlin's Random.Default, drawing values that leave room for an offset of 65536.
package random;

import java.util.Random;

public final class RandomSource {
    public static final RandomSource defaultSource = new RandomSource();

    public final Random random = new Random();

    /** A value from 0 to Integer.MAX_VALUE - 65536, so adding 65536 cannot overflow. */
    public final int nextValue() {
        return random.nextInt(Integer.MAX_VALUE - 65536 + 1);
    }
}
