/*
 * Queues every CguView call on the executor and forwards it, when it runs, to whichever view
 * delegate holds at that moment. A call queued while a view is attached is dropped if
 * setValue(null) runs first, and a call queued while no view is attached reaches a view attached
 * before it runs. getDecorated returns the decorator itself, so whoever takes the decorated view
 * keeps calling through this queue and never holds a real view.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * {@link fr.lorveto.aggregation.infrastructure.android.cgu.CguView} Executor Decorator (declared nowhere; written as its
 * sibling ConnectionExecutorDecorator for AggregationCguModule.provideCguViewDecorator): each view call is posted to the
 * executor and reaches the attached view, if any, when it runs.
 */
public final class CguViewDecorator implements CguView, ValueHolder<CguView> {
    /**
     * Each call is posted here; the arguments are final so the anonymous Runnable can capture
     * them.
     */
    public final Executor executor;
    /**
     * Changed through setValue; null while no view is attached.
     */
    public CguView delegate;

    public CguViewDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showCguText(final String text) {
        executor.execute(new Runnable() {
            @Override public void run() {
                // The null check happens when the Runnable runs, not when the call is posted, and
                // the same pattern repeats in every method below.
                if (delegate != null) { delegate.showCguText(text); }
            }
        });
    }

    @Override
    public void showCguPdf(final String pdfURL) {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) { delegate.showCguPdf(pdfURL); }
            }
        });
    }

    @Override
    public void navigateToStandardHome() {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) { delegate.navigateToStandardHome(); }
            }
        });
    }

    @Override
    public void navigateToProHome() {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) { delegate.navigateToProHome(); }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) { delegate.showError(error); }
            }
        });
    }

    @Override
    public void closeScreen() {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) { delegate.closeScreen(); }
            }
        });
    }

    @Override
    public void showUnknownBank() {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) { delegate.showUnknownBank(); }
            }
        });
    }

    @Override
    public CguView getDecorated() {
        // Returns this decorator, not the delegate, so callers always go through the executor.
        return this;
    }

    @Override
    public void setValue(CguView value) {
        // Replaces the current view; null detaches it, and later queued calls are then skipped.
        delegate = value;
    }
}
