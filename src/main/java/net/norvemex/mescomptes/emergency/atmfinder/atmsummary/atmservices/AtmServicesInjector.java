/*
 * Static setters that fill an AgencyServicesFragment's controller and its two view value holder
 * fields. The atm services component calls all three at the end of its injection method, after the
 * analytics and activity injectors have run.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmservices;

import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequester;
import fr.lorveto.atmfinder.agency.view.AgencyDetailsView;
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView;

public final class AtmServicesInjector {
  public static void injectInfrastructure(AgencyServicesFragment instance,
      AgencyRequester infrastructure) {
    instance.controller = infrastructure;
  }

  public static void injectViewExecutor(AgencyServicesFragment instance,
      com.elnovex.executordecorator.ValueHolder<AgencyDetailsView> viewDecorator) {
    instance.viewDecoratorServices = viewDecorator;
  }

  public static void injectStatusExecutor(AgencyServicesFragment instance,
      com.elnovex.executordecorator.ValueHolder<AtmStatusView> viewDecorator) {
    instance.viewDecoratorStatus = viewDecorator;
  }
}
