// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import hce.sdk.core.runtime.tasks.TaskQueue;

import net.drarimex.hce.library.background.BatchProvisioningService;
import net.drarimex.hce.library.background.HceTaskService;

/**
 * What the library is set up with; it hands its parts to the library's services.
 */
public final class HceEnvironment {

    private final Settings settings;
    private final TaskQueue taskQueue;
    private final TaskRegistry registry;
    private final ProvisioningHandler provisioningHandler;
    private final CardRepository cardRepository;
    private final SyncTask syncTask;

    public HceEnvironment(final Settings settings, final TaskQueue taskQueue, final TaskRegistry registry,
            final ProvisioningHandler provisioningHandler, final CardRepository cardRepository,
            final SyncTask syncTask) {
        this.settings = settings;
        this.taskQueue = taskQueue;
        this.registry = registry;
        this.provisioningHandler = provisioningHandler;
        this.cardRepository = cardRepository;
        this.syncTask = syncTask;
    }

    public Settings getSettings() {
        return settings;
    }

    public void inject(final HceTaskService service) {
        service.taskQueue = taskQueue;
    }

    public void inject(final BatchProvisioningService service) {
        service.registry = registry;
        service.provisioningHandler = provisioningHandler;
        service.cardRepository = cardRepository;
        service.syncTask = syncTask;
    }

    /**
     * The library's settings.
     */
    public static final class Settings {

        private final boolean batchProvisioningEnabled;

        public Settings(final boolean batchProvisioningEnabled) {
            this.batchProvisioningEnabled = batchProvisioningEnabled;
        }

        public boolean isBatchProvisioningEnabled() {
            return batchProvisioningEnabled;
        }
    }
}
