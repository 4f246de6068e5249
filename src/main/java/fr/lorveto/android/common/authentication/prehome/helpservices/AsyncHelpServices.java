/*
 * Queues each help-services command on the executor and runs it on the wrapped contract, so
 * callers return before the work starts. The order between calls follows the executor: a serial
 * executor keeps the call order, a pooled one may not. The delegate is fixed at construction and
 * used without a null check, so it must be non-null.
 */
package fr.lorveto.android.common.authentication.prehome.helpservices;

import java.util.concurrent.Executor;

public final class AsyncHelpServices implements HelpServicesContract {
    /**
     * Receives every forwarded call; it is final, so it cannot be swapped after construction.
     */
    public final HelpServicesContract delegate;
    public final Executor executor;

    public AsyncHelpServices(Executor executor, HelpServicesContract delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void displayMenuItems() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.displayMenuItems();
            }
        });
    }

    @Override
    public void updateAcceoItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.updateAcceoItem();
            }
        });
    }

    @Override
    public void updateDigitalAssistanceItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.updateDigitalAssistanceItem();
            }
        });
    }

    @Override
    public void updateAccessibilitySpaceItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.updateAccessibilitySpaceItem();
            }
        });
    }

    @Override
    public void updateResiliationItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.updateResiliationItem();
            }
        });
    }
}
