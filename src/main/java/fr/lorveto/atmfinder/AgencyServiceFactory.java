/*
 * Builds an AgencyRequester through the module's provideAgencyInteractor from an executor and an
 * AgencyRequestHandler, throwing NullPointerException if the module returns null.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequestHandler;
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequester;

import java.util.concurrent.Executor;

public final class AgencyServiceFactory {
  public static AgencyRequester provide(AgencyModule instance,
      Executor executor, AgencyRequestHandler delegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgencyInteractor(executor, delegate));
  }
}
