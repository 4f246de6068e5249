/*
 * Buffers calls to an InstantTransferSettingsView behind an executor. Each of showError,
 * showUpdateSuccess and showInstantTransferStatus posts a task, and the task forwards to the
 * delegate only if one is set when it runs. The object is also its own ValueHolder, so the same
 * instance is both the view that callers use and the slot where the real view is plugged in.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings;

import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

public final class DeferredSettings
        implements InstantTransferSettingsView, com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView> {

    public final Executor executor;

    /**
     * Checked in each task, so a call made before setValue is lost unless the view is set before
     * the executor runs that task.
     */
    public InstantTransferSettingsView delegate;

    public DeferredSettings(Executor executor) {

        this.executor = executor;
    }

    // Sets the view the calls are forwarded to; calls are dropped while it is null.
    @Override
    public void setValue(InstantTransferSettingsView delegate) {

        this.delegate = delegate;
    }

    // Returns this decorator in place of the decorated view.
    @Override
    public InstantTransferSettingsView getDecorated() {

        return this;
    }

    @Override
    public void showError(final ErrorDisplayModel error) {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showError(error);
                }
            }
        });
    }

    @Override
    public void showUpdateSuccess() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showUpdateSuccess();
                }
            }
        });
    }

    @Override
    public void showInstantTransferStatus(final boolean isActive) {

        // isActive is captured at call time and is not read again when the task runs.
        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showInstantTransferStatus(isActive);
                }
            }
        });
    }
}
