/*
 * Turns a ValueHolder<AgencyDetailsView> into the AgencyDetailsView through the module's
 * provideAgencyView, throwing NullPointerException on a null result.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.agency.view.AgencyDetailsView;

public final class AgencyViewFactory {
  public static AgencyDetailsView provide(AgencyModule instance,
      ValueHolder<AgencyDetailsView> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgencyView(decorator));
  }
}
