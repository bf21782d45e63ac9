// Stand-in for the unserved ads SDK: native ad headline source; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.os.RemoteException;

public interface x4 {
    String a() throws RemoteException;
}
