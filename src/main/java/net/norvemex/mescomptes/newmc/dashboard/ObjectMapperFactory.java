/*
 * Wraps DashboardRepositoryModule.registerWidgetModule as a Factory of ObjectMapper. The base
 * mapper comes either from a Provider on each get() or directly through the static
 * provideObjectMapper, which DashboardComponentFactory calls.
 */
package net.norvemex.mescomptes.newmc.dashboard;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObjectMapperFactory implements Factory<ObjectMapper> {
  public final DashboardRepositoryModule instance;
  public final Provider<ObjectMapper> mapperProvider;

  public ObjectMapperFactory(DashboardRepositoryModule instance, Provider<ObjectMapper> mapperProvider) {
    this.instance = instance;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ObjectMapper get() {
    // Resolves the provider on every call, so each get() works on whatever mapper the provider
    // returns at that moment.
    return provideObjectMapper(instance, mapperProvider.get());
  }

  public static ObjectMapperFactory create(DashboardRepositoryModule instance, Provider<ObjectMapper> mapperProvider) {
    return new ObjectMapperFactory(instance, mapperProvider);
  }

  public static ObjectMapper provideObjectMapper(DashboardRepositoryModule instance, ObjectMapper mapper) {
    // Throws NullPointerException if registerWidgetModule returns null.
    return checkNotNullFromProvides(instance.registerWidgetModule(mapper));
  }

}
