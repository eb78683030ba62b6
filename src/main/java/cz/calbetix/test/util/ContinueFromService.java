/*
 * Remembers, per key, the question number to resume from in a private preferences file; a key
 * never set reads as 0, and writes are applied asynchronously.
 */
package cz.calbetix.test.util;

import android.content.Context;
import android.content.SharedPreferences;

import cz.calbetix.test.app.App;

public class ContinueFromService {

    private static final String CONTINUE_FROM_PREFERENCES = "CONTINUE_FROM_PREFERENCES";
    private static SharedPreferences getPrefs() {
        return App.getInstance().getSharedPreferences(CONTINUE_FROM_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getContinueFrom(String key){
        return getPrefs().getInt(key,0);
    }

    public static void setContinueFrom(String key, int questionNumber){
        getPrefs().edit().putInt(key,questionNumber).apply();
    }
}
