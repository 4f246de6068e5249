package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequestHandler;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequester;

import java.util.concurrent.Executor;

public final class AgencyServiceFactory implements dagger.internal.Factory<AgencyRequester> {
  /**
   * Wraps the AgencyRequestHandler so that agency requests run on the given executor. The result
   * is passed through c.e.
   */
  public static AgencyRequester provide(AgencyModule instance,
      Executor executor, AgencyRequestHandler delegate) {
    return dagger.internal.c.e(instance.provideAgencyInteractor(executor, delegate));
  }
}
