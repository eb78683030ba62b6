/*
 * Coin values are fixed here: every getter returns 0, coinUsed and forceValue do nothing, and the
 * refresh interval constant is 0 minutes.
 */
package cz.calbetix.test.coin;

public class CoinService {
    public static final long DEFAULT_COIN_REFRESH_MINUTES = 0;

    public static void coinUsed() {  }

    public static int getCoinsRemaining() {
        return 0;
    }

    public static int getMaxCoinCount() {
        return 0;
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public static void forceValue(int coins) {  }
}
