// Stand-in for the unserved ads SDK: banner view; the ad service itself is not rebuilt.
package d.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {

    private String adUnitId;
    public f adSize;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner; nothing is shown, as there is no ad service. */
    public void a(e_2 request) {
    }
}
