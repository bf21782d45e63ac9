// Stand-in for the unserved ads SDK: object wrapper; the ad service itself is not rebuilt.
package d.c.b.a.c;

public class b_2<T> {

    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
