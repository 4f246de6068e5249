/*
 * Static helper that assembles the main CheckScanInteractor through
 * CheckScanModule.depositInteractor. It gathers the outputs of several sibling factories, so each
 * of those must be resolvable before this one.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.DepositListSource;
import fr.lorveto.core.checkscan.repository.DepositSource;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.ProgressListener;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.shared.repository.AccountRepository;

public final class CheckScanInteractorFactory {

  public static CheckScanInteractor provideCheckScanInteractor(CheckScanModule instance,
      EligibleAccountSource depositEligibilitySource, AccountRepository accountRepository,
      DepositListSource depositListSource,
      CheckScanAuthenticateInteractor checkAuthenticateInteractor,
      DepositSource depositRepository, ProgressListener progressListener) {
    // EligibleAccountSource comes from CacheRepositoryFactory, DepositListSource from
    // RemoteRepositoryFactory and ProgressListener from DepositRepositoryFactory. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.depositInteractor(depositEligibilitySource, accountRepository,
        depositListSource, checkAuthenticateInteractor, depositRepository, progressListener));
  }
}
