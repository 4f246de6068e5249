/*
 * Posts each cancellation-view call to the executor and, when the task runs, forwards it to the
 * view set through setValue, dropping it if none is set. getDecorated returns this, so the holder
 * exposes the posting proxy rather than the stored view.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class CancellationViewDelegate implements CancelDepositView, com.elnovex.executordecorator.ValueHolder<CancelDepositView> {

    public final Executor executor;
    public CancelDepositView delegate;

    public CancellationViewDelegate(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onDepositCancelled() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // The delegate is read at run time, so whether a view is set when the task runs
                // decides delivery.
                if (delegate != null) {
                    delegate.onDepositCancelled();
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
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
    public CancelDepositView getDecorated() {
        return this;
    }

    @Override
    public void setValue(final CancelDepositView delegate) {
        this.delegate = delegate;
    }


}
