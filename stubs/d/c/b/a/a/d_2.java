// Stand-in for the unserved ads SDK: ad loader; the ad service itself is not rebuilt.
package d.c.b.a.a;

import android.content.Context;

import d.c.b.a.e.a.bl2;

public class d_2 {

    public final Context a;
    public final bl2 b;

    public d_2(Context context, bl2 loader) {
        this.a = context;
        this.b = loader;
    }
}
