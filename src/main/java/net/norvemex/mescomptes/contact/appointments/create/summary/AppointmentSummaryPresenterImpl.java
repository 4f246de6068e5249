/*
 * Turns the appointment form held in AppointmentDataHolder into the summary view model, and
 * submits the form on confirmation. loadSummary reads the profile from the session and builds the
 * view model, choosing private-advisor wording when isBpf is true. confirm sends the form through
 * CreateAppointmentInteractor and reports success or a network error to the view. Nothing here
 * switches threads: in the module, each call arrives through ThreadedSummaryPresenter's executor,
 * and view calls go through the proxy.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import android.content.res.Resources;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.contact.AppointmentForm;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.core.interactors.contact.CreateAppointmentInteractor;
import fr.lorveto.core.interactors.contact.MissingFieldException;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.session.SessionStore;

public class AppointmentSummaryPresenterImpl implements AppointmentSummaryPresenter {

    public SummaryListener view;
    public DateFormatter formatter;
    public Resources resources;
    public AppointmentDataHolder contactFetcher;
    public ErrorProvider commonRepository;
    public CreateAppointmentInteractor contactInteractor;
    public SessionStore session;

    public AppointmentSummaryPresenterImpl(SummaryListener view,
                                           DateFormatter formatter,
                                           Resources resources,
                                           AppointmentDataHolder contactFetcher,
                                           ErrorProvider commonRepository,
                                           CreateAppointmentInteractor contactInteractor,
                                           SessionStore session) {
        this.view = view;
        this.formatter = formatter;
        this.resources = resources;
        this.contactFetcher = contactFetcher;
        this.commonRepository = commonRepository;
        this.contactInteractor = contactInteractor;
        this.session = session;
    }

    @Override
    public void loadSummary() {
        // The session segment decides the advisor wording; its isBpf result is passed on as
        // isPrivate.
        ProfileType profile = getUser();
        AppointmentForm appointmentForm = contactFetcher.getAppointmentData();
        view.showSummary(buildViewModel(appointmentForm, profile.isBpf()));
    }

    @Override
    public void confirm() {
        try {
            // The form is read again at confirm time rather than reused from loadSummary.
            AppointmentForm completeAppointment = contactFetcher.getAppointmentData();
            contactInteractor.createAppointment(completeAppointment);
            // onFinished is reached only if createAppointment returned without throwing.
            view.onFinished();
        } catch (NetworkException networkException) {
            // A network failure becomes an ErrorDisplayModel through ErrorProvider, which the
            // activity shows in a dialog.
            view.onError(commonRepository.toError(networkException));
        } catch (MissingFieldException missingException) {
            // incomplete appointment form: silently ignored
        }
    }

    /**
     * Arguments follow the view model constructor's order: advisor, advisor title, advisor
     * accessibility, branch, subject, date text, type and private flag. The date text puts
     * formatLongDate(date) and formatShortHourFrench(time) into the two slots of
     * contact_appointment_create_summary_readable_date.
     */
    public final AppointmentCreateSummaryViewModel buildViewModel(AppointmentForm appointmentForm, boolean isPrivate) {
        return new AppointmentCreateSummaryViewModel(appointmentForm.getReadableAdvisor(),
                advisorText(isPrivate),
                advisorAccessibilityText(appointmentForm, isPrivate),
                appointmentForm.getReadableBranch(),
                appointmentForm.getReadableSubject(),
                resources.getString(R.string.contact_appointment_create_summary_readable_date,
                        formatter.formatLongDate(appointmentForm.getDate()),
                        formatter.formatShortHourFrench(appointmentForm.getTime())),
                appointmentForm.getReadableType(),
                isPrivate);
    }

    /**
     * Both branches pass the readable advisor into a format string; only the string resource
     * changes with isPrivate.
     */
    public final String advisorAccessibilityText(AppointmentForm appointmentForm, boolean isPrivate) {
        if (isPrivate) {
            return resources.getString(R.string.contact_appointment_create_summary_private_advisor_accessibility, appointmentForm.getReadableAdvisor());
        } else {
            return resources.getString(R.string.contact_appointment_create_summary_advisor_accessibility, appointmentForm.getReadableAdvisor());

        }
    }

    /**
     * isPrivate true selects the private-advisor title, and false selects the standard one.
     */
    public final String advisorText(boolean isPrivate) {
        if (isPrivate) {
            return resources.getString(R.string.contact_appointment_create_summary_private_advisor);
        } else {
            return resources.getString(R.string.contact_appointment_create_summary_advisor);
        }
    }

    public final ProfileType getUser() {
        return session.getSegment();
    }
}
