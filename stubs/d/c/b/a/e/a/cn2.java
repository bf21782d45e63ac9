// Stand-in for the unserved ads SDK: ads settings manager; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import d.c.b.a.a.x.b_2;
import d.c.b.a.a.x.c_2;

public class cn2 {

    private static cn2 instance;

    /** Listeners waiting for start-up to complete. */
    public final List<c_2> a = new ArrayList<>();

    /** Lock guarding start-up. */
    public final Object b = new Object();

    /** The service. */
    public ul2 c;

    /** True while start-up is running. */
    public boolean d_4;

    /** True once start-up has completed. */
    public boolean e;

    /** The status handed to listeners. */
    public b_2 h;

    public static synchronized cn2 e() {
        if (instance == null) {
            instance = new cn2();
        }
        return instance;
    }

    /** Returns the start-up status. */
    public b_2 a() {
        return new dn2(this);
    }

    /** Gives the manager its service. */
    public void d(Context context) {
        if (c == null) {
            c = new ul2(this);
        }
    }

    /** Returns the version string. */
    public String b() {
        return "stand-in-1";
    }

    /** Start-up listener handed to the service. */
    public class a_2 {

        public a_2(Object unused) {
        }
    }
}
