/*
 * Supplies the donut screen's objects and fixes how they chain. provideDonutDecorator builds a
 * DonutPresenterDispatcher on the main-thread executor. provideDonut exposes a holder's decorated
 * view as the DonutView. provideDonutPresenter feeds that view into a DonutPresenterImpl, which it
 * wraps in an ExecutorDonutPresenter. Presenter calls are thus posted to one executor, while view
 * calls pass back through the dispatcher's executor.
 */
package net.norvemex.mescomptes.account.operations.donut;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.account.operation.donut.DonutPresenter;
import fr.lorveto.android.common.account.operation.donut.DonutPresenterImpl;
import fr.lorveto.android.common.account.operation.donut.DonutView;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.PeriodOperationReports;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper;

public class DonutModule {

    public DonutPresenter provideDonutPresenter(
            Executor executor,
            DonutView donutView,
            OperationCategoryRepository operationCategoryRepository,
            CurrencyFormatter currencyFormatter,
            ErrorProvider core,
            PeriodOperationReports interactors,
            OperationDisplayMapper mapper,
            DateFormatter dateFormatter) {
        // Wrapping order matters: the outer ExecutorDonutPresenter posts each call to executor, so
        // DonutPresenterImpl runs on whatever thread that executor picks rather than the caller's.
        return new ExecutorDonutPresenter(executor, new DonutPresenterImpl(donutView, operationCategoryRepository, currencyFormatter, core, interactors, mapper, dateFormatter));
    }

    public PeriodOperationReports provideInteractorGroup(final RopInteractor interactorsSource) {
        return new PeriodOperationReports(interactorsSource);
    }

    public DonutView provideDonut(final com.elnovex.executordecorator.ValueHolder<DonutView> decorator) {
        // For a DonutPresenterDispatcher, getDecorated returns the dispatcher itself, so the view
        // handed out and the holder are one object.
        return decorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<DonutView> provideDonutDecorator(MainThreadExecutor source) {
        return new DonutPresenterDispatcher(source);
    }
}
