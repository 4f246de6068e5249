package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener;

import java.util.concurrent.Executor;

/**
 * Forwards every listener call on the executor to the attached listener, if one is attached.
 */
public final class DeferredInitializationHandler implements KeypassInitializationListener, com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener> {
    /**
     * Listener calls are posted here; in this component it is the main thread executor.
     */
    public final Executor executor;
    /**
     * Not volatile; written by setValue() and read by posted tasks, so both should run on the executor
     * thread.
     */
    public KeypassInitializationListener delegate;

    public DeferredInitializationHandler(
            Executor executor) { this.executor = executor; }

    @Override
    public void onSuccess() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs: a result posted before a listener is attached is
                // dropped if none is attached by then.
                if (delegate != null) {delegate.onSuccess();}
            }
        });
    }

    @Override
    public void onError(final Throwable t) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onError(t);
                }
            }
        });
    }

    // Exposes this decorator as the decorated listener.
    @Override
    public KeypassInitializationListener getDecorated() {
        return this;
    }

    // Attaches the listener that receives the forwarded calls.
    @Override
    public void setValue(KeypassInitializationListener value) {
        this.delegate = value;
    }
}
