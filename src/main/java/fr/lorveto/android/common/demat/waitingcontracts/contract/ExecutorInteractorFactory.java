/*
 * Supplies a ContractOtpView by handing an Executor and a ContractOtpPresenter to
 * WaitingContractsModule.provideContractExecutor. ExecutorContractActions in this package has the
 * same executor-plus-delegate shape.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ExecutorInteractorFactory implements Factory<ContractOtpView> {
  private final Provider<Executor> executorProvider;

  private final Provider<ContractOtpPresenter> presenterProvider;

  public ExecutorInteractorFactory(
      Provider<Executor> executorProvider, Provider<ContractOtpPresenter> presenterProvider) {
    this.executorProvider = executorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContractOtpView get() {
    // The executor is fetched before the presenter, each once per get().
    return provideExecutorInteractor(executorProvider.get(), presenterProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideContractExecutor(java.util.concurrent.Executor, ContractOtpPresenter)} */
  public static ContractOtpView provideExecutorInteractor(
      Executor executor, ContractOtpPresenter presenter) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideContractExecutor(executor, presenter));
  }
}
