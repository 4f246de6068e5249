package net.norvemex.mescomptes.contact.appointments.create;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that pulls the view out of the decorator made by the viewHolder provider.
 */
public final class AppointmentCreateViewModelFactory implements Factory<AppointmentCreateView> {
    public final AppointmentCreateModule module;
    public final Provider<a<AppointmentCreateView>> viewHolder;

    public AppointmentCreateViewModelFactory(AppointmentCreateModule appointmentCreateModule, Provider<a<AppointmentCreateView>> appointmentCreateViewProvider) {
        this.module = appointmentCreateModule;
        this.viewHolder = appointmentCreateViewProvider;
    }

    public static AppointmentCreateViewModelFactory create(AppointmentCreateModule appointmentCreateModule, Provider<a<AppointmentCreateView>> appointmentCreateViewProvider) {
        return new AppointmentCreateViewModelFactory(appointmentCreateModule, appointmentCreateViewProvider);
    }

    /**
     * A view proxy the holder returns as null makes Preconditions.e throw.
     */
    public static AppointmentCreateView provideView(AppointmentCreateModule instance, a<AppointmentCreateView> valueHolder) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(valueHolder));
    }

    @Override
    public AppointmentCreateView get() {
        return provideView(this.module, this.viewHolder.get());
    }
}
