/*
 * Supplies the ValueHolder decorator for AdvanceView, built by AdvanceModule.provideViewDecorator
 * around a MainThreadExecutor. get() resolves the executor and delegates to the static
 * proxyProvideDecorator, so both paths share one construction and one null check. create() is only
 * a shortcut for the constructor.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class AdvanceDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AdvanceView>> {
  public final AdvanceModule module;

  /**
   * Despite its name, this provides the MainThreadExecutor that the decorator uses to run view
   * calls, not a view.
   */
  public final javax.inject.Provider<MainThreadExecutor> viewProvider;

  public AdvanceDecoratorFactory(
      AdvanceModule module,
      javax.inject.Provider<MainThreadExecutor> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AdvanceView> get() {
    return proxyProvideDecorator(module, viewProvider.get());
  }

  public static AdvanceDecoratorFactory create(
      AdvanceModule module,
      javax.inject.Provider<MainThreadExecutor> viewProvider) {
    return new AdvanceDecoratorFactory(module, viewProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AdvanceView> proxyProvideDecorator(
      AdvanceModule instance, MainThreadExecutor executor) {
    // Each call returns a new decorator; views attached through setValue() on one are not seen by
    // another.
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(executor));
  }
}
