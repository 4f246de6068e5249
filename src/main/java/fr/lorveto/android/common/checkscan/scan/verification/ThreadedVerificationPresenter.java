/*
 * Puts the verification presenter behind an Executor. Each method wraps its call, with any
 * argument, in a Runnable and posts it, and that task invokes the same method on the wrapped
 * presenter. The class keeps no state beyond its two final fields and has no null check, so the
 * presenter must be non-null by the time the tasks run.
 */
package fr.lorveto.android.common.checkscan.scan.verification;

import java.util.concurrent.Executor;

public final class ThreadedVerificationPresenter implements CheckScanPhotoVerificationPresenter {
    public final Executor executor;
    public final CheckScanPhotoVerificationPresenter presenter;

    public ThreadedVerificationPresenter(Executor executor, CheckScanPhotoVerificationPresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void start() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedVerificationPresenter.this.presenter.start();
            }
        });
    }

    /**
     * The photo path string is forwarded as given; a null path or a missing file is not checked
     * here but left to the wrapped presenter.
     */
    @Override
    public void onPhotoCaptured(final String photoPath) {
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ThreadedVerificationPresenter.this.presenter.onPhotoCaptured(photoPath);
            }
        });
    }

    @Override
    public void checkDepositCount() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedVerificationPresenter.this.presenter.checkDepositCount();
            }
        });
    }

    @Override
    public void cancelDeposit() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedVerificationPresenter.this.presenter.cancelDeposit();
            }
        });
    }

    /**
     * The raw amount text goes to the wrapped presenter unparsed, so validation happens only when
     * the task runs.
     */
    @Override
    public void validateAmount(final String amount) {
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ThreadedVerificationPresenter.this.presenter.validateAmount(amount);
            }
        });
    }
}
