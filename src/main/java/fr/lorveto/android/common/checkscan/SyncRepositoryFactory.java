/*
 * Static helper returning the PhotoUploader that CheckScanModule.newDepositRepository builds from
 * a data source factory, cache manager, error reporter and the CheckScanPhotoHelper of
 * RecognitionProviderFactory. ScanInteractorFactory consumes it, and a null result throws
 * NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.PhotoUploader;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SyncRepositoryFactory {

  public static PhotoUploader provideSyncRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      CheckScanPhotoHelper checkScanFilesHelper, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.newDepositRepository(dataSourceFactory, cacheManager,
        checkScanFilesHelper, errorReporter));
  }
}
