/*
 * Forwards its eight dependencies unchanged, in the same order, to
 * AppointmentSummaryModule.providePresenter. The module wraps the implementation in
 * ThreadedSummaryPresenter, so callers get the executor-backed presenter rather than
 * AppointmentSummaryPresenterImpl directly.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.core.interactors.contact.CreateAppointmentInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public final class PresenterFactory {
    public static AppointmentSummaryPresenter providePresenter(AppointmentSummaryModule appointmentSummaryModule, Executor executor, SummaryListener summaryListener, DateFormatter dateFormatter, Resources resources, ErrorProvider errorProvider, AppointmentDataHolder appointmentDataHolder, CreateAppointmentInteractor createAppointmentInteractor, SessionStore sessionStore) {
        // A null from the module raises NullPointerException here instead of leaving a null
        // presenter in the activity.
        return dagger.internal.Preconditions.checkNotNullFromProvides(appointmentSummaryModule.providePresenter(executor, summaryListener, dateFormatter, resources, errorProvider, appointmentDataHolder, createAppointmentInteractor, sessionStore));
    }
}
