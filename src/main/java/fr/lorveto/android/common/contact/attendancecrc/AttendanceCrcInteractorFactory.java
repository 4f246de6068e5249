/*
 * Assembles the AttendanceCrcPresenter for the attendance screen from a threetenbp Clock, the
 * AttendanceCrcView, Android Resources and a DateFormatter. get() reads each of the four providers
 * in that order and passes the results, with the stored module, to provideInteractor.
 * provideInteractor delegates to the module's createPresenter and turns a null result into an
 * error. The static method can also be called directly with values that are already resolved.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcPresenter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

public final class AttendanceCrcInteractorFactory
        implements Factory<AttendanceCrcPresenter> {

    private final AttendanceCrcModule module;
    private final javax.inject.Provider<org.threeten.bp.Clock> clockProvider;
    private final javax.inject.Provider<AttendanceCrcView> viewProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;
    private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

    public AttendanceCrcInteractorFactory(AttendanceCrcModule module,
                                          Provider<org.threeten.bp.Clock> clockProvider,
                                          Provider<AttendanceCrcView> viewProvider,
                                          Provider<Resources> resourcesProvider,
                                          Provider<DateFormatter> dateFormatterProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
        this.viewProvider = viewProvider;
        this.resourcesProvider = resourcesProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public AttendanceCrcPresenter get() {
        // Every provider is read again on each call, so each get() invokes createPresenter with
        // freshly fetched dependencies.
        return provideInteractor(module, clockProvider.get(), viewProvider.get(), resourcesProvider.get(), dateFormatterProvider.get());
    }

    public static AttendanceCrcPresenter provideInteractor(AttendanceCrcModule instance,
                                                           org.threeten.bp.Clock clock,
                                                           AttendanceCrcView view,
                                                           Resources resources,
                                                           DateFormatter dateFormatter) {
        // checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so
        // a missing presenter fails at injection time rather than at first use.
        return Preconditions.<AttendanceCrcPresenter>checkNotNullFromProvides(instance.createPresenter(clock, view, resources, dateFormatter));
    }

}
