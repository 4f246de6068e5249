/*
 * Builds the future-operations objects for one screen. The aggregation flag, fixed at
 * construction, decides which repository the interactor reads from. The view handed out is taken
 * from the view holder, which wraps a main-thread executor, and the fragment registers itself in
 * that holder. createPresenter builds one toggle handler from the view, interactor, formatters and
 * resources, and wraps it in an executor-based listener.
 */
package net.norvemex.mescomptes.account.future;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightRopRepository;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.rop.interactors.RopDependencies;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.rop.repository.RopRepository;
import fr.lorveto.roprepository.BnppRopRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public class FutureOperationsModule {

    public final boolean aggregation;

    public FutureOperationsModule(boolean aggregation) {
        this.aggregation = aggregation;
    }

    public ToggleListener createPresenter(Executor executor,
                                   RopDependencies ropDependencies,
                                   FutureRopInteractor mainThreadRopInteractor,
                                   FutureView view,
                                   FutureRopInteractor interactor,
                                   ErrorProvider errorProvider,
                                   DateFormatter dateFormatter,
                                   CurrencyFormatter currencyFormatter,
                                   Resources resources) {

        FutureToggleHandler store = new FutureToggleHandler(view, currencyFormatter,
                resources, interactor, errorProvider, dateFormatter);
        return new ExecutorToggleListener(executor, store);
    }

    public FutureView provideView(com.elnovex.executordecorator.ValueHolder<FutureView> executor) {
        return executor.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<FutureView> provideViewHolder(MainThreadExecutor mainThreadExecutor) {
        // A new holder is made on each call, so whether the fragment and the view share one holder
        // depends on how the component scopes it.
        return new ExecutorFutureView(mainThreadExecutor);
    }

    public FutureRopInteractor provideInteractor(RopRepository repo, RopInteractor ropInteractor) {
        return new FutureRopInteractor(repo, ropInteractor);
    }

    public RopRepository provideRepository(BnppRopRepository bnppRopRepository, BudgetInsightRopRepository biRopRepository) {
        // True selects the aggregation repository, false the other one; the flag is final, so the
        // choice holds for the module's lifetime.
        if (aggregation) {
            return biRopRepository;
        } else {
            return bnppRopRepository;
        }
    }
}
