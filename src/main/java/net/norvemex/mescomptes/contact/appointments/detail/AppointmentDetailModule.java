/*
 * Creates the pieces of the detail screen: a holder that forwards view calls through an executor,
 * the view the presenter talks to, and the presenter itself.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import android.content.res.Resources;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper;

import java.util.concurrent.Executor;

public class AppointmentDetailModule {

  public ValueHolder<AppointmentDetailView> provideViewWrapper(MainThreadExecutor uiExecutor) {
    // Builds a new holder on every call; the component's caching is what makes it one per
    // component.
    return new ViewWrapper(uiExecutor);
  }

  public AppointmentDetailView provideView(ValueHolder<AppointmentDetailView> viewWrapper) {
    // Whatever the holder returns as its decorated view becomes the presenter's view.
    return viewWrapper.getDecorated();
  }

  public AppointmentDetailActions providePresenter(Executor sourceExecutor,
      AppointmentInteractor appointmentInteractor,
      AppointmentDetailView detailView,
      ErrorProvider errorProvider, Resources resources,
      DateFormatter dateFormatter,
      AppointmentDisplayHelper appointmentUtils) {
    // The synchronous presenter is wrapped so each request runs on sourceExecutor instead of the
    // caller's thread.
    return new AsyncAppointmentDetailPresenter(sourceExecutor, new AppointmentDetailPresenter(appointmentInteractor, detailView, errorProvider, resources, dateFormatter, appointmentUtils));
  }
}
