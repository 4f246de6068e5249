/*
 * Turns the attendance view holder into the AttendanceCrcView handed out by injection. get() reads
 * the holder from its provider and passes it to provideAttendanceCrcPresenter, which calls the
 * module's provideView.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendanceCrcPresenterProviderFactory
        implements Factory<AttendanceCrcView> {

    private final AttendanceCrcModule module;
    private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AttendanceCrcView>> viewHolderProvider;

    public AttendanceCrcPresenterProviderFactory(AttendanceCrcModule module,
                                         Provider<com.elnovex.executordecorator.ValueHolder<AttendanceCrcView>> viewHolderProvider) {
        this.module = module;
        this.viewHolderProvider = viewHolderProvider;
    }

    @Override
    public AttendanceCrcView get() {
        return provideAttendanceCrcPresenter(module, viewHolderProvider.get());
    }

    public static AttendanceCrcView provideAttendanceCrcPresenter(AttendanceCrcModule instance,
                                                        com.elnovex.executordecorator.ValueHolder<AttendanceCrcView> interactor) {
        // checkNotNullFromProvides turns a null from provideView into a NullPointerException, so
        // consumers of this view never receive null.
        return Preconditions.<AttendanceCrcView>checkNotNullFromProvides(instance.provideView(interactor));
    }
}
