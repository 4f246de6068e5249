/*
 * Supplies the screen's presenter through the module. Each get pulls a fresh value from every
 * provider, in the order executor, view, finder, resources, error provider, editor, and hands them
 * to the static providePresenter. That method calls the module and throws if the module returns
 * null, so get never returns null.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<AddSupportPresenter> {

  private final AddSupportModule module;

  /**
   * Supplies the executor that the module wraps the presenter with.
   */
  private final Provider<Executor> viewExecutorProvider;

  private final Provider<CheckbooksOrderFormView> viewProvider;

  private final Provider<RecommendationFinder> recommendationFinderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<RecommendationEditor> portfolioRepositoryProvider;

  public PresenterFactory(AddSupportModule module,
      Provider<Executor> viewExecutorProvider,
      Provider<CheckbooksOrderFormView> viewProvider,
      Provider<RecommendationFinder> recommendationFinderProvider,
      Provider<Resources> resourcesProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<RecommendationEditor> portfolioRepositoryProvider) {
    this.module = module;
    this.viewExecutorProvider = viewExecutorProvider;
    this.viewProvider = viewProvider;
    this.recommendationFinderProvider = recommendationFinderProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorProvider = errorProvider;
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
  }

  @Override
  public AddSupportPresenter get() {
    // Every call builds a new presenter; nothing here caches the result.
    return providePresenter(module, viewExecutorProvider.get(), viewProvider.get(), recommendationFinderProvider.get(), resourcesProvider.get(), errorProvider.get(), portfolioRepositoryProvider.get());
  }

  public static AddSupportPresenter providePresenter(AddSupportModule instance,
      Executor viewExecutor, CheckbooksOrderFormView view,
      RecommendationFinder recommendationFinder, Resources resources,
      ErrorProvider errorMapper, RecommendationEditor portfolioRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(viewExecutor, view, recommendationFinder, resources, errorMapper, portfolioRepository));
  }
}
