/*
 * Sits between the presenter and the screen. Each view callback is repackaged as a Runnable posted
 * on the executor. The null check on view happens when the Runnable runs, not when it is posted,
 * so a screen attached or detached through setValue in between decides whether the call arrives.
 * setValue and the four callbacks share the single view field.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.lifeinsurance.displaymodel.FinancialServicesDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

// Forwards view calls on the given executor; calls are dropped while no view is set.
public final class ExecutingView implements FinancialServicesView, com.elnovex.executordecorator.ValueHolder<FinancialServicesView> {


    /**
     * Set through setValue. While it is null, every posted callback is silently dropped.
     */
    public FinancialServicesView view;
    /**
     * In the module this is the MainThreadExecutor, so the screen is only touched from that
     * executor even when the presenter calls in from its own executor thread.
     */
    public final Executor executor;

    public ExecutingView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onDataLoaded(final FinancialServicesDisplayModel displayModel) {
        // The argument is captured as a final local so the Runnable delivers the value passed
        // here; only the view field is read later, inside run.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(view!= null) {
                    view.onDataLoaded(displayModel);
                }
            }
        });
    }

    @Override
    public void onLoadError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(view!= null) {
                    view.onLoadError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void onActionError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(view!= null) {
                    view.onActionError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public FinancialServicesView getDecorated() {
        return this;
    }

    @Override
    public void setValue(FinancialServicesView value) {
        view = value;
    }

    @Override
    public void onRefreshError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(view!= null) {
                    view.onRefreshError(errorDisplayModel);
                }
            }
        });
    }
}
