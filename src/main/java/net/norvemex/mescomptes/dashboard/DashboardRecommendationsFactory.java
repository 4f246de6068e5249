/*
 * Dagger factory that adapts the general RecommendationInteractor into the dashboard's
 * RecommendationsDashboardInteractor through
 * DashboardModule.createRecommendationsWidgetInteractor. Its output is one of the inputs
 * DashboardAggregateInteractorFactory uses for the top-level dashboard interactor. The factory
 * keeps only the module and the provider. Nothing is built until get() runs, and each call asks
 * the provider again.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.dashboard.RecommendationsDashboardInteractor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import javax.inject.Provider;

public final class DashboardRecommendationsFactory implements Factory<RecommendationsDashboardInteractor> {
    public final DashboardModule module;
    public final Provider<RecommendationInteractor> recommendationsInteractor;

    public DashboardRecommendationsFactory(DashboardModule module, Provider<RecommendationInteractor> recommendationsInteractor) {
        this.module = module;
        this.recommendationsInteractor = recommendationsInteractor;
    }

    public static DashboardRecommendationsFactory create(DashboardModule module, Provider<RecommendationInteractor> recommendationsInteractor) {
        return new DashboardRecommendationsFactory(module, recommendationsInteractor);
    }

    /**
     * The result of provideRecommendationsDashboardInteractor goes through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static RecommendationsDashboardInteractor proxyProvideDashboardInteractor(DashboardModule instance, RecommendationInteractor recommendationsInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.createRecommendationsWidgetInteractor(recommendationsInteractor));
    }

    @Override
    public RecommendationsDashboardInteractor get() {
        // The provider is resolved before the module call, so an exception from the provider
        // propagates and the module is never invoked.
        return proxyProvideDashboardInteractor(this.module, this.recommendationsInteractor.get());
    }
}
