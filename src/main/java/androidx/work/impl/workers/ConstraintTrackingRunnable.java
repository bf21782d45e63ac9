/*
 * Under the worker's lock, marks the worker for retry if its constraints are unmet; otherwise it
 * hands the completer to the worker's own future, so the inner result becomes the worker's result.
 */
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;

  public final ListenableFuture<ListenableWorker.Result> completer;

  public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public void run() {
    synchronized (worker.mLock) {
      if (worker.mAreConstraintsUnmet) {
        worker.setFutureRetry();
      } else {
        worker.mFuture.setFuture(completer);
      }
    }
  }
}
