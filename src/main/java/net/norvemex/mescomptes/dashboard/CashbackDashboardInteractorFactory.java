/*
 * Builds the IncomeDashboardInteractor for dependency injection by handing three resolved
 * dependencies to DashboardModule.createNewPfmWidgetInteractor. The instance method get() asks
 * each provider for a value, in the order accounts interactor, operation statistics, clock, then
 * delegates to the static provideCashbackInteractor, which makes the actual module call. create is
 * a static shortcut for the constructor. Because the result passes through Dagger's Preconditions
 * check, a module method returning null fails with a NullPointerException instead of null being
 * injected.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.dashboard.IncomeDashboardInteractor;
import fr.lorveto.rop.interactors.OperationStatistics;

import javax.inject.Provider;

public final class CashbackDashboardInteractorFactory implements Factory<IncomeDashboardInteractor> {
    public final DashboardModule module;
    public final Provider<AccountsInteractor2> comptesInteractorProvider;
    public final Provider<OperationStatistics> ropInteractorProvider;
    public final Provider<org.threeten.bp.Clock> timeProvider;

    public CashbackDashboardInteractorFactory(DashboardModule module, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<OperationStatistics> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider) {
        this.module = module;
        this.comptesInteractorProvider = comptesInteractorProvider;
        this.ropInteractorProvider = ropInteractorProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public IncomeDashboardInteractor get() {
        return provideCashbackInteractor(module, comptesInteractorProvider.get(), ropInteractorProvider.get(), timeProvider.get());
    }

    public static CashbackDashboardInteractorFactory create(DashboardModule module, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<OperationStatistics> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider) {
        return new CashbackDashboardInteractorFactory(module, comptesInteractorProvider, ropInteractorProvider, timeProvider);
    }

    /**
     * The parameters are already-resolved instances despite their Provider-style names, so this
     * can be called directly without any providers.
     */
    public static IncomeDashboardInteractor provideCashbackInteractor(DashboardModule instance, AccountsInteractor2 comptesInteractorProvider, OperationStatistics ropInteractorProvider, org.threeten.bp.Clock timeProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createNewPfmWidgetInteractor(comptesInteractorProvider, ropInteractorProvider, timeProvider));
    }
}
