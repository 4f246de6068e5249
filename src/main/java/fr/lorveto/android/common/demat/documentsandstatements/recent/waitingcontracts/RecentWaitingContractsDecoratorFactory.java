/*
 * Supplies the ValueHolder for WaitingContractsView through the static
 * WaitingContractsFactory.createViewDecorator, fed with the main-thread executor from its
 * provider. No module instance is held, because the creating method is static, so the executor
 * provider alone is enough to build this factory.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class RecentWaitingContractsDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<WaitingContractsView>> {
  public final Provider<MainThreadExecutor> executorProvider;

  public RecentWaitingContractsDecoratorFactory(
      Provider<MainThreadExecutor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<WaitingContractsView> get() {
    return proxyCreateViewDecorator(executorProvider.get());
  }

  public static RecentWaitingContractsDecoratorFactory create(
      Provider<MainThreadExecutor> executorProvider) {
    return new RecentWaitingContractsDecoratorFactory(executorProvider);
  }

  /**
   * If createViewDecorator returns null, this throws NullPointerException.
   */
  public static com.elnovex.executordecorator.ValueHolder<WaitingContractsView> proxyCreateViewDecorator(
      MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WaitingContractsFactory.createViewDecorator(executor));
  }
}
