/*
 * Supplies an AppointmentCreateData to the injection graph by asking the wrapped
 * AppointmentCreateDataFactory for it, either through get() on an instance or directly through the
 * static provide method.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link AppointmentCreateData} ready to be injected.
 */
public final class AppointmentCreateProviderFactory implements Factory<AppointmentCreateData> {
    public final AppointmentCreateDataFactory provider;

    public AppointmentCreateProviderFactory(AppointmentCreateDataFactory provider) {
        this.provider = provider;
    }

    @Override
    public AppointmentCreateData get() {
        // Delegates to the static method, so both paths share the same creation and null check.
        return provide(provider);
    }

    public static AppointmentCreateProviderFactory create(AppointmentCreateDataFactory provider) {
        return new AppointmentCreateProviderFactory(provider);
    }

    public static AppointmentCreateData provide(AppointmentCreateDataFactory provider) {
        final AppointmentCreateData result = provider.createData();
        // A null from createData throws here instead of reaching the graph.
        return Preconditions.checkNotNullFromProvides(result);
    }
}
