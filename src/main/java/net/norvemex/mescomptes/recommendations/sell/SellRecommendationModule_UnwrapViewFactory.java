/*
 * Supplies the form view by asking its Provider for the ValueHolder and passing it to
 * SellRecommendationModule.unwrapView. With the module's decorator, unwrapping returns the
 * ExecutorSellRecommendationView itself, so the injected view is the executor-backed one.
 */
package net.norvemex.mescomptes.recommendations.sell;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormView;

public final class SellRecommendationModule_UnwrapViewFactory implements Factory<SellRecommendationFormView> {
  private final SellRecommendationModule module;

  private final Provider<ValueHolder<SellRecommendationFormView>> wrappedViewProvider;

  public SellRecommendationModule_UnwrapViewFactory(
      SellRecommendationModule module,
      Provider<ValueHolder<SellRecommendationFormView>> wrappedViewProvider) {
    this.module = module;
    this.wrappedViewProvider = wrappedViewProvider;
  }

  @Override
  public SellRecommendationFormView get() {    return proxyUnwrapView(module, wrappedViewProvider.get());
  }

  /** Proxies {@link SellRecommendationModule#unwrapView(a)}. */
  public static SellRecommendationFormView proxyUnwrapView(
      SellRecommendationModule instance, ValueHolder<SellRecommendationFormView> wrappedView) {
    // Throws a NullPointerException if unwrapView returns null, which happens if getDecorated
    // does.
    return Preconditions.checkNotNullFromProvides(instance.unwrapView(wrappedView));
  }
}
