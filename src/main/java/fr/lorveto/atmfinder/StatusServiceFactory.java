package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.a;

import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView;

public final class StatusServiceFactory implements dagger.internal.Factory<AtmStatusView> {
  /**
   * Gets AtmStatusView by calling provideStatusRepository on the module with the decorator. The
   * result is passed through c.e.
   */
  public static AtmStatusView provide(AgencyModule instance,
      a<AtmStatusView> decorator) {
    return dagger.internal.c.e(instance.provideStatusRepository(decorator));
  }
}
