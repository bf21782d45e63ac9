// Stand-in for the unserved ads SDK: native ad icon image; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.graphics.drawable.Drawable;

public class o4 {

    public Drawable b;
}
