/*
 * Creates an AdviceInteractor from the module, taking an AdviceRepository and a
 * RecommendationInteractor from their providers on each get call. The static method does the same
 * with ready values, and DaggerAdviceComponent calls it directly.
 */
package net.norvemex.mescomptes.advice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.advice.AdviceInteractor;
import fr.lorveto.core.repository.AdviceRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;

import javax.inject.Provider;

public final class AdviceInteractorFactory implements Factory<AdviceInteractor> {
  private final AdviceModule module;

  private final Provider<AdviceRepository> repositoryProvider;

  private final Provider<RecommendationInteractor> recommendationInteractorProvider;

  public AdviceInteractorFactory(AdviceModule module, Provider<AdviceRepository> repositoryProvider,
      Provider<RecommendationInteractor> recommendationInteractorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.recommendationInteractorProvider = recommendationInteractorProvider;
  }

  @Override
  public AdviceInteractor get() {
    // The providers are queried on every call, so each get builds a new interactor unless the
    // providers themselves cache.
    return provideAdviceInteractor(module, repositoryProvider.get(), recommendationInteractorProvider.get());
  }

  public static AdviceInteractor provideAdviceInteractor(AdviceModule instance, AdviceRepository repository,
      RecommendationInteractor recommendationInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceInteractor(repository, recommendationInteractor));
  }
}
