/*
 * Builds the attendance view holder for injection. get() reads a MainThreadExecutor from the
 * shared provider and passes it, with the stored module, to provideDecorator, which calls the
 * module's createViewDecorator. The static create and provideDecorator let callers build the
 * factory or the holder without an instance.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class AttendanceCrcDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AttendanceCrcView>> {
    public final AttendanceCrcModule module;
    public final Provider<MainThreadExecutor> shared;

    public AttendanceCrcDecoratorFactory(
            AttendanceCrcModule module,
            Provider<MainThreadExecutor> shared) {
        this.module = module;
        this.shared = shared;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<AttendanceCrcView> get() {
        return provideDecorator(module, shared.get());
    }

    public static AttendanceCrcDecoratorFactory create(
            AttendanceCrcModule module,
            Provider<MainThreadExecutor> shared) {
        return new AttendanceCrcDecoratorFactory(module, shared);
    }

    public static com.elnovex.executordecorator.ValueHolder<AttendanceCrcView> provideDecorator(
            AttendanceCrcModule module, MainThreadExecutor shared) {
        // Throws NullPointerException when createViewDecorator returns null, so a null holder is
        // never passed on.
        return Preconditions.<com.elnovex.executordecorator.ValueHolder<AttendanceCrcView>>checkNotNullFromProvides(module.createViewDecorator(shared));
    }
}
