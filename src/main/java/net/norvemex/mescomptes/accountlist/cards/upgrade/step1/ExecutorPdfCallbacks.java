package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView2;

import java.util.concurrent.Executor;

/**
 * Forwards each PDF view call onto the given executor, and reaches the current delegate only when
 * the task runs.
 */
public final class ExecutorPdfCallbacks implements PdfView2,
        com.elnovex.executordecorator.a<PdfView2> {

    public final Executor executor;
    /**
     * This stays null until n is called, and it can be replaced later; calls made before a
     * delegate is set are dropped.
     */
    public PdfView2 delegate;

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read inside the task, so a delegate set or cleared after the
                // call but before the task runs is the one honoured.
                PdfView2 delegate = delegate(ExecutorPdfCallbacks.this);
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
                PdfView2 delegate = delegate(ExecutorPdfCallbacks.this);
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
                PdfView2 delegate = delegate(ExecutorPdfCallbacks.this);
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
    public void n(PdfView2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public PdfView2 k() {
        return this;
    }

    public static PdfView2 delegate(ExecutorPdfCallbacks callbacks) {
        return callbacks.delegate;
    }
}
