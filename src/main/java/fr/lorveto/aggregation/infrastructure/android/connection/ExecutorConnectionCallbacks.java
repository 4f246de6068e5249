/*
 * Decorates a ConnectionView so that each view call is queued on an executor and replayed there on
 * whichever view is set at that moment. Callers may invoke the ConnectionView methods from any
 * thread; each one captures its arguments in a Runnable and returns at once. The Runnable reads
 * the delegate field when it runs, not when it was queued. setValue swaps that delegate, and
 * getDecorated returns this wrapper itself, so the presenter side keeps talking to the wrapper
 * while views attach and detach behind it. Tasks that run while no view is set are dropped, not
 * buffered.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.AggregationAddBnpGroupBankDisplayModel;
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.AggregationBankCredentialsDisplayModel;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

// Forwards every view call on the given executor to the current delegate, if one is set.
public final class ExecutorConnectionCallbacks implements ConnectionView, com.elnovex.executordecorator.ValueHolder<ConnectionView> {
    /**
     * Every forwarded call runs here, so view calls reach the delegate in the order this executor
     * runs the tasks; a single-threaded executor keeps them in call order.
     */
    public final Executor executor;
    /**
     * Not final and not volatile. It is set through setValue and read inside the tasks, so it should be
     * set on the executor's thread, or a task may see a stale value.
     */
    public ConnectionView delegate;

    /**
     * The delegate starts as null, so any task that runs before the first setValue does nothing.
     */
    public ExecutorConnectionCallbacks(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setLoading(final boolean loading) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check sits inside the task, so a view detached between queueing and
                // running simply misses the call. The loading flag itself was fixed when
                // setLoading was called.
                if (null != delegate) {
                    delegate.setLoading(loading);
                }
            }
        });
    }

    @Override
    public void showBank(final AggregationAddBnpGroupBankDisplayModel bank) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // bank is captured by reference, so any change made to the display model after
                // this call but before the task runs is what the view sees.
                if (null != delegate) {
                    delegate.showBank(bank);
                }
            }
        });
    }

    @Override
    public void showConnectionForm(final AggregationBankCredentialsDisplayModel credentials) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != delegate) {
                    delegate.showConnectionForm(credentials);
                }
            }
        });
    }

    @Override
    public void setProgressVisible(final boolean showProgress) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // setProgressVisible, setLoading and hideLoader are forwarded as separate view
                // calls; this wrapper does not combine or reorder them.
                if (null != delegate) {
                    delegate.setProgressVisible(showProgress);
                }
            }
        });
    }

    @Override
    public void clearFields() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A clear request queued while no view is attached is lost; a view attached later
                // starts with whatever fields it already had.
                if (null != delegate) {
                    delegate.clearFields();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorMessage) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If no view is set when this task runs, the error is discarded and is not
                // replayed to a view attached later.
                if (null != delegate) {
                    delegate.showError(errorMessage);
                }
            }
        });
    }

    @Override
    public void onConnectionFinished() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A finish signal that runs while the view is detached is lost; nothing here
                // retries or stores it.
                if (null != delegate) {
                    delegate.onConnectionFinished();
                }
            }
        });
    }

    @Override
    public ConnectionView getDecorated() {
        // Returns the wrapper rather than the delegate, so whoever receives it still goes through
        // the executor and the null check.
        return this;
    }

    @Override
    public void setValue(final ConnectionView delegate) {
        // Passing null detaches the view, and tasks already queued then do nothing. Setting a
        // different view redirects tasks that are still pending to that new view.
        this.delegate = delegate;
    }

    @Override
    public void setSubmitEnabled(final boolean enabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != delegate) {
                    delegate.setSubmitEnabled(enabled);
                }
            }
        });
    }

    @Override
    public void showMessage(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The message string is forwarded as given, null included; the wrapper only checks
                // the delegate.
                if (null != delegate) {
                    delegate.showMessage(message);
                }
            }
        });
    }

    @Override
    public void setComplementaryVisible(final boolean visible) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != delegate) {
                    delegate.setComplementaryVisible(visible);
                }
            }
        });
    }

    @Override
    public void showComplementaryFields(final int complementaryType, final List<AggregationAdditionalParamDisplayModel> complementaryFields) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The list is handed over as is, not copied, so a change made to it before the
                // task runs is what the view receives.
                if (null != delegate) {
                    delegate.showComplementaryFields(complementaryType, complementaryFields);
                }
            }
        });
    }

    @Override
    public void setPasswordVisible(final boolean visible) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != delegate) {
                    delegate.setPasswordVisible(visible);
                }
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Same pattern as the other calls: queued at once and silently skipped if the
                // delegate is null when the task runs.
                if (null != delegate) {
                    delegate.hideLoader();
                }
            }
        });
    }
}
