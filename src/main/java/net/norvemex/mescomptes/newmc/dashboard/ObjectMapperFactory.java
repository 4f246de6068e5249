package net.norvemex.mescomptes.newmc.dashboard;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

/**
 * Static provider for the dashboard object mapper; a null result from registerWidgetModule throws
 * instead of being returned.
 */
public final class ObjectMapperFactory implements Factory<ObjectMapper> {
  public static ObjectMapper provideObjectMapper(DashboardRepositoryModule instance, ObjectMapper mapper) {
    return checkNotNullFromProvides(instance.registerWidgetModule(mapper));
  }

}
