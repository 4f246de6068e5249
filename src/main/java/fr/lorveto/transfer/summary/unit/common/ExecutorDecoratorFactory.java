/*
 * Provides the ValueHolder<ShareView> that the other share bindings consume, built by
 * UnitSummaryFactory.createViewDecorator from the main-thread executor. ShareDelegateFactory takes
 * a holder of this type as its input, so this binding must be resolvable before a ShareView can be
 * built.
 */
package fr.lorveto.transfer.summary.unit.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ShareView>> {
  public final UnitSummaryFactory module;

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public ExecutorDecoratorFactory(UnitSummaryFactory module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.module = module;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  public static ExecutorDecoratorFactory create(UnitSummaryFactory module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new ExecutorDecoratorFactory(module, mainThreadExecutorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<ShareView> provideDecorator(UnitSummaryFactory instance,
      MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.createViewDecorator(mainThreadExecutor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ShareView> get() {
    // Nothing is cached here. Every get() fetches an executor from the provider and asks the
    // module for a decorator again, and a null result throws a NullPointerException.
    return provideDecorator(module, mainThreadExecutorProvider.get());
  }
}
