/*
 * Module whose methods build recommendation objects by direct construction, returning a new
 * instance on every call and caching nothing.
 */
package fr.lorveto.android.common.recommendations;

import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;

public class RecommendationsModule {

    public RecommendationInteractor provideRecommendationInteractor(RecommendationRepository remoteRepository, RecommendationConfigurationStore localRepository) {
        return new RecommendationInteractor(remoteRepository, localRepository);
    }

    /**
     * Takes the core RecommendationRepository, a different type from the infrastructure one
     * imported above for the interactor.
     */
    public RecommendationFinder provideRecommendationUseCase(fr.lorveto.core.repository.recommendation.RecommendationRepository repository) {
        return new RecommendationFinder(repository);
    }

}
