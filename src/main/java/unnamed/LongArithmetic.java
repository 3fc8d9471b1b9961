/*
 * Contract for long arithmetic: add, subtract, multiply, divide, remainder, square and negate,
 * plus a zero value, an isEmpty query and conversion to Duration.
 */
package unnamed;

import java.time.Duration;

public interface LongArithmetic {
    long divide(long paramLong1, long paramLong2);

    long square(long paramLong);

    boolean isEmpty();

    Duration toDuration(long paramLong);

    long subtract(long paramLong1, long paramLong2);

    long getZero();

    long negate(long paramLong);

    long remainder(long paramLong1, long paramLong2);

    long add(long paramLong1, long paramLong2);

    long multiply(long paramLong1, long paramLong2);
}
