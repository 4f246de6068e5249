/*
 * Wraps a CheckScanPhotoSummaryView so that every view call is posted as a task to the given
 * Executor instead of running on the caller's thread. Each method captures its arguments in an
 * anonymous Runnable. When that task runs, it forwards them to the delegate set through setValue,
 * or skips the call if no delegate is set at that moment. getDecorated hands out this wrapper
 * itself, so code that uses the returned view goes through the executor. The delegate starts as
 * null, so setValue must happen before the tasks run for them to reach anything.
 */
package fr.lorveto.android.common.checkscan.scan.summary;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutingSummaryView implements CheckScanPhotoSummaryView, ValueHolder<CheckScanPhotoSummaryView> {
    /**
     * Runs every forwarded call; the class never checks the current thread, so the thread the
     * delegate sees depends wholly on this executor.
     */
    public final Executor executor;

    /**
     * Set through setValue and read inside posted tasks; not volatile, so the executor thread is expected
     * to be the one that also sets it.
     */
    public CheckScanPhotoSummaryView delegate;

    public ExecutingSummaryView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void navigateTo(final String destination) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                // The check runs at execution time, not at posting time, so a call posted before
                // setValue(null) is silently discarded.
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.navigateTo(destination);
                }
            }
        });
    }

    /**
     * The long is passed on unchanged; no formatting or range check happens here.
     */
    @Override
    public void showAmount(final long short_amount_int_part) {
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.showAmount(short_amount_int_part);
                }
            }
        });
    }

    @Override
    public void showAmountText(final String text) {
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.showAmountText(text);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorMessage) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.showError(errorMessage);
                }
            }
        });
    }

    /**
     * Swapping or clearing the delegate affects only tasks that have not yet run; calls dropped
     * while the field was null are lost, not queued for the next delegate.
     */
    @Override
    public void setValue(CheckScanPhotoSummaryView value) {
        this.delegate = value;
    }

    /**
     * Returns the wrapper rather than the delegate, so callers that unwrap the holder stay behind
     * the executor; returning delegate would bypass it and could give null before setValue.
     */
    @Override
    public CheckScanPhotoSummaryView getDecorated() {
        return this;
    }

    /**
     * The list is captured by reference, not copied, so anything the caller adds or removes after
     * this call and before the task runs is what the delegate receives.
     */
    @Override
    public void showDeposits(final List<DepositCapturedViewModel> deposits) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.showDeposits(deposits);
                }
            }
        });
    }

    @Override
    public void showMessage(final int titleId, final int messageId) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.showMessage(titleId, messageId);
                }
            }
        });
    }

    @Override
    public void showAddress(final String address) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.showAddress(address);
                }
            }
        });
    }

    @Override
    public void setConfirmEnabled(final boolean enabled) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingSummaryView.this.delegate != null) {
                    ExecutingSummaryView.this.delegate.setConfirmEnabled(enabled);
                }
            }
        });
    }
}
