// Stand-in for the unserved ads SDK: ads service; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import d.c.b.a.a.x.c_2;

public class ul2 {

    private final cn2 manager;

    public ul2(cn2 manager) {
        this.manager = manager;
    }

    public void n1(cn2.a_2 listener) throws RemoteException {
    }

    public void w3(ta adapterCreator) throws RemoteException {
    }

    public void B6(String unused, d.c.b.a.c.b_2<?> task) throws RemoteException {
    }

    /** Completes start-up and tells each waiting listener once. */
    public void t0() throws RemoteException {
        List<c_2> waiting;
        synchronized (manager.b) {
            manager.e = true;
            manager.d_4 = false;
            waiting = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (c_2 listener : waiting) {
            listener.a(manager.a());
        }
    }
}
