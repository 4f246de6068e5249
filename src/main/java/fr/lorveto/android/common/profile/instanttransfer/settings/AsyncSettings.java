/*
 * Wraps an InstantTransferSettingsInput so that load and updateAdhesion run on the given executor
 * instead of the caller's thread. Both return at once, and the order in which they run follows the
 * executor's own ordering of tasks.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings;

import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInput;
import java.util.concurrent.Executor;

public final class AsyncSettings implements InstantTransferSettingsInput {

    public final Executor executor;

    public final InstantTransferSettingsInput delegate;

    public AsyncSettings(Executor executor, InstantTransferSettingsInput delegate) {

        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                delegate.load();
            }
        });
    }

    @Override
    public void updateAdhesion(final boolean adhesion) {

        // adhesion is final, so the task keeps the value that was passed at call time.
        executor.execute(new Runnable() {

            @Override
            public void run() {

                delegate.updateAdhesion(adhesion);
            }
        });
    }
}
