/*
 * Decorates a ConfirmationView so showDepositConfirmation and showError are posted to an Executor
 * and forwarded to whichever view is attached through setValue when each task runs. getDecorated
 * returns this decorator itself, and a task that finds no attached view drops its call.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation;

import java.util.concurrent.Executor;

import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorConfirmationView implements ConfirmationView, com.elnovex.executordecorator.ValueHolder<ConfirmationView> {
    /**
     * Read at run time by each task, so a call queued before setValue reaches the view only if it
     * is attached by the time the task runs. Setting it to null stops delivery of calls still
     * queued.
     */
    public ConfirmationView delegate;
    public final Executor executor;


    public ExecutorConfirmationView(Executor executor) {
        this.executor = executor;
    }

    /** Returns this decorator, which forwards calls to the attached view. */
    @Override
    public ConfirmationView getDecorated() {
        return this;
    }

    /** Attaches the view that receives forwarded calls; null detaches it. */
    @Override
    public void setValue(ConfirmationView value) {
        this.delegate = value;
    }

    @Override
    public void showDepositConfirmation(final DepositConfirmationViewModel depositConfirmationViewModel) {
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDepositConfirmation(depositConfirmationViewModel);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }
}
