/*
 * Supplies the summary view proxy to Dagger. get pulls a MainThreadExecutor from its provider and
 * calls the static provideViewDecorator, which asks the module for a proxy and rejects null with
 * NullPointerException. Each get builds a new proxy, because the module constructs one on every
 * call.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class ViewDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<SummaryListener>> {

    public final AppointmentSummaryModule module;
    public final javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider;

    public ViewDecoratorFactory(AppointmentSummaryModule appointmentSummaryModule, javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        this.module = appointmentSummaryModule;
        this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    }

    public static ViewDecoratorFactory create(AppointmentSummaryModule appointmentSummaryModule, javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        return new ViewDecoratorFactory(appointmentSummaryModule, mainThreadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<SummaryListener> provideViewDecorator(AppointmentSummaryModule appointmentSummaryModule, MainThreadExecutor mainThreadExecutor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appointmentSummaryModule.provideViewDecorator(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<SummaryListener> get() {
        // The provider is queried on every get, not in the constructor, so the executor is
        // obtained only when a proxy is requested.
        return provideViewDecorator(this.module, this.mainThreadExecutorProvider.get());
    }
}
