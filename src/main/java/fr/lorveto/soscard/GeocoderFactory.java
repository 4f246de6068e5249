/*
 * Builds an android.location.Geocoder from a Context through SosCardModule.createGeocoder.
 * SosCardViewFactory takes a Geocoder among its inputs.
 */
package fr.lorveto.soscard;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
  private final SosCardModule module;

  private final Provider<Context> contextProvider;

  public GeocoderFactory(SosCardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static Geocoder provideGeocoder(SosCardModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createGeocoder(context));
  }

  @Override
  public Geocoder get() {
    // The Context is resolved again on every call.
    return provideGeocoder(module, contextProvider.get());
  }
}
