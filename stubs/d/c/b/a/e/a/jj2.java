// Stand-in for the unserved ads SDK: ad listener wrapper; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import d.c.b.a.a.c_2;

public class jj2 {

    public final c_2 a;

    public jj2(c_2 a) {
        this.a = a;
    }
}
