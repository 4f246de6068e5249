/*
 * Supplies the ValueHolder proxy for the appointment creation view. get reads a MainThreadExecutor
 * from its provider and passes it, with the module, to the static provideViewHolder, which asks
 * AppointmentCreateModule for a new MainThreadViewProxy.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<ValueHolder<AppointmentCreateView>> {
    public final AppointmentCreateModule module;
    /**
     * Read on each get, so every holder is built with whatever executor the provider returns then.
     */
    public final Provider<MainThreadExecutor> executor;

    public ExecutorDecoratorFactory(AppointmentCreateModule appointmentCreateModule, Provider<MainThreadExecutor> executorProvider) {
        this.module = appointmentCreateModule;
        this.executor = executorProvider;
    }

    public static ExecutorDecoratorFactory create(AppointmentCreateModule appointmentCreateModule, Provider<MainThreadExecutor> executorProvider) {
        return new ExecutorDecoratorFactory(appointmentCreateModule, executorProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides fails if the module returns null.
     */
    public static ValueHolder<AppointmentCreateView> provideViewHolder(AppointmentCreateModule instance, MainThreadExecutor executor2) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewHolder(executor2));
    }

    @Override
    public ValueHolder<AppointmentCreateView> get() {
        // No holder is kept, so two get calls give two proxies unless the caller caches one.
        return provideViewHolder(this.module, this.executor.get());
    }
}
