/*
 * Reads the appointment form from the data holder and turns it into two view models for the
 * confirmation view: a text summary and a calendar entry with start and end times, title, subject
 * and location. load drives the flow and sends the summary first, then the calendar entry.
 * toSummaryViewModel formats the date and time with the DateFormatter and a string resource.
 * toAppointmentListItem relies on addSlotDuration and selectLocation, which both compare the
 * form's typeLib against the two label keys held in fields.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import android.content.res.Resources;

import fr.lorveto.core.entity.contact.AppointmentForm;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.network.helpers.DateHelper;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel;

import org.threeten.bp.LocalDateTime;

public class AppointmentConfirmationPresenter implements ConfirmationLoader {

    public ConfirmationView view;
    public DateFormatter formatter;
    public Resources resources;
    public AppointmentDataHolder interactor;
    /**
     * Type label that addSlotDuration matches to give a 30-minute slot; every other type gets 60
     * minutes.
     */
    public final String telKey = "app.rdv.label.rendez.vous.tel";
    /**
     * Type label that selectLocation matches to use the branch address as the location; every
     * other type uses the readable type text instead.
     */
    public final String agencyKey = "app.rdv.label.rendez.vous.agence";

    public AppointmentConfirmationPresenter(ConfirmationView view, DateFormatter formatter, Resources resources,
            AppointmentDataHolder interactor) {
        this.view = view;
        this.formatter = formatter;
        this.resources = resources;
        this.interactor = interactor;
    }

    @Override
    public void load() {
        // An IllegalStateException from reading the form or building a view model is swallowed.
        // Anything not yet sent to the view is then skipped, so the summary can already be shown
        // when building the calendar entry fails.
        try {
            AppointmentForm data = interactor.getAppointmentData();
            // A form without a time (its slot cleared, advisor included) has nothing to confirm.
            if (data.getTime() == null) {
                return;
            }
            view.showSummary(toSummaryViewModel(data));
            // Sent after the summary; on the view side this entry is what the agenda button uses.
            view.showAgendaEntry(toAppointmentListItem(data));
        } catch (IllegalStateException exception) {
            // Do Nothing
        }
    }

    /**
     * Fills advisor, branch, subject, date text and type; the other three constructor slots stay
     * null. Both date and time must be set, since each is passed straight to the formatter.
     */
    public final AppointmentCreateSummaryViewModel toSummaryViewModel(AppointmentForm model) {
        final String formattedDate = formatter.formatLongDate(model.getDate());
        final String formattedTime = formatter.formatShortHourFrench(model.getTime());

        return new AppointmentCreateSummaryViewModel(
                model.getReadableAdvisor(),
                null,
                null,
                model.getReadableBranch(),
                model.getReadableSubject(),
                resources.getString(R.string.contact_appointment_create_summary_readable_date, formattedDate, formattedTime),
                model.getReadableType(),
                null
        );
    }

    public final AppointmentCalendarViewModel toAppointmentListItem(AppointmentForm model) {
        // A null time falls back to LocalDateTime.MIN for the start, and the end is computed from that
        // start.
        final LocalDateTime startDate = model.getTime() != null ? model.getTime() : LocalDateTime.MIN;
        // Example: a start of 10:00 ends at 10:30 when typeLib equals telKey, and at 11:00 for any
        // other type.
        final LocalDateTime endDate = addSlotDuration(startDate, model.getTypeLib());
        final String subject = model.getReadableSubject();
        // Title is a localized string built from the advisor's first and last names.
        final String title = resources.getString(R.string.contact_appointment_calendar_title, model.getReadableAdvisorFirstName(),
                model.getReadableAdvisorLastName());

        return new AppointmentCalendarViewModel(
                DateHelper.toDate(startDate).getTime(),
                DateHelper.toDate(endDate).getTime(),
                resources.getString(R.string.contact_appointment_calendar_location, model.getReadableBranch(),
                        selectLocation(model.getTypeLib(), model.getReadableBranchAddress(), model.getReadableType())),
                title,
                subject);
    }

    public final String selectLocation(String typeLib, String readableBranchAddress, String readableType) {
        // typeLib is the receiver of equals, so it must not be null. Example: typeLib equal to
        // agencyKey gives the branch address; any other value gives readableType.
        return !typeLib.equals(agencyKey) ? readableType : readableBranchAddress;
    }

    public final LocalDateTime addSlotDuration(LocalDateTime time, String typeLib) {
        // plusMinutes returns a new LocalDateTime and leaves the given one unchanged.
        return time.plusMinutes(typeLib.equals(telKey) ? 30L : 60L);
    }
}
