/*
 * Turns a ValueHolder<AtmStatusView> into the AtmStatusView through the module's
 * provideStatusRepository, rejecting a null result with NullPointerException.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView;

public final class StatusServiceFactory {
  public static AtmStatusView provide(AgencyModule instance,
      ValueHolder<AtmStatusView> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatusRepository(decorator));
  }
}
