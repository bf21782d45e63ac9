// Stand-in for the unserved ads SDK: loaded interstitial handle; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.os.RemoteException;

public class el2 {

    /** True while the loaded ad has not been shown. */
    public boolean available;

    public el2(boolean available) {
        this.available = available;
    }

    /** Answers whether an unused loaded ad is there. */
    public boolean d0() throws RemoteException {
        return available;
    }
}
