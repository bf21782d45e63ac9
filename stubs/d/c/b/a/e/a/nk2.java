// Stand-in for the unserved ads SDK: shared ads objects; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

public class nk2 {

    public static final nk2 j = new nk2();

    public final ck2 b = new ck2();

    public final d0 f = new d0();
}
