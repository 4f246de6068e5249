/*
 * Dagger factory that builds the recommendation loader by pulling one instance from each of seven
 * providers and passing them, with the module, to the module's providePresenter method. Every
 * get() asks the providers again, so whether instances are shared depends on how those providers
 * are scoped.
 */
package net.norvemex.mescomptes.recommendations.handled;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class RecommendationLoaderFactory implements Factory<RecommendationLoader> {

  /**
   * Module whose providePresenter method decides the concrete loader; this factory only holds it.
   */
  public final HandledRecommendationsModule instance;
  public final Provider<Executor> executorProvider;
  public final Provider<RecommendationInteractor> interactorProvider;
  public final Provider<RecommendationsView> viewProvider;
  public final Provider<DateFormatter> formatterProvider;
  public final Provider<Resources> resourcesProvider;
  public final Provider<ErrorProvider> errorProvider;
  public final Provider<FeatureFlipper> featureFlipperProvider;

  public RecommendationLoaderFactory(HandledRecommendationsModule instance, Provider<Executor> executorProvider, Provider<RecommendationInteractor> interactorProvider, Provider<RecommendationsView> viewProvider, Provider<DateFormatter> formatterProvider, Provider<Resources> resourcesProvider, Provider<ErrorProvider> errorProvider, Provider<FeatureFlipper> featureFlipperProvider) {
    this.instance = instance;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.formatterProvider = formatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorProvider = errorProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public RecommendationLoader get() {
    // Providers are read left to right in argument order before the module is called, so a failing
    // provider stops the call before the module runs.
    return provideLoader(instance, executorProvider.get(), interactorProvider.get(), viewProvider.get(), formatterProvider.get(), resourcesProvider.get(), errorProvider.get(), featureFlipperProvider.get());
  }

  /**
   * Wires the providers without building any dependency; the providers are only read later, in
   * get().
   */
  public static RecommendationLoaderFactory create(HandledRecommendationsModule instance, Provider<Executor> executorProvider, Provider<RecommendationInteractor> interactorProvider, Provider<RecommendationsView> viewProvider, Provider<DateFormatter> formatterProvider, Provider<Resources> resourcesProvider, Provider<ErrorProvider> errorProvider, Provider<FeatureFlipper> featureFlipperProvider) {
    return new RecommendationLoaderFactory(instance, executorProvider, interactorProvider, viewProvider, formatterProvider, resourcesProvider, errorProvider, featureFlipperProvider);
  }

  public static RecommendationLoader provideLoader(HandledRecommendationsModule instance, Executor executor, RecommendationInteractor interactor, RecommendationsView view, DateFormatter formatter, Resources resources, ErrorProvider errorProvider, FeatureFlipper featureFlipper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands back a null loader.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(executor, interactor, view, formatter, resources, errorProvider, featureFlipper));
  }
}
