/*
 * Dagger Factory that builds a RecommendationFinder from the core RecommendationRepository through
 * RecommendationsModule. It resolves the repository provider on each get() and rejects a null
 * result from the module.
 */
package fr.lorveto.android.common.recommendations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.core.repository.recommendation.RecommendationRepository;

public final class RecommendationUseCaseFactory implements Factory<RecommendationFinder> {
  private final RecommendationsModule module;

  /**
   * This is the core repository type yielded by CoreRecommendationRepositoryFactory, not the
   * infrastructure one.
   */
  private final Provider<RecommendationRepository> repositoryProvider;

  public RecommendationUseCaseFactory(
      RecommendationsModule module, Provider<RecommendationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendationFinder get() {
    return provideRecommendationUseCase(module, repositoryProvider.get());
  }

  public static RecommendationFinder provideRecommendationUseCase(
      RecommendationsModule module, RecommendationRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRecommendationUseCase(repository));
  }
}
