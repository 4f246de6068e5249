/*
 * Builds the photo screen's API key store from a data source factory, an event logger and a
 * deposit repository through the photo module. Throws NullPointerException on a null result.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.checkscan.repository.ApiKeyStore;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.scanbox.ScanBoxDepositRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ScanBoxRepositoryProviderFactory {
  public static ApiKeyStore provideRepository(DataSourceFactory dataSourceFactory,
      TessiEventLogger tessiEventLogger, ScanBoxDepositRepository logDeposit) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxPhotoModule.provideScanRepository(dataSourceFactory, tessiEventLogger, logDeposit));
  }
}
