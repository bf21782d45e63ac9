// Stand-in for the unserved ads SDK: main-thread handler; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class bk {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
