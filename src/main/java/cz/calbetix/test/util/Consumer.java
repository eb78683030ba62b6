package cz.calbetix.test.util;

/**
 * Simple Consumer SAM type.
 *
 * @param <T> type of consumed object
 */
@FunctionalInterface
public interface Consumer<T> {
    /**
     * Receives one value and returns nothing.
     */
    void accept(T object);
}
