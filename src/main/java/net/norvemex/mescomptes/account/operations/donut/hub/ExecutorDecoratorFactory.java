/*
 * Supplies the ValueHolder for the donut hub view by passing a resolved MainThreadExecutor to
 * DonutHubModule.provideHubListenerProvider, which returns a new ExecutingDonutHubListener on each
 * call.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DonutHubView>> {
  public final DonutHubModule module;

  /**
   * Resolved on every get(), so each holder is created with whatever executor this provider
   * returns at that moment.
   */
  public final Provider<MainThreadExecutor> sharedProvider;

  public ExecutorDecoratorFactory(DonutHubModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<DonutHubView> get() {
    // No caching: every call builds a separate holder, and a view set into one holder is not seen
    // through another.
    return provideHubListenerProvider(module, sharedProvider.get());
  }

  public static ExecutorDecoratorFactory create(DonutHubModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    return new ExecutorDecoratorFactory(module, sharedProvider);
  }

  /**
   * A null result from the module method is rejected by Preconditions.checkNotNullFromProvides.
   */
  public static com.elnovex.executordecorator.ValueHolder<DonutHubView> provideHubListenerProvider(DonutHubModule module,
      MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(module.provideHubListenerProvider(shared));
  }
}
