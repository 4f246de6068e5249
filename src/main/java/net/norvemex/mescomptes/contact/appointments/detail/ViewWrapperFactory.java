/*
 * Provides the view holder by handing an executor from its provider to the module, which builds a
 * new holder on each call. The component wraps this factory in a caching provider so that one
 * holder is shared.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ViewWrapperFactory implements Factory<ValueHolder<AppointmentDetailView>> {
  public final AppointmentDetailModule module;
  public final Provider<MainThreadExecutor> uiExecutorProvider;

  public ViewWrapperFactory(AppointmentDetailModule module,
      Provider<MainThreadExecutor> uiExecutorProvider) {
    this.module = module;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  public static ViewWrapperFactory create(AppointmentDetailModule module,
      Provider<MainThreadExecutor> uiExecutorProvider) {
    return new ViewWrapperFactory(module, uiExecutorProvider);
  }


  @Override
  public ValueHolder<AppointmentDetailView> get() {
    // Reads the executor provider on each get; with the caching wrapper this happens once per
    // component.
    return provideViewWrapper(module, uiExecutorProvider.get());
  }

  public static ValueHolder<AppointmentDetailView> provideViewWrapper(
      AppointmentDetailModule instance, MainThreadExecutor uiExecutor) {
    // Rejects a null holder with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewWrapper(uiExecutor));
  }
}
