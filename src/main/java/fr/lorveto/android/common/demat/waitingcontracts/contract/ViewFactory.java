/*
 * Supplies the ContractView by handing a ValueHolder of ContractView to
 * WaitingContractsModule.provideDecoratedView. ExecutorDecoratorFactory supplies that same holder
 * type.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewFactory implements Factory<ContractView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<ContractView>> proxyProvider;

  public ViewFactory(Provider<com.elnovex.executordecorator.ValueHolder<ContractView>> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public ContractView get() {
    // The holder is fetched from its provider on every get().
    return provideView(proxyProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideDecoratedView(com.elnovex.executordecorator.ValueHolder)} */
  public static ContractView provideView(com.elnovex.executordecorator.ValueHolder<ContractView> proxy) {
    // A null view from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.provideDecoratedView(proxy));
  }
}
