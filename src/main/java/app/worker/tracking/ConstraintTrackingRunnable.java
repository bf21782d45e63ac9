package app.worker.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import d.c.c.a.a.a_2;

/**
 * Runs one step for the given worker, choosing between two actions under the worker's lock.
 */
public class ConstraintTrackingRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;

  public final a_2 completer;

  public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, a_2 completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public void run() {
    // The flag check and the chosen call both happen under this lock.
    synchronized (worker.g) {
      if (worker.h_2) {
        worker.b();
      } else {
        worker.i_2.l(completer);
      }
    }
  }
}
