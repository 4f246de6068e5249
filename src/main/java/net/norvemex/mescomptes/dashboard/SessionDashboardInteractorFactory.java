/*
 * Produces the MainWidgetInteractor for dependency injection from six dependencies: a session
 * store, a RopInteractor, a ThreeTen clock, an accounts interactor, a QuickActionsConfig and an
 * AuthenticationRepository. The constructor stores one provider per dependency; get() asks each
 * for a value and passes all six to the static provideSessionInteractor, which calls
 * DashboardModule.createMainWidgetInteractor. The six values keep one fixed order from the
 * constructor through get() and the static method to the module call. Dagger's Preconditions check
 * makes a null module result fail with a NullPointerException.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.dashboard.MainWidgetInteractor;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class SessionDashboardInteractorFactory implements Factory<MainWidgetInteractor> {
    public final DashboardModule module;
    public final Provider<SessionStore> sessionProvider;
    public final Provider<RopInteractor> ropInteractorProvider;
    public final Provider<org.threeten.bp.Clock> timeProvider;
    public final Provider<AccountsInteractor2> comptesInteractorProvider;
    public final Provider<QuickActionsConfig> statementProvider;
    public final Provider<AuthenticationRepository> aggregationProvider;

    public SessionDashboardInteractorFactory(DashboardModule module, Provider<SessionStore> sessionProvider, Provider<RopInteractor> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<QuickActionsConfig> statementProvider, Provider<AuthenticationRepository> aggregationProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.ropInteractorProvider = ropInteractorProvider;
        this.timeProvider = timeProvider;
        this.comptesInteractorProvider = comptesInteractorProvider;
        this.statementProvider = statementProvider;
        this.aggregationProvider = aggregationProvider;
    }

    @Override
    public MainWidgetInteractor get() {
        // The six providers are resolved in constructor order on each call; if any of them throws,
        // the exception propagates and the module method is never reached.
        return provideSessionInteractor(module, sessionProvider.get(), ropInteractorProvider.get(), timeProvider.get(), comptesInteractorProvider.get(), statementProvider.get(), aggregationProvider.get());
    }

    public static SessionDashboardInteractorFactory create(DashboardModule module, Provider<SessionStore> sessionProvider, Provider<RopInteractor> ropInteractorProvider, Provider<org.threeten.bp.Clock> timeProvider, Provider<AccountsInteractor2> comptesInteractorProvider, Provider<QuickActionsConfig> statementProvider, Provider<AuthenticationRepository> aggregationProvider) {
        return new SessionDashboardInteractorFactory(module, sessionProvider, ropInteractorProvider, timeProvider, comptesInteractorProvider, statementProvider, aggregationProvider);
    }

    /**
     * Takes resolved instances rather than providers, so it can be called directly with ready
     * values; statementProvider arrives as a QuickActionsConfig and aggregationProvider as an
     * AuthenticationRepository.
     */
    public static MainWidgetInteractor provideSessionInteractor(DashboardModule instance, SessionStore sessionProvider, RopInteractor ropInteractorProvider, org.threeten.bp.Clock timeProvider, AccountsInteractor2 comptesInteractorProvider, QuickActionsConfig statementProvider, AuthenticationRepository aggregationProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createMainWidgetInteractor(sessionProvider, ropInteractorProvider, timeProvider, comptesInteractorProvider, statementProvider, aggregationProvider));
    }
}
