package net.norvemex.mescomptes.recommendations.sell;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormView;

/**
 * Turns the decorator into the plain view type that the presenter is injected with.
 */
public final class SellRecommendationModule_UnwrapViewFactory implements Factory<SellRecommendationFormView> {
  private final SellRecommendationModule module;

  private final Provider<a<SellRecommendationFormView>> wrappedViewProvider;

  public SellRecommendationModule_UnwrapViewFactory(
      SellRecommendationModule module,
      Provider<a<SellRecommendationFormView>> wrappedViewProvider) {
    this.module = module;
    this.wrappedViewProvider = wrappedViewProvider;
  }

  @Override
  public SellRecommendationFormView get() {    return proxyUnwrapView(module, wrappedViewProvider.get());
  }

  /** Proxies {@link SellRecommendationModule#unwrapView(a)}. */
  public static SellRecommendationFormView proxyUnwrapView(
      SellRecommendationModule instance, a<SellRecommendationFormView> wrappedView) {
    // The unwrapped view is null-checked before being returned.
    return Preconditions.checkNotNullFromProvides(instance.unwrapView(wrappedView));
  }
}
