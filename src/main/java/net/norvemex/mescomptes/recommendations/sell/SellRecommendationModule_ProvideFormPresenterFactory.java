/*
 * Produces the form presenter for dependency injection by fetching each dependency from its
 * Provider and passing them to SellRecommendationModule.provideFormPresenter. The providers are
 * stored at construction, and each get() asks every one of them again. Because of this, each get()
 * builds a new presenter, sharing only the dependencies that a provider itself caches. The static
 * proxy method holds the actual call and the null check, so it can be used without a factory
 * instance.
 */
package net.norvemex.mescomptes.recommendations.sell;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormPresenter;
import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormView;

public final class SellRecommendationModule_ProvideFormPresenterFactory implements Factory<SellRecommendationFormPresenter> {
  private final SellRecommendationModule module;

  private final Provider<Executor> executorProvider;

  /**
   * The presenter receives whatever this provider returns at get() time and keeps it for its whole
   * life.
   */
  private final Provider<SellRecommendationFormView> viewProvider;

  private final Provider<RecommendationInteractor> recommendationInteractorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DateFormatter> formatterProvider;

  private final Provider<ErrorProvider> commonServiceProvider;

  private final Provider<RecommendationEditor> recommendationEditorProvider;

  public SellRecommendationModule_ProvideFormPresenterFactory(
      SellRecommendationModule module,
      Provider<Executor> executorProvider,
      Provider<SellRecommendationFormView> viewProvider,
      Provider<RecommendationInteractor> recommendationInteractorProvider,
      Provider<Resources> resourcesProvider,
      Provider<DateFormatter> formatterProvider,
      Provider<ErrorProvider> commonServiceProvider,
      Provider<RecommendationEditor> recommendationEditorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.recommendationInteractorProvider = recommendationInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.formatterProvider = formatterProvider;
    this.commonServiceProvider = commonServiceProvider;
    this.recommendationEditorProvider = recommendationEditorProvider;
  }

  /**
   * Providers are read in the same order as the module method's parameters. Each get() creates a
   * fresh ExecutorSellRecommendationFormPresenter around a fresh implementation.
   */
  @Override
  public SellRecommendationFormPresenter get() {    return proxyProvideFormPresenter(module, executorProvider.get(), viewProvider.get(), recommendationInteractorProvider.get(), resourcesProvider.get(), formatterProvider.get(), commonServiceProvider.get(), recommendationEditorProvider.get());
  }

  /** Proxies {@link SellRecommendationModule#provideFormPresenter(Executor, SellRecommendationFormView, RecommendationInteractor, Resources, DateFormatter, ErrorProvider, RecommendationEditor)}. */
  public static SellRecommendationFormPresenter proxyProvideFormPresenter(
      SellRecommendationModule instance,
      Executor executor,
      SellRecommendationFormView view,
      RecommendationInteractor recommendationInteractor,
      Resources resources,
      DateFormatter formatter,
      ErrorProvider commonService,
      RecommendationEditor recommendationEditor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // provideFormPresenter always returns a newly built object, so the check passes.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFormPresenter(executor, view, recommendationInteractor, resources, formatter, commonService, recommendationEditor));
  }
}
