/*
 * Produces the ValueHolder that decorates the CGU view, passing the module's
 * provideCguViewDecorator the main thread executor obtained at get() time. The factory caches
 * nothing; the component wraps it in DoubleCheck so that one holder is shared.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class CguStoreDecoratorFactory implements Factory<ValueHolder<CguView>> {
  public final AggregationCguModule module;

  public final javax.inject.Provider<MainThreadExecutor> androidProvider;

  public CguStoreDecoratorFactory(
      AggregationCguModule module,
      javax.inject.Provider<MainThreadExecutor> androidProvider) {
    this.module = module;
    this.androidProvider = androidProvider;
  }

  /**
   * Fetches the executor and asks the module again on each call, so unwrapped use would not share
   * a holder between callers.
   */
  @Override
  public ValueHolder<CguView> get() {
    return provideCguStoreDecorator(module, androidProvider.get());
  }

  public static CguStoreDecoratorFactory create(
      AggregationCguModule module,
      javax.inject.Provider<MainThreadExecutor> androidProvider) {
    return new CguStoreDecoratorFactory(module, androidProvider);
  }

  public static ValueHolder<CguView> provideCguStoreDecorator(
      AggregationCguModule instance, MainThreadExecutor android) {
    return Preconditions.checkNotNullFromProvides(instance.provideCguViewDecorator(android));
  }
}
