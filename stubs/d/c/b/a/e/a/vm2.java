// Stand-in for the unserved ads SDK: ad request; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class vm2 {

    /** Test device ids, copied from the builder. */
    public final Set<String> d;

    public vm2(ym2 builder) {
        this.d = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
