/*
 * Stands in for the real deposit detail view: every view method posts a Runnable to the executor,
 * and that Runnable forwards the captured arguments to whatever delegate is set when it runs. On
 * the ValueHolder side, getDecorated hands out this wrapper itself and setValue attaches or
 * detaches the real view, so presenter code can call the view at any time and from any thread.
 * Calls made while no delegate is attached, or detached before their task runs, are dropped, not
 * queued.
 */
package fr.lorveto.android.common.checkscan.deposit.detail;

import fr.lorveto.android.common.checkscan.deposit.CheckDepositDetailViewModel;
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositCancellationViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorDetailView implements DepositDetailView, com.elnovex.executordecorator.ValueHolder<DepositDetailView> {

    /**
     * Every view call is forwarded through this executor; calls reach the view in order only as
     * far as the executor runs tasks in submission order.
     */
    public final Executor executor;

    /**
     * Mutable and unsynchronised. It is written by setValue() and read inside the posted Runnables, so it
     * should be set and cleared on the executor's thread.
     */
    public DepositDetailView delegate;

    public ExecutorDetailView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showDepositDetail(final CheckDepositDetailViewModel depositDetailViewModel) {
        // The delegate is read inside run, not here, so the target is the view attached when the
        // task executes. For example, a call posted before setValue(view) still reaches that view
        // if setValue takes effect before the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null delegate means no view is attached, so the call is skipped silently; each
                // method below repeats this check.
                if (delegate != null) {
                    delegate.showDepositDetail(depositDetailViewModel);
                }
            }
        });

    }

    @Override
    public void showNotReceivedReason(final String notReceivedReason) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showNotReceivedReason(notReceivedReason);
                }
            }
        });
    }

    @Override
    public void showReceived() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showReceived();
                }
            }
        });
    }

    @Override
    public void setDepositCountVisibility(final int remainingDays) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.setDepositCountVisibility(remainingDays);
                }
            }
        });
    }

    @Override
    public void showAgencyDeposit() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAgencyDeposit();
                }
            }
        });
    }

    @Override
    public void showNotReceived() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showNotReceived();
                }
            }
        });
    }

    @Override
    public void showCancellationInfo(final CheckScanDepositCancellationViewModel cancellationViewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCancellationInfo(cancellationViewModel);
                }
            }
        });
    }

    @Override
    public void showPartiallyReceived() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showPartiallyReceived();
                }
            }
        });
    }

    @Override
    public void resetStatusInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.resetStatusInfo();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLoading();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public DepositDetailView getDecorated() {
        // Returns the wrapper rather than the delegate, so whoever receives the decorated view
        // keeps both the thread hop and the null check.
        return this;
    }

    @Override
    public void setValue(DepositDetailView view) {
        // Passing null detaches the view, and tasks already posted but not yet run then do
        // nothing. For example, if setValue(null) runs on the executor thread after showLoading is
        // posted but before its task runs, the loading state never appears.
        delegate = view;
    }
}
