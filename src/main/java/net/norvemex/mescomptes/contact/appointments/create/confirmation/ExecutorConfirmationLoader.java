package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import java.util.concurrent.Executor;

/**
 * A {@link ConfirmationLoader} which execute all of its method on a specify {@link Executor}.
 */
public final class ExecutorConfirmationLoader implements ConfirmationLoader {

    /**
     * Every load() call is queued on this executor; the caller returns without waiting.
     */
    public final Executor executor;
    public final ConfirmationLoader delegate;

    public ExecutorConfirmationLoader(Executor executor, ConfirmationLoader delegate) {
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
}
