/*
 * Produces the instant-transfer access checker by handing an executor and a checker to the
 * transfer module's provide method. get() asks both providers on every call. TransferComponent
 * skips get() and calls the static method with its own executor and a newly built checker.
 * Dagger's check rejects a null result with an exception.
 */
package net.norvemex.mescomptes.profile.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker;
import fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessChecker;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class InstantTransferAccessFactory implements Factory<AccessChecker> {
  private final Provider<Executor> executorProvider;

  private final Provider<InstantTransferAccessChecker> checkerProvider;

  public InstantTransferAccessFactory(Provider<Executor> executorProvider,
      Provider<InstantTransferAccessChecker> checkerProvider) {
    this.executorProvider = executorProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public AccessChecker get() {
    return provideInstantTransferAccess(executorProvider.get(), checkerProvider.get());
  }

  /**
   * Proxies {@link ProfileTransferModule#provideInstantTransferSettingsAccess(Executor, InstantTransferAccessChecker)}.
   */
  public static AccessChecker provideInstantTransferAccess(Executor executor,
      InstantTransferAccessChecker presenter) {
    return Preconditions.checkNotNullFromProvides(
        ProfileTransferModule.provideInstantTransferSettingsAccess(executor, presenter));
  }
}
