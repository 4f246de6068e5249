/*
 * Supplies the AppointmentCreateView by asking AppointmentCreateModule to unwrap a ValueHolder
 * taken from its provider. get reads the holder provider on each call and delegates to the static
 * provideView. Callers that already hold both values can call provideView directly.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentCreateViewModelFactory implements Factory<AppointmentCreateView> {
    public final AppointmentCreateModule module;
    /**
     * Each get asks this provider again, so the returned view follows whichever holder the
     * provider yields at that moment.
     */
    public final Provider<ValueHolder<AppointmentCreateView>> viewHolder;

    public AppointmentCreateViewModelFactory(AppointmentCreateModule appointmentCreateModule, Provider<ValueHolder<AppointmentCreateView>> appointmentCreateViewProvider) {
        this.module = appointmentCreateModule;
        this.viewHolder = appointmentCreateViewProvider;
    }

    /**
     * Only wraps the constructor.
     */
    public static AppointmentCreateViewModelFactory create(AppointmentCreateModule appointmentCreateModule, Provider<ValueHolder<AppointmentCreateView>> appointmentCreateViewProvider) {
        return new AppointmentCreateViewModelFactory(appointmentCreateModule, appointmentCreateViewProvider);
    }

    /**
     * A view proxy the holder returns as null makes Preconditions.checkNotNullFromProvides throw.
     */
    public static AppointmentCreateView provideView(AppointmentCreateModule instance, ValueHolder<AppointmentCreateView> valueHolder) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(valueHolder));
    }

    @Override
    public AppointmentCreateView get() {
        return provideView(this.module, this.viewHolder.get());
    }
}
