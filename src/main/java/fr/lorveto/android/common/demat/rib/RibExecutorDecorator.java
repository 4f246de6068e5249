/*
 * Implements RibView by queuing each of its four display calls on the executor; the queued task
 * reads the attached view only when it runs, so a view set through setValue after a call but
 * before its task runs still receives that call. The same object is also the ValueHolder the
 * module creates and unwraps, so the RibView injected elsewhere is this decorator.
 */
package fr.lorveto.android.common.demat.rib;

import fr.lorveto.android.common.demat.viewmodel.DematRibViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * View-side decorator: calls made on it are posted to the executor, and they reach the real view
 * only once setValue has attached one.
 */
public final class RibExecutorDecorator
implements RibView,
com.elnovex.executordecorator.ValueHolder<RibView> {
    public final Executor executor;
    /**
     * Stays null until setValue is called. It is not volatile, and it is read on the executor thread.
     */
    public RibView self;

    public RibExecutorDecorator(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns the attached view, possibly null; the Runnables use this rather than the instance
     * getDecorated, which returns the decorator itself.
     */
    public static RibView getDecorated(RibExecutorDecorator ribExecutorDecorator) {
        return ribExecutorDecorator.self;
    }

    /**
     * Returns this decorator rather than the attached view, so unwrapping the holder hands out the
     * queuing RibView and never the real one.
     */
    @Override
    public RibView getDecorated() {
        return this;
    }

    @Override
    public void setValue(RibView ribView) {
        this.self = ribView;
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                // Checked when the task runs, not when showError was called; with no view attached
                // the call is dropped and never replayed.
                if (RibExecutorDecorator.getDecorated(RibExecutorDecorator.this) != null) {
                    RibExecutorDecorator.getDecorated(RibExecutorDecorator.this).showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showErrorDialog(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                if (RibExecutorDecorator.getDecorated(RibExecutorDecorator.this) != null) {
                    RibExecutorDecorator.getDecorated(RibExecutorDecorator.this).showErrorDialog(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showNoRibs() {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                if (RibExecutorDecorator.getDecorated(RibExecutorDecorator.this) != null) {
                    RibExecutorDecorator.getDecorated(RibExecutorDecorator.this).showNoRibs();
                }
            }
        });
    }

    @Override
    public void showRibs(final List<DematRibViewModel> list) {
        this.executor.execute(new Runnable(){

            @Override
            public void run() {
                if (RibExecutorDecorator.getDecorated(RibExecutorDecorator.this) != null) {
                    RibExecutorDecorator.getDecorated(RibExecutorDecorator.this).showRibs(list);
                }
            }
        });
    }

}
