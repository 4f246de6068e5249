/*
 * Quick-access view that stands in for a real one. Each view call is posted to the executor and,
 * when it runs, forwarded to the current delegate if one is set; otherwise it is dropped. The
 * class is also its own ValueHolder: setValue() installs the delegate, and getDecorated() returns
 * this object, so callers get the deferring wrapper rather than the delegate. The delegate is read
 * when each task runs, not when it is queued, so a call queued before setValue() still reaches a
 * delegate installed before that task executes.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView;

import java.util.concurrent.Executor;

public final class DelegatingBeneficiaryListView implements PayLibQuickAccessView, com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView> {

    /**
     * In the module this is the MainThreadExecutor, so delegate calls run on that executor.
     */
    public final Executor executor;
    /**
     * Not volatile; it is written by setValue() and read inside tasks on the executor thread.
     */
    public PayLibQuickAccessView delegate;

    public DelegatingBeneficiaryListView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showQuickAccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null) {
                    delegate.showQuickAccess();
                }
            }
        });
    }

    @Override
    public void showPhoneNumberUpdate() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null) {
                    delegate.showPhoneNumberUpdate();
                }
            }
        });
    }

    @Override
    public void showQuickAccessEnabled(final boolean enable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null) {
                    delegate.showQuickAccessEnabled(enable);
                }
            }
        });
    }

    @Override
    public PayLibQuickAccessView getDecorated() {
        // Returns the wrapper rather than the delegate, so the holder handed out stays valid
        // across later setValue() calls.
        return this;
    }

    @Override
    public void setValue(PayLibQuickAccessView delegate) {
        // Passing null detaches the view; tasks already queued then do nothing when they run.
        this.delegate = delegate;
    }

    @Override
    public void showQuickAccessError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate != null) {
                    delegate.showQuickAccessError(error);
                }
            }
        });
    }
}
