/*
 * Static helper that builds the CheckScanSummaryInteractor via
 * CheckScanModule.photoSummaryInteractor. Its AddressProvider, ReceiptCounter and
 * TimestampProvider come from DepositSummaryRepositoryFactory, RemainingChecksRepositoryFactory
 * and CheckScanRepositoryFactory respectively, plus the SessionStore. A null result throws
 * NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.AddressProvider;
import fr.lorveto.core.checkscan.repository.ReceiptCounter;
import fr.lorveto.core.checkscan.repository.TimestampProvider;
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor;
import fr.lorveto.shared.session.SessionStore;

public final class ScanSummaryInteractorFactory {

  public static CheckScanSummaryInteractor provideScanSummaryInteractor(CheckScanModule instance,
      AddressProvider photoSummarySource, ReceiptCounter receiptCounter, SessionStore sessionStore,
      TimestampProvider timestampProvider) {
    return Preconditions.checkNotNullFromProvides(instance.photoSummaryInteractor(photoSummarySource, receiptCounter, sessionStore, timestampProvider));
  }
}
