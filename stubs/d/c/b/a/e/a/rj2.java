// Stand-in for the unserved ads SDK: request preparation; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.content.Context;

public class rj2 {

    public static vm2 a(Context context, vm2 request) {
        return request;
    }
}
