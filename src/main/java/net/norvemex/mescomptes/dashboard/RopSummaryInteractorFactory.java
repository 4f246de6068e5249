/*
 * Dagger factory for OperationStatistics, which createRopCategoryDonutHubInteractor builds from
 * the RopInteractor that RopInteractorFactory provides and an org.threeten.bp Clock. get()
 * resolves both providers on each call, the interactor first. The static proxy throws a
 * NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.rop.interactors.OperationStatistics;
import fr.lorveto.rop.interactors.RopInteractor;
import javax.inject.Provider;

public final class RopSummaryInteractorFactory implements Factory<OperationStatistics> {
    public final DashboardModule module;
    public final Provider<RopInteractor> ropInteractor;
    /**
     * Injected as a provider, so whichever Clock is bound, a fixed one for example, reaches the
     * module without changes to this factory.
     */
    public final Provider<org.threeten.bp.Clock> timeProvider;

    public RopSummaryInteractorFactory(DashboardModule module, Provider<RopInteractor> ropInteractor, Provider<org.threeten.bp.Clock> timeProvider) {
        this.module = module;
        this.ropInteractor = ropInteractor;
        this.timeProvider = timeProvider;
    }

    public static RopSummaryInteractorFactory create(DashboardModule module, Provider<RopInteractor> ropInteractor, Provider<org.threeten.bp.Clock> timeProvider) {
        return new RopSummaryInteractorFactory(module, ropInteractor, timeProvider);
    }

    /**
     * The result of provideOperationStatistics passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static OperationStatistics proxyProvideRopSummaryInteractor(DashboardModule instance, RopInteractor ropInteractor, org.threeten.bp.Clock timeProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createRopCategoryDonutHubInteractor(ropInteractor, timeProvider));
    }

    @Override
    public OperationStatistics get() {
        // If the RopInteractor provider throws, the Clock provider is never asked.
        return proxyProvideRopSummaryInteractor(this.module, this.ropInteractor.get(), this.timeProvider.get());
    }
}
