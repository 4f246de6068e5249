package net.norvemex.mescomptes.contact.appointments.detail;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper;

import java.util.concurrent.Executor;

public final class PresenterFactory implements Factory<AppointmentDetailActions> {
  /**
   * Static entry point the component calls once every dependency is built. The module wraps the
   * presenter so that its calls are posted to sourceExecutor.
   */
  public static AppointmentDetailActions providePresenter(AppointmentDetailModule module,
      Executor sourceExecutor,
      AppointmentInteractor appointmentInteractor, AppointmentDetailView detailView,
      ErrorProvider errorProvider, Resources resources, DateFormatter dateFormatter,
      AppointmentDisplayHelper appointmentUtils) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(sourceExecutor, appointmentInteractor, detailView, errorProvider, resources, dateFormatter, appointmentUtils));
  }
}
