// Stand-in for the unserved ads SDK: client factory; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

public class ck2 {
}
