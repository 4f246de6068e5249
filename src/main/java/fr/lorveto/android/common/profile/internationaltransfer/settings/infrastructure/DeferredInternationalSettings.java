/*
 * Lets an ActivationView be called before it exists or after it goes away. Each of the nine view
 * methods posts a task to the executor, and the task forwards the call to delegate only if one is
 * set when it runs. Because the class is also the ValueHolder, one instance serves both as the
 * view handed to callers and as the slot that setValue fills. Calls keep their order only as far
 * as the executor keeps the order of its tasks.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure;

import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

public final class DeferredInternationalSettings
        implements ActivationView, com.elnovex.executordecorator.ValueHolder<ActivationView> {

    /**
     * Runs every forwarded call, so the view is touched on whatever thread this executor uses.
     */
    public final Executor executor;

    /**
     * Read when the task runs, not at call time. A call posted while a view is set is dropped if
     * setValue(null) runs first. A call posted before any view is set still reaches a view that is
     * set before the task runs.
     */
    public ActivationView delegate;

    public DeferredInternationalSettings(Executor executor) {

        this.executor = executor;
    }

    // Sets the view the calls are forwarded to; calls are dropped while it is null.
    @Override
    public void setValue(ActivationView delegate) {

        this.delegate = delegate;
    }

    // Returns this decorator in place of the decorated view.
    @Override
    public ActivationView getDecorated() {

        return this;
    }

    @Override
    public void setButtonsEnabled(final boolean enabled) {

        // enabled is captured at call time, so each call forwards its own value even when several
        // are queued.
        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.setButtonsEnabled(enabled);
                }
            }
        });
    }

    @Override
    public void showOldNotActivated() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showOldNotActivated();
                }
            }
        });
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
    public void resetView() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.resetView();
                }
            }
        });
    }

    @Override
    public void showActivated(final String keyDate) {

        // keyDate is passed through as given, null included, with no formatting or check here.
        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showActivated(keyDate);
                }
            }
        });
    }

    @Override
    public void showActivatedOnOtherDevice(final String date) {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showActivatedOnOtherDevice(date);
                }
            }
        });
    }

    @Override
    public void showNotActivated() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showNotActivated();
                }
            }
        });
    }

    @Override
    public void showPollTimeout() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.showPollTimeout();
                }
            }
        });
    }

    @Override
    public void hideLoader() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                if (delegate != null) {

                    delegate.hideLoader();
                }
            }
        });
    }

}
