/*
 * Produces the detail presenter by one of two paths. A provider-based factory object resolves each
 * dependency on every get; the static providePresenter is what the component calls, with values it
 * has already built. Both paths end in the module's providePresenter and reject a null result.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper;

import java.util.concurrent.Executor;

public final class PresenterFactory implements Factory<AppointmentDetailActions> {
  public final AppointmentDetailModule module;
  /**
   * Supplies the executor on which the returned presenter runs its requests.
   */
  public final Provider<Executor> sourceExecutorProvider;
  public final Provider<AppointmentInteractor> appointmentInteractorProvider;
  /**
   * Supplies the view the inner presenter reports to.
   */
  public final Provider<AppointmentDetailView> detailViewProvider;
  public final Provider<ErrorProvider> errorProvider;
  public final Provider<Resources> resourcesProvider;
  public final Provider<DateFormatter> dateFormatterProvider;
  public final Provider<AppointmentDisplayHelper> appointmentUtilsProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public PresenterFactory(AppointmentDetailModule module, Provider<Executor> sourceExecutorProvider, Provider<AppointmentInteractor> appointmentInteractorProvider, Provider<AppointmentDetailView> detailViewProvider, Provider<ErrorProvider> errorProvider, Provider<Resources> resourcesProvider, Provider<DateFormatter> dateFormatterProvider, Provider<AppointmentDisplayHelper> appointmentUtilsProvider) {
    this.module = module;
    this.sourceExecutorProvider = sourceExecutorProvider;
    this.appointmentInteractorProvider = appointmentInteractorProvider;
    this.detailViewProvider = detailViewProvider;
    this.errorProvider = errorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appointmentUtilsProvider = appointmentUtilsProvider;
  }

  @Override
  public AppointmentDetailActions get() {
    // Resolves every provider on each call, and the module constructs a new presenter each time,
    // so two gets return two presenters.
    return providePresenter(module, sourceExecutorProvider.get(), appointmentInteractorProvider.get(), detailViewProvider.get(), errorProvider.get(), resourcesProvider.get(), dateFormatterProvider.get(), appointmentUtilsProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same arguments in the same order.
   */
  public static PresenterFactory create(AppointmentDetailModule module, Provider<Executor> sourceExecutorProvider, Provider<AppointmentInteractor> appointmentInteractorProvider, Provider<AppointmentDetailView> detailViewProvider, Provider<ErrorProvider> errorProvider, Provider<Resources> resourcesProvider, Provider<DateFormatter> dateFormatterProvider, Provider<AppointmentDisplayHelper> appointmentUtilsProvider) {
    return new PresenterFactory(module, sourceExecutorProvider, appointmentInteractorProvider, detailViewProvider, errorProvider, resourcesProvider, dateFormatterProvider, appointmentUtilsProvider);
  }

  public static AppointmentDetailActions providePresenter(AppointmentDetailModule module,
      Executor sourceExecutor,
      AppointmentInteractor appointmentInteractor, AppointmentDetailView detailView,
      ErrorProvider errorProvider, Resources resources, DateFormatter dateFormatter,
      AppointmentDisplayHelper appointmentUtils) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(sourceExecutor, appointmentInteractor, detailView, errorProvider, resources, dateFormatter, appointmentUtils));
  }
}
