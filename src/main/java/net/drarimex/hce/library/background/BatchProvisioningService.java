/*
 * Runs a daily background job through GcmNetworkManager that synchronizes and then provisions
 * pending cards. schedule registers a persisted periodic task that needs a connected network, and
 * cancel removes every task of this service; onInitializeTasks picks one from the environment's
 * batch provisioning setting. onCreate takes the shared Hce environment and lets it inject into
 * this instance before tasks run. onRunTask checks that provisioning is allowed, runs the sync,
 * provisions pending cards, and reports failure if either step threw HceException.
 */
package net.drarimex.hce.library.background;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import hce.sdk.core.runtime.Hce;
import hce.sdk.core.runtime.tasks.HceTask;

import java.util.List;

import net.drarimex.hce.library.api.exception.HceException;
import net.drarimex.hce.library.obfuscated.Card;
import net.drarimex.hce.library.obfuscated.CardRepository;
import net.drarimex.hce.library.obfuscated.HceChecks;
import net.drarimex.hce.library.obfuscated.HceEnvironment;
import net.drarimex.hce.library.obfuscated.ProvisioningHandler;
import net.drarimex.hce.library.obfuscated.SyncTask;
import net.drarimex.hce.library.obfuscated.TaskRegistry;

/**
 * Batch provisioning service.
 */
public class BatchProvisioningService extends GcmTaskService {

    /**
     * The task registry.
     */
    public TaskRegistry registry;

    /**
     * The provisioning handler.
     */
    public ProvisioningHandler provisioningHandler;

    /**
     * The card repository.
     */
    public CardRepository cardRepository;

    /**
     * The synchronization task.
     */
    public SyncTask syncTask;

    /**
     * The hce-library environment.
     */
    public HceEnvironment environment;

    @Override
    public void onCreate() {
        super.onCreate();
        // When the shared environment is null, inject is skipped and the other fields stay unset
        // by this class.
        this.environment = Hce.environment;
        if (this.environment != null) {
            this.environment.inject(this);
        }
    }

    /**
     * Schedules the execution of the batch provisioning service every 24h.
     *
     * @param context the android application context
     */
    public static void schedule(final Context context) {
        final GoogleApiAvailability availabilityApi = GoogleApiAvailability.getInstance();
        if (availabilityApi.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // The period is given in seconds, so 24 * 60 * 60 = 86400 means one run per day.
            final long oneDay = 86400L;
            // Because setUpdateCurrent is true, calling schedule again replaces the task with the
            // same tag instead of adding another.
            final PeriodicTask task = new PeriodicTask.Builder()
                    .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                    .setRequiresCharging(false)
                    .setPersisted(true)
                    .setService(BatchProvisioningService.class)
                    .setPeriod(oneDay)
                    .setTag(HceTask.getChars("", 42))
                    .setUpdateCurrent(true)
                    .build();

            final GcmNetworkManager manager = GcmNetworkManager.getInstance(context);
            manager.schedule(task);
        }
    }

    /**
     * Cancels the scheduled execution of the batch provisioning service.
     *
     * @param context the current application context
     */
    public static void cancel(final Context context) {
        GcmNetworkManager.getInstance(context).cancelAllTasks(BatchProvisioningService.class);
    }

    @Override
    public void onInitializeTasks() {
        // A null environment counts as disabled, so the task is cancelled.
        if (this.environment != null && this.environment.getSettings().isBatchProvisioningEnabled()) {
            schedule(getApplicationContext());
        } else {
            cancel(getApplicationContext());
        }
    }

    @Override
    public int onRunTask(final TaskParams taskParams) {
        // Returning success after cancelling keeps a disallowed run from being retried.
        if (!HceChecks.isProvisioningAllowed(environment)) {
            cancel(this);
            return GcmNetworkManager.RESULT_SUCCESS;
        }

        // A sync failure is only recorded, so pending cards are still provisioned in the same run.
        boolean syncFailed = false;
        try {
            this.syncTask.run();
        } catch (HceException hceEx) {
            syncFailed = true;
        }

        // With an empty list provisioning is skipped and the result depends only on the sync.
        final List<Card> cards = this.cardRepository.getPendingCards();
        if (!cards.isEmpty()) {
            try {
                this.provisioningHandler.provision(cards);
            } catch (HceException hceEx) {
                // A provisioning failure returns at once, whatever the sync outcome.
                return GcmNetworkManager.RESULT_FAILURE;
            }
        }

        // For example, if the sync threw but provisioning succeeded, the run still reports
        // failure.
        if (syncFailed) {
            return GcmNetworkManager.RESULT_FAILURE;
        }

        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
