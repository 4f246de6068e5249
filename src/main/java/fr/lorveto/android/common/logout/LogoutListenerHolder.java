/*
 * Sits between logout work and the listener. Calls are queued on the executor, and the listener
 * field, set through setValue, decides at run time who receives them.
 */
package fr.lorveto.android.common.logout;

import fr.lorveto.shared.error.ErrorDisplayModel;
import com.elnovex.executordecorator.ValueHolder;

import java.util.concurrent.Executor;

/**
 * Forwards callbacks on the executor to the current listener; callbacks are dropped while no listener is set.
 */
public final class LogoutListenerHolder implements LogoutCallback, ValueHolder<LogoutCallback> {

    public final Executor executor;

    /**
     * Read inside each queued Runnable, not when the Runnable is scheduled, so setting or clearing
     * it before the Runnable runs changes who gets the call.
     */
    public LogoutCallback listener;

    public LogoutListenerHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public LogoutCallback getDecorated() {
        // Returns this, so a caller asking for the decorated callback gets the executor-forwarding
        // wrapper, never the raw listener.
        return this;
    }

    @Override
    public void setValue(LogoutCallback value) {
        this.listener = value;
    }

    @Override
    public void onLogout() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLogout();
                }
            }
        });
    }

    @Override
    public void onError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
