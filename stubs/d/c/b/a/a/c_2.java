// Stand-in for the unserved ads SDK: ad listener; the ad service itself is not rebuilt.
package d.c.b.a.a;

public abstract class c_2 {

    /** Called when a shown ad is closed. */
    public void n() {
    }

    /** Called when an ad fails to load. */
    public void s(int errorCode) {
    }
}
