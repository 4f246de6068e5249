/*
 * Dagger factory for the RopInteractor, which DashboardModule.createPastRopInteractor builds from
 * eight dependencies: an instant-position repository, two account interactors, a past-Rop
 * repository, an authentication repository, a Rop operation repository, a consent repository and
 * the session store. get() resolves every provider, in constructor order, on each call and hands
 * the values to the static proxy. The proxy forwards them unchanged and throws a
 * NullPointerException if the module returns null. RopSummaryInteractorFactory consumes the
 * resulting RopInteractor.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class RopInteractorFactory implements Factory<RopInteractor> {
    public final DashboardModule module;
    public final Provider<InstantPositionRepository> ropRepository;
    /**
     * AccountsInteractor2 and AccountsInteractor are distinct types, and each fills its own module
     * parameter, second and third.
     */
    public final Provider<AccountsInteractor2> comptesInteractor;
    public final Provider<AccountsInteractor> accountsInteractor;
    /**
     * Supplies the past-Rop repository from the aggregation repository's HTTP layer, which the
     * module receives as its fourth argument.
     */
    public final Provider<BudgetInsightPastRopRepository> budgetInsightRepository;
    public final Provider<AuthenticationRepository> aggregationRepository;
    public final Provider<RopOperationRepository> ropOperationRepository;
    /**
     * Carries a ConsentRepository from the rop package, which the module receives as its seventh
     * argument, just before the session.
     */
    public final Provider<ConsentRepository> dashboardRepository;
    public final Provider<SessionStore> session;

    public RopInteractorFactory(DashboardModule module, Provider<InstantPositionRepository> ropRepository, Provider<AccountsInteractor2> comptesInteractor, Provider<AccountsInteractor> accountsInteractor, Provider<BudgetInsightPastRopRepository> budgetInsightRepository, Provider<AuthenticationRepository> aggregationRepository, Provider<RopOperationRepository> ropOperationRepository, Provider<ConsentRepository> dashboardRepository, Provider<SessionStore> session) {
        this.module = module;
        this.ropRepository = ropRepository;
        this.comptesInteractor = comptesInteractor;
        this.accountsInteractor = accountsInteractor;
        this.budgetInsightRepository = budgetInsightRepository;
        this.aggregationRepository = aggregationRepository;
        this.ropOperationRepository = ropOperationRepository;
        this.dashboardRepository = dashboardRepository;
        this.session = session;
    }

    public static RopInteractorFactory create(DashboardModule module, Provider<InstantPositionRepository> ropRepository, Provider<AccountsInteractor2> comptesInteractor, Provider<AccountsInteractor> accountsInteractor, Provider<BudgetInsightPastRopRepository> budgetInsightRepository, Provider<AuthenticationRepository> aggregationRepository, Provider<RopOperationRepository> ropOperationRepository, Provider<ConsentRepository> dashboardRepository, Provider<SessionStore> session) {
        return new RopInteractorFactory(module, ropRepository, comptesInteractor, accountsInteractor, budgetInsightRepository, aggregationRepository, ropOperationRepository, dashboardRepository, session);
    }

    /**
     * The argument order here must follow the module method's parameter list. The result of
     * provideRopInteractor is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RopInteractor proxyProvideRopInteractor(DashboardModule instance, InstantPositionRepository ropRepository, AccountsInteractor2 comptesInteractor, AccountsInteractor accountsInteractor, BudgetInsightPastRopRepository budgetInsightRepository, AuthenticationRepository aggregationRepository, RopOperationRepository ropOperationRepository, ConsentRepository dashboardRepository, SessionStore session) {
        return Preconditions.checkNotNullFromProvides(instance.createPastRopInteractor(ropRepository, comptesInteractor, accountsInteractor, budgetInsightRepository, aggregationRepository, ropOperationRepository, dashboardRepository, session));
    }

    @Override
    public RopInteractor get() {
        // Each of the eight providers is asked once per call, in field order. The result is not
        // kept here, so two get() calls run the module method twice.
        return proxyProvideRopInteractor(this.module, this.ropRepository.get(), this.comptesInteractor.get(), this.accountsInteractor.get(), this.budgetInsightRepository.get(), this.aggregationRepository.get(), this.ropOperationRepository.get(), this.dashboardRepository.get(), this.session.get());
    }
}
