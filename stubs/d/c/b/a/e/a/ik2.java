// Stand-in for the unserved ads SDK: ad loader builder task; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.content.Context;

public class ik2 {

    private final String adUnit;

    public ik2(ck2 clientFactory, Context context, String adUnit, ta adapterCreator) {
        this.adUnit = adUnit;
    }

    /** Returns a new loader builder (a bl2) for the ad unit. */
    public Object b(Context context, boolean unused) {
        return new bl2(adUnit);
    }
}
