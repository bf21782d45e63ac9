// Stand-in for the unserved ads SDK: ad request builder; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class ym2 {

    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
