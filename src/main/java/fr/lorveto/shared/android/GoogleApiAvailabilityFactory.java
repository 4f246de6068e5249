/*
 * Dagger factory for the GoogleApiAvailability given by AppModule.provideGoogleApiAvailability().
 * It keeps no instance itself, but the shared component wraps it in DoubleCheck, so the device
 * manager and other readers get one object.
 */
package fr.lorveto.shared.android;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  public final AppModule appModule;

  public GoogleApiAvailabilityFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static GoogleApiAvailabilityFactory create(AppModule appModule) {
    return new GoogleApiAvailabilityFactory(appModule);
  }

  public static GoogleApiAvailability provideInstance(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideGoogleApiAvailability());
  }

  @Override
  public GoogleApiAvailability get() {
    return provideInstance(appModule);
  }
}
