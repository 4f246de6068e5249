/*
 * Posts each CheckScanPhotoVerificationView call to an Executor and, when the task runs, forwards
 * it to the delegate set through setValue, dropping it if that delegate is null at that moment.
 * getDecorated returns this wrapper, so whoever takes the view from the holder is routed through
 * the executor. The delegate can be replaced or cleared at any time, and only tasks that have not
 * yet run see the change.
 */
package fr.lorveto.android.common.checkscan.scan.verification;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Implements both the view interface and the holder, with the single delegate field linking the
 * two roles.
 */
public final class ExecutingVerificationView implements CheckScanPhotoVerificationView, ValueHolder<CheckScanPhotoVerificationView> {
    /**
     * Every forwarded call runs wherever this executor puts it; the class never checks the current
     * thread.
     */
    public final Executor executor;

    /**
     * Written by setValue and read by posted tasks; not volatile, so setting it from another thread may
     * not be seen at once.
     */
    public CheckScanPhotoVerificationView delegate;

    public ExecutingVerificationView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showSingleDepositPrompt() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showSingleDepositPrompt();
                }
            }
        });
    }

    @Override
    public void showMultipleDepositsPrompt() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showMultipleDepositsPrompt();
                }
            }
        });
    }

    /**
     * Forwards to showMaxDepositReached, which is separate from showMaxDepositsReached below; each
     * maps to its own delegate method, so swapping them changes which delegate method runs.
     */
    @Override
    public void showMaxDepositReached() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showMaxDepositReached();
                }
            }
        });
    }

    /**
     * The model is captured by reference, so changes made to it before the task runs are what the
     * delegate sees; a null model is passed through unchecked.
     */
    @Override
    public void showZeroAmountDeposit(final DepositCapturedViewModel model) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showZeroAmountDeposit(model);
                }
            }
        });
    }

    @Override
    public void showDepositCaptured(final DepositCapturedViewModel model) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showDepositCaptured(model);
                }
            }
        });
    }

    @Override
    public void showMaxDepositsReached() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showMaxDepositsReached();
                }
            }
        });
    }

    @Override
    public void showAmountAccepted(final String amount) {
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showAmountAccepted(amount);
                }
            }
        });
    }

    @Override
    public void navigateTo(final String destination) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.navigateTo(destination);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorMessage) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showError(errorMessage);
                }
            }
        });
    }

    /**
     * A null value stops pending and later calls from reaching any view, since each task reads the
     * field only when it runs; calls dropped meanwhile are not replayed once a new view is set.
     */
    @Override
    public void setValue(CheckScanPhotoVerificationView value) {
        this.delegate = value;
    }

    /**
     * Returning the wrapper keeps callers behind the executor; returning delegate would skip the
     * executor and may give null before setValue.
     */
    @Override
    public CheckScanPhotoVerificationView getDecorated() {
        return this;
    }

    /**
     * The two ids are passed on as plain ints; nothing here checks that they are valid.
     */
    @Override
    public void showMessage(final int titleId, final int messageId) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                if (ExecutingVerificationView.this.delegate != null) {
                    ExecutingVerificationView.this.delegate.showMessage(titleId, messageId);
                }
            }
        });
    }
}
