/*
 * Dagger factory that builds the ValueHolder wrapping OperationView. Each get() fetches a
 * MainThreadExecutor from the injected provider and passes it to the module's createViewDecorator.
 */
package fr.lorveto.android.common.account.operation;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class OperationExecutorProvider implements Factory<ValueHolder<OperationView>> {
  public final OperationModule module;

  public final Provider<MainThreadExecutor> schedulerProvider;

  public OperationExecutorProvider(OperationModule module,
      Provider<MainThreadExecutor> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  public static OperationExecutorProvider create(OperationModule module,
      Provider<MainThreadExecutor> schedulerProvider) {
    return new OperationExecutorProvider(module, schedulerProvider);
  }

  /**
   * Static form that takes the module and scheduler directly. A null from createViewDecorator
   * makes checkNotNullFromProvides throw a NullPointerException instead of returning.
   */
  public static ValueHolder<OperationView> proxyProvide(OperationModule instance,
      MainThreadExecutor scheduler) {
    // The decorator passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createViewDecorator(scheduler));
  }

  @Override
  public ValueHolder<OperationView> get() {
    return proxyProvide(module, schedulerProvider.get());
  }
}
