/*
 * Static helper returning the ScanResultListener that CheckScanModule.authenticationRepository
 * builds from a data source factory, event logger, Context, scan configuration and
 * ApplicationName. AuthenticateInteractorFactory takes it as its first dependency, and a null
 * result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import android.content.Context;
import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.JalriLorConfig;
import fr.lorveto.core.checkscan.repository.ScanResultListener;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class LocalRepositoryFactory {

  public static ScanResultListener provideLocalRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger tessiEventLogger, Context context,
      JalriLorConfig jalriLorConfig, ApplicationName applicationName) {
    return Preconditions.checkNotNullFromProvides(instance.authenticationRepository(dataSourceFactory, tessiEventLogger, context,
        jalriLorConfig, applicationName));
  }
}
