/*
 * Acts as both an AgencyDetailsView and the ValueHolder that stores the real view. Each view call
 * is queued on the executor, and the queued task reads delegate when it runs, not when it was
 * queued. A view set with setValue after a call but before its task runs still receives that call.
 * A delegate cleared to null in between makes the call vanish. getDecorated returns this wrapper,
 * so whoever asks the holder for the view gets the forwarding object rather than the delegate.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.agency.displaymodel.EveryDayOperationsDisplayModel;
import fr.lorveto.atmfinder.agency.displaymodel.OccasionalOperationsDisplayModel;
import fr.lorveto.atmfinder.agency.displaymodel.ProfessionalServicesDisplayModel;
import fr.lorveto.atmfinder.agency.view.AgencyDetailsView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Forwards calls to the current delegate on the executor; calls are dropped while no delegate is set.
public final class ExecutingAgencyView implements AgencyDetailsView, ValueHolder<AgencyDetailsView> {
    public final Executor executor;
    /**
     * Can be set or cleared with setValue at any time. It is not final and not volatile, and it is read
     * inside queued tasks.
     */
    public AgencyDetailsView delegate;

    public ExecutingAgencyView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showAgencyItems(final EveryDayOperationsDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The check happens inside the task, so the outcome depends on the delegate's
                // value when the executor runs it, not when showAgencyItems was called.
                if (delegate != null) delegate.showAgencyItems(displayModel);
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.hideLoading();
            }
        });
    }

    @Override
    public void showEmpty() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showEmpty();
            }
        });
    }

    @Override
    public void showNoResult() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showNoResult();
            }
        });
    }

    @Override
    public void showAtm(final OccasionalOperationsDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showAtm(displayModel);
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showError(error);
            }
        });
    }

    @Override
    public AgencyDetailsView getDecorated() {
        // Returning this rather than delegate keeps the decorated view usable while no delegate is
        // set; its calls are simply dropped.
        return this;
    }

    @Override
    public void setValue(AgencyDetailsView delegate) {
        // setValue runs directly on the caller's thread and is not queued on the executor, so only
        // tasks that run after this write see the new view.
        this.delegate = delegate;
    }

    @Override
    public void showAgencyDetail(final ProfessionalServicesDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showAgencyDetail(displayModel);
            }
        });
    }
}
