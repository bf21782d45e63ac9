/*
 * Runs ConstraintTrackingRunnable against a ConstraintTrackingWorker built on the Robolectric
 * application and checks what the worker's mFuture resolves to. JUnit makes a new test instance
 * for each method, so each test gets its own worker and inner future.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackingRunnableTest {

    private final ConstraintTrackingWorker worker = new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(),
            new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null));
    private final SettableFuture<ListenableWorker.Result> inner = SettableFuture.create();

    @Test
    public void retriesWhenConstraintsAreUnmet() throws Exception {
        // With constraints unmet, the run resolves mFuture to retry even though inner is never
        // completed.
        worker.mAreConstraintsUnmet = true;
        new ConstraintTrackingRunnable(worker, inner).run();
        assertEquals(ListenableWorker.Result.retry(), worker.mFuture.get());
    }

    @Test
    public void handsTheInnerFutureOnWhenConstraintsAreMet() throws Exception {
        new ConstraintTrackingRunnable(worker, inner).run();
        // inner is completed only after run returns, so mFuture must follow inner's later result
        // rather than copy its state at run time.
        inner.set(ListenableWorker.Result.success());
        assertEquals(ListenableWorker.Result.success(), worker.mFuture.get());
    }
}
