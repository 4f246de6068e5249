/*
 * Static helper returning the SessionMediaHeaderGenerator from AppModule.provideApimDataSource,
 * built from the device manager, application name and session store. checkNotNullFromProvides
 * rejects a null result. It holds no providers and has no get().
 */
package fr.lorveto.shared.android;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;

public final class ApimSecondaryDataSourceFactory {
  public static SessionMediaHeaderGenerator provideInstance(AppModule appModule,
      DeviceInfoManager deviceInfoManager, ApplicationName applicationName,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(appModule.provideApimDataSource(deviceInfoManager, applicationName, sessionStore));
  }
}
