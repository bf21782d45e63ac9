// Stand-in for the unserved ads SDK: flags; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.content.Context;

public class d0 {

    public static final s<Boolean> M2 = new s<>(true);

    public static void a(Context context) {
    }

    /** Reads a flag: always its default. */
    public <T> T a(s<T> flag) {
        return flag.a;
    }
}
