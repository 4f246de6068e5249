/*
 * Supplies the ValueHolder that TaxationModule.provideExecutorDecorator builds around a
 * MainThreadExecutor. TaxationComponent wraps the factory returned by create in DoubleCheck, so
 * every request within one component gets the same holder. The fragment and the presenter's view
 * must share that one instance for the fragment's setValue to reach the presenter's results.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<MovementTaxationView>> {
  private final TaxationModule module;

  private final Provider<MainThreadExecutor> sharedProvider;

  public ExecutorDecoratorFactory(TaxationModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<MovementTaxationView> get() {
    // The executor is fetched from the provider on each get, and this factory caches nothing; any
    // sharing comes from the DoubleCheck wrapper.
    return provideExecutorDecorator(module, sharedProvider.get());
  }

  public static ExecutorDecoratorFactory create(TaxationModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    return new ExecutorDecoratorFactory(module, sharedProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<MovementTaxationView> provideExecutorDecorator(TaxationModule instance,
      MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorDecorator(shared));
  }
}
