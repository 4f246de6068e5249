/*
 * Provides an ExpenseDashboardInteractor for dependency injection by passing an accounts
 * interactor, an OperationStatistics and a ThreeTen clock to
 * DashboardModule.createCategoryDonutInteractor. get() pulls one value from each provider in that
 * order and forwards them to the static provideRopInteractor; create only wraps the constructor.
 * Dagger's Preconditions check turns a null module result into a NullPointerException at provision
 * time.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.dashboard.ExpenseDashboardInteractor;
import fr.lorveto.rop.interactors.OperationStatistics;

import javax.inject.Provider;

public final class RopDashboardInteractorFactory implements Factory<ExpenseDashboardInteractor> {
    public final DashboardModule module;
    public final Provider<AccountsInteractor2> comptesInteractorProvider;
    public final Provider<OperationStatistics> ropInteractorProvider;
    public final Provider<org.threeten.bp.Clock> timeProvider;

    public RopDashboardInteractorFactory(DashboardModule module, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<OperationStatistics> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider) {
        this.module = module;
        this.comptesInteractorProvider = comptesInteractorProvider;
        this.ropInteractorProvider = ropInteractorProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public ExpenseDashboardInteractor get() {
        // Providers are queried on every call and nothing is stored, so instance sharing is
        // decided by the providers and the module, not by this factory.
        return provideRopInteractor(module, comptesInteractorProvider.get(), ropInteractorProvider.get(), timeProvider.get());
    }

    public static RopDashboardInteractorFactory create(DashboardModule module, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<OperationStatistics> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider) {
        return new RopDashboardInteractorFactory(module, comptesInteractorProvider, ropInteractorProvider, timeProvider);
    }

    /**
     * Usable without providers too, since it takes the resolved instances directly.
     */
    public static ExpenseDashboardInteractor provideRopInteractor(DashboardModule instance, AccountsInteractor2 comptesInteractorProvider, OperationStatistics ropInteractorProvider, org.threeten.bp.Clock timeProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createCategoryDonutInteractor(comptesInteractorProvider, ropInteractorProvider, timeProvider));
    }
}
