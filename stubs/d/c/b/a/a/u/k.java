// Stand-in for the unserved ads SDK: unified native ad; the ad service itself is not rebuilt.
package d.c.b.a.a.u;

public abstract class k {

    /** The body text. */
    public abstract String a();

    /** The call-to-action text. */
    public abstract String b();

    /** Listener told when a native ad has loaded. */
    public interface a_2 {
        void m(k ad);
    }
}
