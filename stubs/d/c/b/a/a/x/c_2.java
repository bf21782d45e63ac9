// Stand-in for the unserved ads SDK: initialization-complete listener; the ad service itself is not rebuilt.
package d.c.b.a.a.x;

public interface c_2 {
    void a(b_2 status);
}
