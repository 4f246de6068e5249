/*
 * Supplies the view holder for the confirmation screen. Each get() takes a main-thread executor
 * from its provider and asks the module for a new holder. The static method lets callers skip the
 * instance and pass the executor directly, and both paths reject a null holder.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ConfirmationViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> {
    public final AppointmentCreateConfirmationModule module;
    /**
     * Read lazily in get(), not at construction.
     */
    public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

    public ConfirmationViewDecoratorFactory(AppointmentCreateConfirmationModule module,
                                            Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        this.module = module;
        this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    }

    public static ConfirmationViewDecoratorFactory create(AppointmentCreateConfirmationModule module,
                                                          Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        return new ConfirmationViewDecoratorFactory(module, mainThreadExecutorProvider);
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ConfirmationView> get() {
        // Takes the executor from the provider on every call, and each call returns whatever new
        // holder the module builds.
        return provideViewDecorator(module, mainThreadExecutorProvider.get());
    }

    public static com.elnovex.executordecorator.ValueHolder<ConfirmationView> provideViewDecorator(
            AppointmentCreateConfirmationModule module, MainThreadExecutor mainThreadExecutor) {
        final com.elnovex.executordecorator.ValueHolder<ConfirmationView> viewDecorator = module.provideViewDecorator(mainThreadExecutor);
        // A null holder from the module throws here.
        return Preconditions.checkNotNullFromProvides(viewDecorator);
    }

}
