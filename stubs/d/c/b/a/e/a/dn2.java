// Stand-in for the unserved ads SDK: start-up status; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import d.c.b.a.a.x.b_2;

public class dn2 implements b_2 {

    public dn2(cn2 manager) {
    }
}
