// Stand-in for the unserved ads SDK: adapter creator; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

public class ta {
}
