// Stand-in for the unserved ads SDK: start-up task; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.content.Context;

public class bn2 implements Runnable {

    public bn2(cn2 manager, Context context) {
    }

    @Override
    public void run() {
    }
}
