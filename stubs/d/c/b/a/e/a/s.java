// Stand-in for the unserved ads SDK: flag with a default value; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

public class s<T> {

    public final T a;

    public s(T defaultValue) {
        this.a = defaultValue;
    }
}
