// Stand-in for the unserved ads SDK: ad request; the ad service itself is not rebuilt.
package d.c.b.a.a;

public class e_2 {

    public e_2(e_2.a_2 builder) {
    }

    /** Builder for an ad request. */
    public static class a_2 {

        public a_2() {
        }
    }
}
