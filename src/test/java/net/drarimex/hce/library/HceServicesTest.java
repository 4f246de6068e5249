/*
 * Runs BatchProvisioningService and HceTaskService under Robolectric with an HceEnvironment built
 * from lambdas. The environment has a provisioner that records each card list and can throw, a
 * source that returns one pending card, and a sync step that can throw. batchService sets the
 * static Hce.environment before creating the service, and tearDown clears it after every test. The
 * task service gets its environment assigned and injected by hand. The shared TaskQueue lets the
 * test check what is left after a run.
 */
package net.drarimex.hce.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import hce.sdk.core.runtime.Hce;
import hce.sdk.core.runtime.tasks.HceTask;
import hce.sdk.core.runtime.tasks.TaskQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.drarimex.hce.library.api.exception.HceException;
import net.drarimex.hce.library.background.BatchProvisioningService;
import net.drarimex.hce.library.background.HceTaskService;
import net.drarimex.hce.library.obfuscated.Card;
import net.drarimex.hce.library.obfuscated.HceEnvironment;
import net.drarimex.hce.library.obfuscated.TaskRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card emulation library's two services: batch provisioning and the task queue. */
@RunWith(RobolectricTestRunner.class)
public class HceServicesTest {

    /**
     * Every card list handed to the provisioner, in call order, so its size counts provisioning
     * calls.
     */
    private final List<List<Card>> provisioned = new ArrayList<>();
    /**
     * The same queue goes into the environment and the assertions, so the test sees the queue the
     * service works on.
     */
    private final TaskQueue queue = new TaskQueue();

    @After
    public void tearDown() {
        // Hce.environment is static, so leaving it set would carry one test's environment into the
        // next.
        Hce.environment = null;
    }

    /**
     * batchEnabled goes into the Settings, while syncFails and provisioningFails make the sync
     * step or the provisioner throw an HceException. The provisioner records the cards before it
     * throws, so a refused provisioning still counts.
     */
    private HceEnvironment environment(boolean batchEnabled, boolean syncFails, boolean provisioningFails) {
        return new HceEnvironment(new HceEnvironment.Settings(batchEnabled), queue, new TaskRegistry(),
                cards -> {
                    provisioned.add(cards);
                    if (provisioningFails) {
                        throw new HceException("provisioning refused");
                    }
                },
                () -> Collections.singletonList(new Card()),
                () -> {
                    if (syncFails) {
                        throw new HceException("sync failed");
                    }
                });
    }

    private BatchProvisioningService batchService(HceEnvironment environment) {
        Hce.environment = environment;
        // create() runs onCreate only after Hce.environment has been set just above.
        return Robolectric.buildService(BatchProvisioningService.class).create().get();
    }

    @Test
    public void batchRunProvisionsThePendingCards() {
        BatchProvisioningService service = batchService(environment(true, false, false));
        // One run provisions once, with the single pending card from the source.
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams("batch")));
        assertEquals(1, provisioned.size());
        assertEquals(1, provisioned.get(0).size());
    }

    @Test
    public void batchRunFailsWhenSyncOrProvisioningFails() {
        BatchProvisioningService syncFailing = batchService(environment(true, true, false));
        assertEquals(GcmNetworkManager.RESULT_FAILURE, syncFailing.onRunTask(new TaskParams("batch")));
        // A failed sync still lets the pending cards be provisioned.
        assertEquals(1, provisioned.size());

        BatchProvisioningService provisioningFailing = batchService(environment(true, false, true));
        assertEquals(GcmNetworkManager.RESULT_FAILURE, provisioningFailing.onRunTask(new TaskParams("batch")));
    }

    @Test
    public void batchRunWithoutProvisioningAllowedDoesNothing() {
        BatchProvisioningService service = batchService(environment(false, false, false));
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams("batch")));
        assertTrue(provisioned.isEmpty());
        // With batchEnabled false the run reports success, yet it provisions nothing and leaves no
        // task scheduled with GcmNetworkManager.
        assertTrue(GcmNetworkManager.getInstance(service).getScheduledTasks().isEmpty());
    }

    /** A task that records its runs and ends as told. */
    static class RecordingTask extends HceTask {
        /**
         * Static, so runs are counted across every instance, including those rebuilt from an
         * intent; the test resets it before use.
         */
        static int runs;

        RecordingTask() {
            super(3, 1000L);
        }

        @Override
        public void execute(Listener listener) {
            runs++;
            // Completion is reported through the listener right after the run is counted.
            listener.onTaskCompleted();
        }
    }

    @Test
    public void taskTravelsInAnIntentAndRunsFromTheQueue() {
        RecordingTask task = new RecordingTask();
        // One attempt is recorded before attaching, so the restored task must show 1, which proves
        // the count travels in the intent.
        task.incrementAttempts();
        HceTask restored = HceTaskService.extract(HceTaskService.attach(new Intent(), task));
        assertNotNull(restored);
        assertEquals(1, restored.getAttempts());
        // An intent with nothing attached gives null.
        assertNull(HceTaskService.extract(new Intent()));

        // onCreate cannot run here: the power service's name is hidden and is not decoded, so the
        // service is set up as its environment would set it.
        HceTaskService service = Robolectric.buildService(HceTaskService.class).get();
        service.environment = environment(true, false, false);
        service.environment.inject(service);
        RecordingTask.runs = 0;
        // A start carrying a task does not run it at once: runs stays 0.
        service.onStartCommand(HceTaskService.attach(new Intent(), new RecordingTask()), 0, 1);
        assertEquals(0, RecordingTask.runs);
        // A start with a null intent brings runs to 1, leaves the queue empty and stops the
        // service by itself.
        service.onStartCommand(null, 0, 2);
        assertEquals(1, RecordingTask.runs);
        assertNull(queue.peek());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
