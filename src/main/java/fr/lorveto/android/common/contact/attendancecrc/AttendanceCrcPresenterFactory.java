/*
 * Supplies the AttendanceCrcListener for the attendance screen by asking the module's
 * createController for it. It passes an AttendanceCrcController and an Executor, both taken from
 * providers.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AttendanceCrcPresenterFactory
        implements Factory<AttendanceCrcListener> {
    private final AttendanceCrcModule module;
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<AttendanceCrcController> listenerProvider;

    public AttendanceCrcPresenterFactory(AttendanceCrcModule module,
                                 javax.inject.Provider<Executor> executorProvider,
                                 javax.inject.Provider<AttendanceCrcController> listenerProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public AttendanceCrcListener get() {
        // The controller is fetched before the executor, matching providePresenter's parameter
        // order, which differs from the constructor's executor-then-controller order.
        return providePresenter(module, listenerProvider.get(), executorProvider.get());
    }

    public static AttendanceCrcListener providePresenter(AttendanceCrcModule instance,
                                                 AttendanceCrcController listener,
                                                 Executor executor) {
        // A null from createController raises NullPointerException here instead of being returned.
        return Preconditions.<AttendanceCrcListener>checkNotNullFromProvides(instance.createController(listener, executor));
    }


}
