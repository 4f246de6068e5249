/*
 * Builds the summary step's objects: a main-thread view proxy that also serves as the activity's
 * value holder, a CreateAppointmentInteractor over the contact repository, and a presenter whose
 * work runs on an executor. The view given to the presenter comes from the holder's getDecorated.
 * With the proxy, presenter calls therefore reach the activity only on the main thread, and only
 * while it is attached.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.core.interactors.contact.CreateAppointmentInteractor;
import fr.lorveto.core.repository.contact.ContactUpdateRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public class AppointmentSummaryModule {

    /**
     * For AppointmentSummaryViewProxy, getDecorated returns the proxy itself, so the presenter and
     * the activity talk through one instance when they share the holder.
     */
    public SummaryListener provideView(com.elnovex.executordecorator.ValueHolder<SummaryListener> viewDecorator) {return viewDecorator.getDecorated();}

    public com.elnovex.executordecorator.ValueHolder<SummaryListener> provideViewDecorator(MainThreadExecutor mainThreadExecutor) {
        return new AppointmentSummaryViewProxy(mainThreadExecutor);
    }

    public CreateAppointmentInteractor provideContactInteractor(ContactUpdateRepository contactRepository) {
        return new CreateAppointmentInteractor(contactRepository);
    }

    public AppointmentSummaryPresenter providePresenter(Executor executor,
                                                        SummaryListener view,
                                                        DateFormatter formatter,
                                                        Resources resources,
                                                        ErrorProvider commonRepository,
                                                        AppointmentDataHolder contactFetcher,
                                                        CreateAppointmentInteractor contactInteractor,
                                                        SessionStore session) {
        // The wrapper moves both presenter calls off the caller's thread onto the given executor
        // before the implementation runs.
        return new ThreadedSummaryPresenter(executor,
                new AppointmentSummaryPresenterImpl(view,
                        formatter,
                        resources,
                        contactFetcher,
                        commonRepository,
                        contactInteractor,
                        session));
    }
}
