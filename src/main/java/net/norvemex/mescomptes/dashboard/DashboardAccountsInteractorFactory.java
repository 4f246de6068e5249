/*
 * Dagger factory that builds the AccountBalanceDashboardInteractor by passing an
 * AccountsInteractor to DashboardModule.createSynthesisWidgetInteractor. get() resolves the
 * provider and calls the static proxy with the stored module. The proxy throws a
 * NullPointerException if the module returns null. Nothing is cached in this factory, so every
 * get() runs the module method again.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.dashboard.AccountBalanceDashboardInteractor;
import javax.inject.Provider;

public final class DashboardAccountsInteractorFactory implements Factory<AccountBalanceDashboardInteractor> {
    public final DashboardModule module;
    /**
     * Supplies the AccountsInteractor given to the module; it is read only inside get(), never at
     * construction.
     */
    public final Provider<AccountsInteractor> comptesInteractor;

    public DashboardAccountsInteractorFactory(DashboardModule module, Provider<AccountsInteractor> comptesInteractor) {
        this.module = module;
        this.comptesInteractor = comptesInteractor;
    }

    public static DashboardAccountsInteractorFactory create(DashboardModule module, Provider<AccountsInteractor> comptesInteractor) {
        return new DashboardAccountsInteractorFactory(module, comptesInteractor);
    }

    /**
     * The result of provideAccountBalanceDashboardInteractor passes through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static AccountBalanceDashboardInteractor proxyProvideAccountsInteractor(DashboardModule instance, AccountsInteractor comptesInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.createSynthesisWidgetInteractor(comptesInteractor));
    }

    @Override
    public AccountBalanceDashboardInteractor get() {
        return proxyProvideAccountsInteractor(this.module, this.comptesInteractor.get());
    }
}
