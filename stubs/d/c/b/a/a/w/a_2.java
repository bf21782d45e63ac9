// Stand-in for the unserved ads SDK: logging and checking helpers; the ad service itself is not rebuilt.
package d.c.b.a.a.w;

import android.util.Log;

public class a_2 {

    private static final String TAG = "Ads";

    public static void y2(String message) {
        Log.w(TAG, message);
    }

    public static void m2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void s2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void h2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Returns the object, or throws a NullPointerException with the message if it is null. */
    public static <T> T j(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
