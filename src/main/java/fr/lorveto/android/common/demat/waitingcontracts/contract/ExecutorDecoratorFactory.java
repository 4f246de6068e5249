/*
 * Supplies a ValueHolder of ContractView by passing a MainThreadExecutor to
 * WaitingContractsModule.provideViewDecorator. ViewFactory in this package takes a provider of
 * this same holder type as its input.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ContractView>> {
  public final Provider<MainThreadExecutor> contextProvider;

  public ExecutorDecoratorFactory(Provider<MainThreadExecutor> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ContractView> get() {
    return provideExecutorDecorator(contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory on each call.
   */
  public static ExecutorDecoratorFactory create(
      Provider<MainThreadExecutor> contextProvider) {
    return new ExecutorDecoratorFactory(contextProvider);
  }

  /** Proxies {@link WaitingContractsModule#provideViewDecorator(fr.lorveto.shared.android.MainThreadExecutor)} */
  public static com.elnovex.executordecorator.ValueHolder<ContractView> provideExecutorDecorator(MainThreadExecutor context) {
    // Rejects a null holder from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideViewDecorator(context));
  }
}
