/*
 * Dagger factory for the RecommendationsView: it pulls the decorator holder from its provider and
 * asks the module's provideView for the view to use. A null result from the module is rejected.
 */
package net.norvemex.mescomptes.recommendations.handled;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationPresenterFactory implements Factory<RecommendationsView> {

  public final Provider<ValueHolder<RecommendationsView>> decoratorProvider;

  public final HandledRecommendationsModule module;

  public RecommendationPresenterFactory(HandledRecommendationsModule module, Provider<ValueHolder<RecommendationsView>> decoratorProvider) {

    this.module = module;

    this.decoratorProvider = decoratorProvider;
  }

  public static RecommendationPresenterFactory create(HandledRecommendationsModule module, Provider<ValueHolder<RecommendationsView>> decoratorProvider) {
    return new RecommendationPresenterFactory(module, decoratorProvider);
  }

  @Override
  public RecommendationsView get() {
    // A decorator is requested from decoratorProvider on every get(); whether it is shared depends
    // on that provider's scope.
    return provideRecommendationPresenter(module, decoratorProvider.get());
  }

  public static RecommendationsView provideRecommendationPresenter(HandledRecommendationsModule instance, ValueHolder<RecommendationsView> decorator) {
    // checkNotNullFromProvides throws a NullPointerException if provideView returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(decorator));
  }
}
