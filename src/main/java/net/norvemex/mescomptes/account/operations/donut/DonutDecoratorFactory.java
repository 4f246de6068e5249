/*
 * Dagger factory that yields the ValueHolder wrapping the donut view. Each get call takes a
 * MainThreadExecutor from its provider and asks DonutModule.provideDonutDecorator for a holder,
 * which is null-checked before it is returned. The static proxy method gives the same result to
 * code that already has the module and executor.
 */
package net.norvemex.mescomptes.account.operations.donut;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.donut.DonutView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class DonutDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DonutView>> {
  public final DonutModule module;

  public final Provider<MainThreadExecutor> sourceProvider;

  public DonutDecoratorFactory(DonutModule module, Provider<MainThreadExecutor> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DonutDecoratorFactory create(DonutModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    return new DonutDecoratorFactory(module, sourceProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
   * holder.
   */
  public static com.elnovex.executordecorator.ValueHolder<DonutView> proxyProvideDonutDecorator(DonutModule instance, MainThreadExecutor source) {
    return Preconditions.checkNotNullFromProvides(instance.provideDonutDecorator(source));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<DonutView> get() {
    // Nothing is cached: every call reads the provider again and, through the module, builds a new
    // DonutPresenterDispatcher.
    return proxyProvideDonutDecorator(module, sourceProvider.get());
  }
}
