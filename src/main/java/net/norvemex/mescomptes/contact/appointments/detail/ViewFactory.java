package net.norvemex.mescomptes.contact.appointments.detail;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<AppointmentDetailView> {
  /**
   * Returns the view that the presenter reports to, obtained from the wrapper.
   */
  public static AppointmentDetailView provideView(AppointmentDetailModule module,
      a<AppointmentDetailView> viewWrapper) {
    return Preconditions.checkNotNullFromProvides(module.provideView(viewWrapper));
  }
}
