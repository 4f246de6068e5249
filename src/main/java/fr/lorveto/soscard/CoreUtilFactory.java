/*
 * Produces a LocationProvider by handing an Android Context to
 * SosCardModule.createLocationManager. The Context is fetched from its provider on each get(), and
 * ProblemeIdentifieInteractorFactory takes this type as an input.
 */
package fr.lorveto.soscard;

import android.content.Context;

import dagger.internal.Factory;
import fr.lorveto.core.util.LocationProvider;

import javax.inject.Provider;

public final class CoreUtilFactory implements Factory<LocationProvider> {
  private final SosCardModule module;

  private final Provider<Context> contextProvider;

  public CoreUtilFactory(SosCardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static LocationProvider provideCoreUtil(SosCardModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createLocationManager(context));
  }

  @Override
  public LocationProvider get() {
    return provideCoreUtil(module, contextProvider.get());
  }
}
