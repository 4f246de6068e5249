/*
 * Supplies the ValueHolder decorator for AdvanceDetailView through
 * AdvanceDetailModule.provideDetailViewDecorator, which returns an ExecutorAdvanceDetailView
 * around the given MainThreadExecutor. get() reads the executor provider and routes through
 * proxyProvideDecorator, so the instance and static paths apply the same null check.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class AdvanceDetailDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AdvanceDetailView>> {
  public final AdvanceDetailModule module;

  /**
   * Provides the MainThreadExecutor handed to the decorator; despite the name, it does not yield a
   * view.
   */
  public final javax.inject.Provider<MainThreadExecutor> viewProvider;

  public AdvanceDetailDecoratorFactory(
      AdvanceDetailModule module,
      javax.inject.Provider<MainThreadExecutor> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> get() {
    return proxyProvideDecorator(module, viewProvider.get());
  }

  public static AdvanceDetailDecoratorFactory create(
      AdvanceDetailModule module,
      javax.inject.Provider<MainThreadExecutor> viewProvider) {
    return new AdvanceDetailDecoratorFactory(module, viewProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> proxyProvideDecorator(
      AdvanceDetailModule instance, MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailViewDecorator(executor));
  }
}
