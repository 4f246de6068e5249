/*
 * Supplies the ValueHolder for the sell form view by passing the MainThreadExecutor from its
 * Provider to SellRecommendationModule.provideViewDecorator. Each get() builds a new
 * ExecutorSellRecommendationView, so two get() calls yield two separate decorators, each with its
 * own delegate.
 */
package net.norvemex.mescomptes.recommendations.sell;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.shared.android.MainThreadExecutor;

import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormView;

public final class SellRecommendationModule_ProvideViewDecoratorFactory implements Factory<ValueHolder<SellRecommendationFormView>> {
  public final SellRecommendationModule module;

  public final Provider<MainThreadExecutor> contextProvider;

  public SellRecommendationModule_ProvideViewDecoratorFactory(
      SellRecommendationModule module, Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValueHolder<SellRecommendationFormView> get() {    return proxyProvideViewDecorator(module, contextProvider.get());
  }

  /**
   * Only calls the constructor. The module and provider are stored but not called until get().
   */
  public static SellRecommendationModule_ProvideViewDecoratorFactory create(
      SellRecommendationModule module, Provider<MainThreadExecutor> contextProvider) {
    return new SellRecommendationModule_ProvideViewDecoratorFactory(module, contextProvider);
  }

  /** Proxies {@link SellRecommendationModule#provideViewDecorator(MainThreadExecutor)}. */
  public static ValueHolder<SellRecommendationFormView> proxyProvideViewDecorator(
      SellRecommendationModule instance, MainThreadExecutor context) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(context));
  }
}
