/*
 * Static helper that gets a MediaHeaderGenerator from AppModule.provideApimService, using the
 * device manager and application name. It fails on a null result and implements no Factory.
 */
package fr.lorveto.shared.android;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class ApimDataSourceFactory {
  public static MediaHeaderGenerator provideInstance(AppModule appModule,
      DeviceInfoManager deviceInfoManager, ApplicationName applicationName) {
    return Preconditions.checkNotNullFromProvides(appModule.provideApimService(deviceInfoManager, applicationName));
  }
}
