package net.norvemex.mescomptes.recommendations.arbitration;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormPresenter;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormView;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Produces the arbitration form presenter by resolving eight dependencies from their providers and
 * passing them, with the module, to createFormPresenter. The module wraps the real presenter in an
 * ExecutorFormPresenter, so the object returned here forwards each call through the supplied
 * Executor. The fields are set once in the constructor and only read in get().
 */
public final class ArbitrationPresenterFactory implements Factory<ArbitrationFormPresenter> {
  private final ArbitrationRecommendationModule module;

  /**
   * Executor on which the returned presenter runs the inner presenter's methods.
   */
  private final Provider<Executor> executorProvider;

  /**
   * Source of the form view handed to the inner presenter.
   */
  private final Provider<ArbitrationFormView> formProvider;

  private final Provider<RecommendationInteractor> interactorProvider;

  private final Provider<RecommendationFinder> recommendationFinderProvider;

  /**
   * Resources are resolved here and passed straight through to the inner presenter, together with
   * the date formatter and error provider.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ErrorProvider> errorProviderProvider;

  private final Provider<RecommendationEditor> recommendationEditorProvider;

  public ArbitrationPresenterFactory(ArbitrationRecommendationModule module,
      Provider<Executor> executorProvider, Provider<ArbitrationFormView> formProvider,
      Provider<RecommendationInteractor> interactorProvider,
      Provider<RecommendationFinder> recommendationFinderProvider,
      Provider<Resources> resourcesProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<ErrorProvider> errorProviderProvider,
      Provider<RecommendationEditor> recommendationEditorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.formProvider = formProvider;
    this.interactorProvider = interactorProvider;
    this.recommendationFinderProvider = recommendationFinderProvider;
    this.resourcesProvider = resourcesProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.errorProviderProvider = errorProviderProvider;
    this.recommendationEditorProvider = recommendationEditorProvider;
  }

  @Override
  public ArbitrationFormPresenter get() {
    // Every provider is queried anew on each get(), in the order of the providePresenter
    // parameters; a provider that throws aborts construction before the module is called.
    return providePresenter(module, executorProvider.get(), formProvider.get(), interactorProvider.get(), recommendationFinderProvider.get(), resourcesProvider.get(), dateFormatterProvider.get(), errorProviderProvider.get(), recommendationEditorProvider.get());
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null result from the module, so a null presenter fails here rather
   * than at first use.
   */
  public static ArbitrationFormPresenter providePresenter(ArbitrationRecommendationModule instance,
      Executor executor, ArbitrationFormView form, RecommendationInteractor interactor,
      RecommendationFinder recommendationFinder, Resources resources,
      DateFormatter dateFormatter, ErrorProvider errorProvider,
      RecommendationEditor recommendationEditor) {
    // The module returns a new ExecutorFormPresenter around a new ArbitrationFormPresenter2 on
    // every call, so repeated get() calls never share presenter state.
    return Preconditions.checkNotNullFromProvides(instance.createFormPresenter(executor, form, interactor, recommendationFinder, resources, dateFormatter, errorProvider, recommendationEditor));
  }
}
