/*
 * Builds the donut-chart screen's collaborators for the factories in this package, each method
 * constructing a new object and keeping no state of its own. The view travels a two-step path:
 * provideViewProvider wraps an executor in a ThreadedPfmView, and unwrapView returns that holder's
 * getDecorated(), which is the wrapper itself. A DonutView2 obtained this way therefore posts its
 * calls to the executor and forwards them only to a view later attached with setValue.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import fr.lorveto.android.common.account.operation.OperationItemsMapper;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.pfm.interactors.DonutInteractor;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public class PfmModule {

    /**
     * Hands all seven dependencies to the PfmDonutPresenter constructor unchanged and in the same
     * order.
     */
    public PfmDonutPresenter providePresenter(DonutView2 view, DonutInteractor donutInteractor,
                                              DonutItemMapper donutItemMapper, DonutSummaryFactory donutSummaryFactory,
                                              OperationItemsMapper operationItemsMapper, FeatureFlipper featureFlipper,
                                              AccountsInteractor2 accountsInteractor) {

        return new PfmDonutPresenter(view, donutInteractor, donutItemMapper, donutSummaryFactory,
                operationItemsMapper, featureFlipper, accountsInteractor);
    }

    public DonutItemMapper provideModel(CurrencyFormatter currencyFormatter, OperationCategoryRepository categoryRepository, PercentFormatter percentFormatter) {
        return new DonutItemMapper(currencyFormatter, categoryRepository, percentFormatter);
    }

    /**
     * The summary factory needs only the currency formatter, the same formatter type the item
     * mapper also takes.
     */
    public DonutSummaryFactory provideSummary(CurrencyFormatter currencyFormatter) {
        return new DonutSummaryFactory(currencyFormatter);
    }

    public DonutInteractor provideInteractor(RopInteractor ropInteractor) {
        return new DonutInteractor(ropInteractor);
    }

    /**
     * With the ThreadedPfmView from provideViewProvider, getDecorated() returns that same wrapper, not the
     * attached view.
     */
    public DonutView2 unwrapView(com.elnovex.executordecorator.ValueHolder<DonutView2> view) {
        return view.getDecorated();
    }

    /**
     * Each call makes a new wrapper with no view attached; calls on it are dropped until one is
     * set through setValue.
     */
    public com.elnovex.executordecorator.ValueHolder<DonutView2> provideViewProvider(MainThreadExecutor executor) {
        return new ThreadedPfmView(executor);
    }
}
