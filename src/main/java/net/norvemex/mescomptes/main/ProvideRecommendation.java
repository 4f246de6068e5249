/*
 * Supplies a RecommendationEditor from AppModule.provideRecommendationInteractor. Each get() runs
 * provide, which asks the module again and keeps no instance, so whether callers share one editor
 * depends on the module. A null result throws NullPointerException.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;

public final class ProvideRecommendation implements Factory<RecommendationEditor> {
  public final AppModule component;

  public ProvideRecommendation(AppModule component) {
    this.component = component;
  }

  @Override
  public RecommendationEditor get() {
    return provide(component);
  }

  public static ProvideRecommendation create(AppModule component) {
    return new ProvideRecommendation(component);
  }

  public static RecommendationEditor provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationInteractor());
  }
}
