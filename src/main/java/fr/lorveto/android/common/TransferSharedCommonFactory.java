/*
 * Supplies a FlagChecker by calling CommonModule.provideTransferHelper on each get() call; the
 * factory keeps only the module.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.shared.common.FlagChecker;

public final class TransferSharedCommonFactory implements Factory<FlagChecker> {
  public final CommonModule commonModule;

  public TransferSharedCommonFactory(CommonModule commonModule) {
    this.commonModule = commonModule;
  }

  public static TransferSharedCommonFactory create(CommonModule commonModule) {
    return new TransferSharedCommonFactory(commonModule);
  }

  public static FlagChecker provideTransferSharedCommon(CommonModule module) {
    // A null FlagChecker from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTransferHelper());
  }

  @Override
  public FlagChecker get() {
    return provideTransferSharedCommon(commonModule);
  }
}
