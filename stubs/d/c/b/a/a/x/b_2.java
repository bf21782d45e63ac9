// Stand-in for the unserved ads SDK: initialization status; the ad service itself is not rebuilt.
package d.c.b.a.a.x;

public interface b_2 {
}
