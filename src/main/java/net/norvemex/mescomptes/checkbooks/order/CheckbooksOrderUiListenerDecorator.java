/*
 * Each loading or error call becomes a separate executor task that forwards to whatever delegate
 * is attached at the moment the task runs, so calls reach the view in the order the executor runs
 * them.
 */
package net.norvemex.mescomptes.checkbooks.order;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Sends loading and error calls to the executor's thread, for a delegate attached with setValue().
 */
public final class CheckbooksOrderUiListenerDecorator
        implements CheckbooksOrderUiListener, ValueHolder<CheckbooksOrderUiListener> {

    public final Executor executor;
    /**
     * May be null before attach or after detach; queued tasks then skip the call.
     */
    public CheckbooksOrderUiListener delegate;

    public CheckbooksOrderUiListenerDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public CheckbooksOrderUiListener getDecorated() {
        return this;
    }

    @Override
    public void setValue(CheckbooksOrderUiListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLoading();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(e);
                }
            }
        });
    }

    /**
     * Like the other calls, this is lost if no delegate is attached when the task runs, so a view
     * that attaches later never receives a hide issued before it.
     */
    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideLoading();
                }
            }
        });
    }

}
