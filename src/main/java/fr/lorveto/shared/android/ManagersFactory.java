/*
 * Dagger factory for the DeviceInfoManager: get() reads a GoogleApiAvailability from its provider
 * and passes it to AppModule.provideDeviceManager, whose result must be non-null. The factory
 * keeps nothing, so each get() builds through the module again. In the shared component it sits
 * inside DoubleCheck, which limits that to one call.
 */
package fr.lorveto.shared.android;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class ManagersFactory implements Factory<DeviceInfoManager> {
  public final AppModule appModule;

  public final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  public ManagersFactory(AppModule appModule,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    this.appModule = appModule;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
  }

  public static ManagersFactory create(AppModule appModule,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    return new ManagersFactory(appModule, googleApiAvailabilityProvider);
  }

  /**
   * Static form for callers that already hold a GoogleApiAvailability.
   */
  public static DeviceInfoManager provideInstance(AppModule appModule,
      GoogleApiAvailability googleApiAvailability) {
    return Preconditions.checkNotNullFromProvides(appModule.provideDeviceManager(googleApiAvailability));
  }

  @Override
  public DeviceInfoManager get() {
    return provideInstance(appModule, googleApiAvailabilityProvider.get());
  }
}
