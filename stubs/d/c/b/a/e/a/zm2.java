// Stand-in for the unserved ads SDK: interstitial internals; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

public class zm2 {

    /** The loaded ad, or null before the first load. */
    public el2 e;
}
