/*
 * Supplies WaitingContractsActions by passing an executor and a WaitingContractsController from
 * providers to the static WaitingContractsFactory.create. Both providers are read on every get
 * call, and no module instance is held, because the creating method is static.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts;

import dagger.internal.Factory;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsActions;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsController;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WaitingContractsPresenterFactory implements Factory<WaitingContractsActions> {
  private final Provider<Executor> executorProvider;

  private final Provider<WaitingContractsController> controllerProvider;

  public WaitingContractsPresenterFactory(
      Provider<Executor> executorProvider,
      Provider<WaitingContractsController> controllerProvider) {
    this.executorProvider = executorProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public WaitingContractsActions get() {
    return proxyProvideActions(executorProvider.get(), controllerProvider.get());
  }

  /**
   * If WaitingContractsFactory.create returns null, this throws NullPointerException, so get never
   * returns null actions.
   */
  public static WaitingContractsActions proxyProvideActions(
      Executor executor,
      WaitingContractsController controller) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WaitingContractsFactory.create(executor, controller));
  }
}
