/*
 * Builds the DashboardWidgetRouter for Dagger by resolving ten widget interactor providers and
 * passing them, with the stored DashboardModule, to createDashboardWidgetsInteractor. create only
 * wraps the constructor. provideInteractor holds the module call, so it can be used with values
 * that are already resolved. get() pulls one value from each provider in field order and returns
 * the checked router. DashboardWidgetInteractor here comes from the conseilbpf package, which is
 * not the same type the presenter factory in this package injects.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.dashboard.AccountBalanceDashboardInteractor;
import fr.lorveto.core.interactors.dashboard.DashboardAccountWidget;
import fr.lorveto.core.interactors.dashboard.DashboardCardListWidget;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetRouter;
import fr.lorveto.core.interactors.dashboard.ExpenseDashboardInteractor;
import fr.lorveto.core.interactors.dashboard.ExpenseWidgetInteractor;
import fr.lorveto.core.interactors.dashboard.IncomeDashboardInteractor;
import fr.lorveto.core.interactors.dashboard.IncomeWidgetInteractor;
import fr.lorveto.core.interactors.dashboard.MainWidgetInteractor;
import fr.lorveto.core.interactors.dashboard.RecommendationsDashboardInteractor;
import fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor;

import javax.inject.Provider;

public final class DashboardInteractorFactory2 implements Factory<DashboardWidgetRouter> {

    /**
     * The module is held directly, not behind a provider, so every get() call uses the same module
     * instance.
     */
    public final DashboardModule module;
    /**
     * Provider field names differ from the types they supply; for example,
     * accountsInteractorProvider yields a MainWidgetInteractor and refreshInteractorProvider a
     * DashboardAccountWidget. Wire them by type.
     */
    public final Provider<MainWidgetInteractor> accountsInteractorProvider;
    public final Provider<IncomeWidgetInteractor> cardsInteractorProvider;
    public final Provider<ExpenseWidgetInteractor> transactionsInteractorProvider;
    public final Provider<IncomeDashboardInteractor> widgetsInteractorProvider;
    public final Provider<ExpenseDashboardInteractor> alertsInteractorProvider;
    public final Provider<AccountBalanceDashboardInteractor> budgetInteractorProvider;
    public final Provider<RecommendationsDashboardInteractor> savingsInteractorProvider;
    /**
     * This provider's type is the conseilbpf DashboardWidgetInteractor, imported under the same
     * simple name as the core dashboard interactor used elsewhere in this package.
     */
    public final Provider<DashboardWidgetInteractor> conseilBpfInteractorProvider;
    public final Provider<DashboardCardListWidget> bankingInteractorProvider;
    public final Provider<DashboardAccountWidget> refreshInteractorProvider;

    /**
     * Only stores the module and the ten providers. None of them is called or null-checked here,
     * so a missing dependency surfaces only when get() runs.
     */
    public DashboardInteractorFactory2(
            DashboardModule module,
            Provider<MainWidgetInteractor> accountsInteractorProvider,
            Provider<IncomeWidgetInteractor> cardsInteractorProvider,
            Provider<ExpenseWidgetInteractor> transactionsInteractorProvider,
            Provider<IncomeDashboardInteractor> widgetsInteractorProvider,
            Provider<ExpenseDashboardInteractor> alertsInteractorProvider,
            Provider<AccountBalanceDashboardInteractor> budgetInteractorProvider,
            Provider<RecommendationsDashboardInteractor> savingsInteractorProvider,
            Provider<DashboardWidgetInteractor> conseilBpfInteractorProvider,
            Provider<DashboardCardListWidget> bankingInteractorProvider,
            Provider<DashboardAccountWidget> refreshInteractorProvider) {
        this.module = module;
        this.accountsInteractorProvider = accountsInteractorProvider;
        this.cardsInteractorProvider = cardsInteractorProvider;
        this.transactionsInteractorProvider = transactionsInteractorProvider;
        this.widgetsInteractorProvider = widgetsInteractorProvider;
        this.alertsInteractorProvider = alertsInteractorProvider;
        this.budgetInteractorProvider = budgetInteractorProvider;
        this.savingsInteractorProvider = savingsInteractorProvider;
        this.conseilBpfInteractorProvider = conseilBpfInteractorProvider;
        this.bankingInteractorProvider = bankingInteractorProvider;
        this.refreshInteractorProvider = refreshInteractorProvider;
    }

    /**
     * Equivalent to the constructor, taking the same arguments in the same order.
     */
    public static DashboardInteractorFactory2 create(
            DashboardModule module,
            Provider<MainWidgetInteractor> accountsInteractorProvider,
            Provider<IncomeWidgetInteractor> cardsInteractorProvider,
            Provider<ExpenseWidgetInteractor> transactionsInteractorProvider,
            Provider<IncomeDashboardInteractor> widgetsInteractorProvider,
            Provider<ExpenseDashboardInteractor> alertsInteractorProvider,
            Provider<AccountBalanceDashboardInteractor> budgetInteractorProvider,
            Provider<RecommendationsDashboardInteractor> savingsInteractorProvider,
            Provider<DashboardWidgetInteractor> conseilBpfInteractorProvider,
            Provider<DashboardCardListWidget> bankingInteractorProvider,
            Provider<DashboardAccountWidget> refreshInteractorProvider) {
        return new DashboardInteractorFactory2(module, accountsInteractorProvider, cardsInteractorProvider, transactionsInteractorProvider, widgetsInteractorProvider, alertsInteractorProvider, budgetInteractorProvider, savingsInteractorProvider, conseilBpfInteractorProvider, bankingInteractorProvider, refreshInteractorProvider);
    }

    /**
     * Passes the ten interactors to the module in the order declared here. A null module result
     * throws a NullPointerException from checkNotNullFromProvides.
     */
    public static DashboardWidgetRouter provideInteractor(
            DashboardModule dashboardModule,
            MainWidgetInteractor mainWidgetInteractor,
            IncomeWidgetInteractor incomeWidgetInteractor,
            ExpenseWidgetInteractor expenseWidgetInteractor,
            IncomeDashboardInteractor incomeDashboardInteractor,
            ExpenseDashboardInteractor expenseDashboardInteractor,
            AccountBalanceDashboardInteractor accountBalanceDashboardInteractor,
            RecommendationsDashboardInteractor recommendationsDashboardInteractor,
            DashboardWidgetInteractor dashboardWidgetInteractor,
            DashboardCardListWidget dashboardCardListWidget,
            DashboardAccountWidget dashboardAccountWidget) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before being returned, so the module
        // method's result is never handed back without that check.
        return Preconditions.checkNotNullFromProvides(dashboardModule.createDashboardWidgetsInteractor(mainWidgetInteractor, incomeWidgetInteractor, expenseWidgetInteractor, incomeDashboardInteractor, expenseDashboardInteractor, accountBalanceDashboardInteractor, recommendationsDashboardInteractor, dashboardWidgetInteractor, dashboardCardListWidget, dashboardAccountWidget));
    }

    /**
     * Every call resolves all ten providers again, from accountsInteractorProvider to
     * refreshInteractorProvider. Whether routers share interactor instances depends on the
     * providers' scopes. The first provider that throws aborts the call before the module is
     * reached.
     */
    @Override
    public DashboardWidgetRouter get() {
        return provideInteractor(this.module, this.accountsInteractorProvider.get(), this.cardsInteractorProvider.get(), this.transactionsInteractorProvider.get(), this.widgetsInteractorProvider.get(), this.alertsInteractorProvider.get(), this.budgetInteractorProvider.get(), this.savingsInteractorProvider.get(), this.conseilBpfInteractorProvider.get(), this.bankingInteractorProvider.get(), this.refreshInteractorProvider.get());
    }
}
