/*
 * Static setters that assign the schedule loader and the view decorator straight to
 * AtmScheduleFragment's fields. The component calls them after the base injectors.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoader;
import fr.lorveto.atmfinder.agency.view.AgencyView;

public final class ScheduleMembersInjector {
  public static void injectInfrastructure(AtmScheduleFragment instance,
      AgencyScheduleLoader infrastructure) {
    instance.controller = infrastructure;
  }

  public static void injectView(AtmScheduleFragment instance,
      com.elnovex.executordecorator.ValueHolder<AgencyView> view) {
    // The fragment keeps the holder itself, not the unwrapped AgencyView.
    instance.viewDecoratorSchedule = view;
  }
}
