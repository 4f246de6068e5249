/*
 * Wraps a CheckScanPhotoSummaryPresenter so that each presenter call is posted to an Executor and
 * run there instead of on the caller's thread. Each method captures its arguments in a Runnable
 * that calls the same method on the wrapped presenter. Unlike the view wrappers, it has no null
 * check, so the wrapped presenter must be non-null by the time the tasks run.
 */
package fr.lorveto.android.common.checkscan.scan.summary;

import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Nothing is returned or awaited. Unless the executor runs tasks inline, every method returns
 * before the work starts, and an exception from the wrapped presenter is raised on the executor's
 * thread, not to the caller.
 */
public final class ThreadedSummaryPresenter implements CheckScanPhotoSummaryPresenter {
    public final Executor executor;
    public final CheckScanPhotoSummaryPresenter presenter;

    public ThreadedSummaryPresenter(Executor executor, CheckScanPhotoSummaryPresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void start() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedSummaryPresenter.this.presenter.start();
            }
        });
    }

    @Override
    public void updateDepositVisibility() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedSummaryPresenter.this.presenter.updateDepositVisibility();
            }
        });
    }

    @Override
    public void loadTotalAmount() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedSummaryPresenter.this.presenter.loadTotalAmount();
            }
        });
    }

    @Override
    public void displayDeposits(final List<DepositCapturedViewModel> depositCaptured) {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedSummaryPresenter.this.presenter.displayDeposits(depositCaptured);
            }
        });
    }

    @Override
    public void onConfirm() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedSummaryPresenter.this.presenter.onConfirm();
            }
        });
    }

    /**
     * Returns nothing despite its name; it only posts the request to the wrapped presenter.
     */
    @Override
    public void getAddress() {
        this.executor.execute(new Runnable() {
            @Override  // java.lang.Runnable
            public void run() {
                ThreadedSummaryPresenter.this.presenter.getAddress();
            }
        });
    }
}
