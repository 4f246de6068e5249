/*
 * Static helper returning AppModule's NotificationDataSource for the device manager, application
 * name and session store, rejecting a null result. It takes the same three inputs as
 * LifeInsuranceDataSourceFactory and has no Factory form.
 */
package fr.lorveto.shared.android;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;

public final class NotificationDataSourceFactory {
  public static NotificationDataSource provideInstance(AppModule appModule,
      DeviceInfoManager deviceInfoManager, ApplicationName applicationName,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(appModule.provideNotificationDataSource(deviceInfoManager, applicationName, sessionStore));
  }
}
