// Stand-in for the unserved ads SDK: interstitial ad; the ad service itself is not rebuilt.
package d.c.b.a.a;

import android.content.Context;

import d.c.b.a.e.a.bk;
import d.c.b.a.e.a.el2;
import d.c.b.a.e.a.zm2;

public class l {

    public zm2 a;

    private String adUnitId;
    private c_2 listener;

    public l(Context context) {
        this.a = new zm2();
    }

    /** Keeps the ad unit id. */
    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Keeps the ad listener. */
    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad; the stand-in fills every request at once. */
    public void a(e_2 request) {
        a.e = new el2(true);
    }

    /** Shows the loaded ad, if any, using it up; the listener is told it closed. */
    public void e() {
        el2 loaded = a.e;
        if (loaded == null || !loaded.available) {
            return;
        }
        loaded.available = false;
        bk.b.post(new Runnable() {
            @Override
            public void run() {
                // Read at run time: callers set the listener just after calling e().
                c_2 current = listener;
                if (current != null) {
                    current.n();
                }
            }
        });
    }
}
