/*
 * Returns the ContractDetailsRepository made by CertificateModule.createCertificateInteractor from
 * the data source factory, error reporter, cache manager and date converter. The static method
 * holds no state. Its argument order differs from the one in CheckInformationInteractorFactory, so
 * check it when editing.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CertificateInteractorFactory {
  public static ContractDetailsRepository provide(
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager,
      LocalDateConverter localDateConverter) {
    // Preconditions.checkNotNullFromProvides turns a null result from the module into an error here.
    return Preconditions.checkNotNullFromProvides(CertificateModule.createCertificateInteractor(dataSourceFactory, errorReporter, cacheManager, localDateConverter));
  }
}
