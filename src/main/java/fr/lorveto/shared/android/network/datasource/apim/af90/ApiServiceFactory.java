/*
 * Supplies the in-memory authentication repository through Dagger by asking Af90ProvidersModule
 * for it on each get() call; the factory itself keeps no instance.
 */
package fr.lorveto.shared.android.network.datasource.apim.af90;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<Af90AuthenticationInMemoryRepository> {
  public final Af90ProvidersModule module;

  public ApiServiceFactory(Af90ProvidersModule module) {
    this.module = module;
  }

  public static ApiServiceFactory create(Af90ProvidersModule module) {
    return new ApiServiceFactory(module);
  }

  public static Af90AuthenticationInMemoryRepository provideService(Af90ProvidersModule module) {
    // A null from the module method makes Dagger's check throw rather than hand null to the graph.
    return Preconditions.checkNotNullFromProvides(module.provideAf90AuthenticationInMemoryRepository());
  }

  @Override
  public Af90AuthenticationInMemoryRepository get() {
    return provideService(module);
  }
}
