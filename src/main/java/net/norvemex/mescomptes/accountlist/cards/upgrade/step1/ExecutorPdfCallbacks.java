/*
 * Wraps a PdfView so that each of its three callbacks is posted to an executor and delivered to
 * the current delegate when the task runs. The delegate is read when the task runs, not when the
 * callback is called: a delegate set or replaced in between receives the call, and one still null
 * makes the call do nothing. getDecorated returns this wrapper itself, so the object handed out as
 * the PdfView is the same one that receives the delegate through setValue.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView;

import java.util.concurrent.Executor;

public final class ExecutorPdfCallbacks implements PdfView,
        com.elnovex.executordecorator.ValueHolder<PdfView> {

    /**
     * Every callback goes through this executor, and nothing is delivered on the calling thread.
     */
    public final Executor executor;
    /**
     * This stays null until setValue is called, and it can be replaced later; calls made before a
     * delegate is set are dropped.
     */
    public PdfView delegate;

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read once into a local, so the null check and the call use the
                // same value even if setValue runs concurrently.
                PdfView delegate = delegate(ExecutorPdfCallbacks.this);
                if (null != delegate) {
                    delegate.showError(error);
                }
            }
        });
    }

    @Override
    public void showPdf(final String pdfUrl) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PdfView delegate = delegate(ExecutorPdfCallbacks.this);
                if (null != delegate) {
                    delegate.showPdf(pdfUrl);
                }
            }
        });
    }

    @Override
    public void showPdfUnavailable() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PdfView delegate = delegate(ExecutorPdfCallbacks.this);
                if (null != delegate) {
                    delegate.showPdfUnavailable();
                }
            }
        });
    }

    public ExecutorPdfCallbacks(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(PdfView delegate) {
        this.delegate = delegate;
    }

    @Override
    public PdfView getDecorated() {
        return this;
    }

    public static PdfView delegate(ExecutorPdfCallbacks callbacks) {
        return callbacks.delegate;
    }
}
