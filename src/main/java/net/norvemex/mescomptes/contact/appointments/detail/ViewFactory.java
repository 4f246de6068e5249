/*
 * Supplies the detail view by asking the module to unwrap the view holder. With the module shown,
 * that is the holder itself, so the presenter's calls go through its executor and its attachment
 * check.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<AppointmentDetailView> {
  public final AppointmentDetailModule module;
  public final Provider<ValueHolder<AppointmentDetailView>> viewWrapperProvider;

  public ViewFactory(AppointmentDetailModule module, Provider<ValueHolder<AppointmentDetailView>> viewWrapperProvider) {
    this.module = module;
    this.viewWrapperProvider = viewWrapperProvider;
  }

  @Override
  public AppointmentDetailView get() {
    // Resolves the holder provider on each get.
    return provideView(module, viewWrapperProvider.get());
  }

  public static ViewFactory create(AppointmentDetailModule module, Provider<ValueHolder<AppointmentDetailView>> viewWrapperProvider) {
    return new ViewFactory(module, viewWrapperProvider);
  }

  public static AppointmentDetailView provideView(AppointmentDetailModule module,
      ValueHolder<AppointmentDetailView> viewWrapper) {
    // A null view from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(viewWrapper));
  }
}
