/*
 * Assigns the presenter and view holder to the activity's public fields; the component calls both
 * setters during injection.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import com.elnovex.executordecorator.ValueHolder;

public final class AppointmentDetailInjector {
  public static void setViewWrapper(AppointmentDetailActivity instance,
      ValueHolder<AppointmentDetailView> viewWrapper) {
    instance.viewWrapper = viewWrapper;
  }

  public static void setPresenter(AppointmentDetailActivity instance,
      AppointmentDetailActions presenter) {
    instance.presenter = presenter;
  }
}
