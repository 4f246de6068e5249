/*
 * Static helper that builds a LifeInsuranceDataSource through
 * AppModule.provideLifeInsuranceDataSource from the device manager, application name and session
 * store, rejecting a null result. It takes plain values, not providers, and keeps no state.
 */
package fr.lorveto.shared.android;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;

public final class LifeInsuranceDataSourceFactory {
  public static LifeInsuranceDataSource provideInstance(AppModule appModule,
      DeviceInfoManager deviceInfoManager, ApplicationName applicationName,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(appModule.provideLifeInsuranceDataSource(deviceInfoManager, applicationName, sessionStore));
  }
}
