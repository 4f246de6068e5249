/*
 * Dagger Factory that builds a RecommendationInteractor from a RecommendationRepository and a
 * RecommendationConfigurationStore through RecommendationsModule. create wires the module and both
 * providers once. Each get() then resolves both providers and hands the values to the module, and
 * checkNotNullFromProvides rejects a null result.
 */
package fr.lorveto.android.common.recommendations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;

public final class RecommendationInteractorFactory implements Factory<RecommendationInteractor> {
  public final RecommendationsModule module;

  /**
   * This is the recommendations.infrastructure repository, not the core one yielded by
   * CoreRecommendationRepositoryFactory.
   */
  public final Provider<RecommendationRepository> remoteSourceProvider;

  public final Provider<RecommendationConfigurationStore> localSourceProvider;

  public RecommendationInteractorFactory(
      RecommendationsModule module,
      Provider<RecommendationRepository> remoteSourceProvider,
      Provider<RecommendationConfigurationStore> localSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public RecommendationInteractor get() {
    // The repository is resolved before the configuration store, matching the order of the module
    // method's parameters.
    return provideRecommendationInteractor(
        module, remoteSourceProvider.get(), localSourceProvider.get());
  }

  /**
   * Same result as calling the constructor.
   */
  public static RecommendationInteractorFactory create(
      RecommendationsModule module,
      Provider<RecommendationRepository> remoteSourceProvider,
      Provider<RecommendationConfigurationStore> localSourceProvider) {
    return new RecommendationInteractorFactory(
        module, remoteSourceProvider, localSourceProvider);
  }

  public static RecommendationInteractor provideRecommendationInteractor(
      RecommendationsModule module,
      RecommendationRepository remoteSource,
      RecommendationConfigurationStore localSource) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRecommendationInteractor(remoteSource, localSource));
  }
}
