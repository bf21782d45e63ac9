// Stand-in for the unserved ads SDK: native ad loader and its builder; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.os.RemoteException;

import d.c.b.a.a.c_2;
import d.c.b.a.a.u.k;

public class bl2 {

    private final String adUnit;
    private i5 nativeListener;
    private jj2 adListener;

    public bl2(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Keeps the native-ad listener. */
    public void O5(i5 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** Keeps the ad listener. */
    public void h5(jj2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader: this object. */
    public bl2 Y5() throws RemoteException {
        return this;
    }

    /**
     * Loads an ad. Only requests naming a test device are filled, with a placeholder test ad;
     * any other request fails with "no fill" (3).
     */
    public void M5(vm2 request) throws RemoteException {
        if (request != null && !request.d.isEmpty()) {
            final k.a_2 listener = nativeListener == null ? null : nativeListener.a;
            if (listener == null) {
                return;
            }
            final a5 ad = new a5(new x4() {
                @Override
                public String a() {
                    return "Test ad";
                }
            }, "This is a test ad.", "Open", null);
            bk.b.post(new Runnable() {
                @Override
                public void run() {
                    listener.m(ad);
                }
            });
        } else {
            final c_2 listener = adListener == null ? null : adListener.a;
            if (listener == null) {
                return;
            }
            bk.b.post(new Runnable() {
                @Override
                public void run() {
                    listener.s(3);
                }
            });
        }
    }
}
