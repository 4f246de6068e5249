/*
 * Supplies the ExpenseWidgetInteractor used by dependency injection, built by
 * DashboardModule.createExpenseWidgetInteractor from an accounts interactor, a RopInteractor and a
 * ThreeTen clock. Each call to get() calls all three providers' get() and passes their values, in
 * that order, to the static provideDashboardInteractor, which can also be called directly with
 * ready instances. A null from the module method is rejected by Dagger's Preconditions with a
 * NullPointerException rather than reaching the injection site.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.dashboard.ExpenseWidgetInteractor;
import fr.lorveto.rop.interactors.RopInteractor;

import javax.inject.Provider;

public final class DashboardInteractorFactory3 implements Factory<ExpenseWidgetInteractor> {
    public final DashboardModule module;
    public final Provider<AccountsInteractor2> comptesInteractorProvider;
    public final Provider<RopInteractor> ropInteractorProvider;
    public final Provider<org.threeten.bp.Clock> timeProvider;

    public DashboardInteractorFactory3(DashboardModule module, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<RopInteractor> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider) {
        this.module = module;
        this.comptesInteractorProvider = comptesInteractorProvider;
        this.ropInteractorProvider = ropInteractorProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public ExpenseWidgetInteractor get() {
        // Nothing is cached here, so whether repeated calls share one interactor depends only on
        // the providers and on the module method.
        return provideDashboardInteractor(module, comptesInteractorProvider.get(), ropInteractorProvider.get(), timeProvider.get());
    }

    public static DashboardInteractorFactory3 create(DashboardModule module, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<RopInteractor> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider) {
        return new DashboardInteractorFactory3(module, comptesInteractorProvider, ropInteractorProvider, timeProvider);
    }

    public static ExpenseWidgetInteractor provideDashboardInteractor(DashboardModule instance, AccountsInteractor2 comptesInteractorProvider, RopInteractor ropInteractorProvider, org.threeten.bp.Clock timeProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createExpenseWidgetInteractor(comptesInteractorProvider, ropInteractorProvider, timeProvider));
    }
}
