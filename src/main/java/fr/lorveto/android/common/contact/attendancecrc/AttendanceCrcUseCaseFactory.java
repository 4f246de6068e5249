/*
 * Builds the AttendanceCrcInteractor that joins the attendance repository to the attendance
 * presenter. get() reads one repository and one presenter from their providers and passes them,
 * with the module, to provideUseCase, which calls createInteractor.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcInteractor;
import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcPresenter;
import fr.lorveto.bellaren.network.repository.bnp.AttendanceCrcRepository;

public final class AttendanceCrcUseCaseFactory
        implements Factory<AttendanceCrcInteractor> {
    private final AttendanceCrcModule module;
    private final javax.inject.Provider<AttendanceCrcRepository> attendanceCrcDetailRepositoryProvider;
    private final javax.inject.Provider<AttendanceCrcPresenter> presenterProvider;

    public AttendanceCrcUseCaseFactory(AttendanceCrcModule module,
                                       javax.inject.Provider<AttendanceCrcRepository> attendanceCrcDetailRepositoryProvider,
                                       javax.inject.Provider<AttendanceCrcPresenter> presenterProvider) {
        this.module = module;
        this.attendanceCrcDetailRepositoryProvider = attendanceCrcDetailRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AttendanceCrcInteractor get() {
        // The repository is fetched before the presenter, and both providers are read on each
        // call, so every get() invokes createInteractor again.
        return provideUseCase(module, attendanceCrcDetailRepositoryProvider.get(), presenterProvider.get());
    }

    public static AttendanceCrcInteractor provideUseCase(AttendanceCrcModule instance,
                                                         AttendanceCrcRepository attendanceCrcRepository, AttendanceCrcPresenter presenter) {
        // A null interactor from the module is turned into a NullPointerException here.
        return Preconditions.<AttendanceCrcInteractor>checkNotNullFromProvides(instance.createInteractor(attendanceCrcRepository, presenter));
    }

}
