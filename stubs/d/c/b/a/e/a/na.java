// Stand-in for the unserved ads SDK: ads settings holder; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.content.Context;

public class na {

    public static na b;

    public void a(Context context, String unused) {
    }
}
