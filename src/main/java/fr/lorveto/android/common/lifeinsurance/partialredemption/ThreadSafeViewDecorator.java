/*
 * Stands in for a PartialRedemptionView: each view call is re-posted to the executor, and the
 * attached view is set or replaced through setValue. It also serves as its own ValueHolder, with
 * getDecorated returning the decorator rather than the attached view.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import fr.lorveto.android.common.lifeinsurance.displaymodel.PartialRedemptionDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ThreadSafeViewDecorator implements PartialRedemptionView, com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> {
    public final Executor executor;
    /**
     * Not final and not volatile; it is set through setValue and read on the executor thread.
     */
    public PartialRedemptionView delegate;

    public ThreadSafeViewDecorator(Executor executor) {
        this.executor = executor;
    }

    // each call is forwarded on the executor, and dropped while no view is attached
    @Override
    public void showPartialRedemption(final PartialRedemptionDisplayModel partialRedemptionDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null test runs when the task executes, not when it is posted. A view
                // detached by setValue(null) after posting misses the call, and one attached in
                // between receives it.
                if(delegate != null) {
                    delegate.showPartialRedemption(partialRedemptionDisplayModel);
                }
            }
        });
    }

    @Override
    public void onLoadError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate!= null) {
                    delegate.onLoadError(error);
                }
            }
        });
    }

    @Override
    public void onSubmitError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(delegate!= null) {
                    delegate.onSubmitError(error);
                }
            }
        });
    }

    @Override
    public PartialRedemptionView getDecorated() {
        // Returns this, so whoever unwraps the holder gets the forwarding decorator, not the view
        // passed to setValue.
        return this;
    }

    @Override
    public void setValue(PartialRedemptionView view) {
        this.delegate = view;
    }
}
