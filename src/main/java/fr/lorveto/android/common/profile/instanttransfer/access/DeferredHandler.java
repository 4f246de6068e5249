/*
 * Stands in for an AccessView that may not exist yet. Each call is posted to the executor, and the
 * current delegate is checked and called only when the posted task runs. Because the check happens
 * at run time, a view that is set or cleared between the call and the task decides whether the
 * call is delivered.
 */
package fr.lorveto.android.common.profile.instanttransfer.access;

import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

public final class DeferredHandler implements AccessView, com.elnovex.executordecorator.ValueHolder<AccessView> {

    public final Executor executor;

    /**
     * Read when each posted task runs, not when the call is made.
     */
    public AccessView delegate;

    public DeferredHandler(Executor executor) {

        this.executor = executor;
    }

    // Sets the view the calls are forwarded to; calls are dropped while it is null.
    @Override
    public void setValue(AccessView delegate) {

        this.delegate = delegate;
    }

    // Returns this decorator in place of the decorated view.
    @Override
    public AccessView getDecorated() {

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
    public void onAccessGranted() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.onAccessGranted();
                }
            }
        });
    }
}
