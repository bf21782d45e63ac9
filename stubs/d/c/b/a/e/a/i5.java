// Stand-in for the unserved ads SDK: native-ad listener wrapper; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import d.c.b.a.a.u.k;

public class i5 {

    public final k.a_2 a;

    public i5(k.a_2 a) {
        this.a = a;
    }
}
