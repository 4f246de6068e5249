/*
 * Puts a session view behind an executor and also acts as the value holder that stores the real
 * view. Each show method posts a Runnable that reads delegate when it runs, not when it is posted.
 * So calling setValue(null) before queued work runs suppresses that work, and a new delegate set
 * in between receives it. getDecorated returns the proxy itself, so callers get the executor-bound
 * wrapper, not the raw view.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsSessionView;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

/**
 * Forwards each call to the current delegate on the given executor; calls are dropped while no delegate is set.
 */
public final class ExecutorDocumentsAndStatementsProxy implements DocumentsAndStatementsSessionView,
        com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsSessionView> {

    public final Executor executor;
    /**
     * Mutable and read inside every posted Runnable; setValue may replace it at any time.
     */
    public DocumentsAndStatementsSessionView delegate;

    /**
     * The delegate starts null, so calls made before setValue is called run as no-ops.
     */
    public ExecutorDocumentsAndStatementsProxy(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showRestrictedMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showRestrictedMessage();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        // errorDisplayModel is final so the anonymous Runnable can capture it and use it after
        // showError has returned.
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
    public void showContent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showContent();
                }
            }
        });
    }


    @Override
    public DocumentsAndStatementsSessionView getDecorated() {
        return this;
    }

    @Override
    public void setValue(DocumentsAndStatementsSessionView value) {
        delegate = value;
    }

}
