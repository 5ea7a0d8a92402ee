/*
 * Stand-in for the game SDK's logger: writes to android.util.Log.
 */
package cn.evtelix.gamesdk.base.utils;

import android.util.Log;

public class Logger {

    static final String TAG = "EvtelixSdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
