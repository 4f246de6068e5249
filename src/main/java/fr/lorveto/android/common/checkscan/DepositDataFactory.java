/*
 * Static helper returning the module's get-deposit data source for the DepositSource factory in
 * this package; null becomes NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.getDeposit.TessiGetDepositDataSource;

public final class DepositDataFactory {

  public static TessiGetDepositDataSource provideDepositData(CheckScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.tessiGetDepositDataSource());
  }
}
