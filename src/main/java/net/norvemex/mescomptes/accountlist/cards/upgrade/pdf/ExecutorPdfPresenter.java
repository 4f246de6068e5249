/*
 * Wraps another PdfPresenter so that each of the four load calls is queued on an Executor and
 * returns at once; the delegate's matching method then runs on whatever thread that executor uses,
 * in the order it chooses.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.pdf;

import java.util.concurrent.Executor;

/**
 * Runs every call of the wrapped presenter on the given executor.
 */
public final class ExecutorPdfPresenter implements PdfPresenter {
    public final Executor executor;

    public final PdfPresenter delegate;

    public ExecutorPdfPresenter(Executor executor, PdfPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * Static accessor the anonymous Runnables use to reach the delegate field.
     */
    public static PdfPresenter getDelegate(ExecutorPdfPresenter presenter) {
        return presenter.delegate;
    }

    /**
     * The delegate is read when the task runs, not when it is queued; because the field is final,
     * both give the same object.
     */
    @Override public void loadDocument() {
        executor.execute(new Runnable() {

            @Override public void run() {
                ExecutorPdfPresenter.getDelegate(ExecutorPdfPresenter.this).loadDocument();
            }
        });
    }

    @Override public void loadAlternateDocument() {
        executor.execute(new Runnable() {

            @Override public void run() {
                ExecutorPdfPresenter.getDelegate(ExecutorPdfPresenter.this).loadAlternateDocument();
            }
        });
    }

    @Override public void loadThirdDocument() {
        executor.execute(new Runnable() {

            @Override public void run() {
                ExecutorPdfPresenter.getDelegate(ExecutorPdfPresenter.this).loadThirdDocument();
            }
        });
    }

    @Override public void loadFourthDocument() {
        executor.execute(new Runnable() {

            @Override public void run() {
                ExecutorPdfPresenter.getDelegate(ExecutorPdfPresenter.this).loadFourthDocument();
            }
        });
    }
}
