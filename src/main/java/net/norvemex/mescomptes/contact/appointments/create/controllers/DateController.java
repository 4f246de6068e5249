/*
 * Manages the appointment date field: a range-limited date picker, a loader while a picked date is
 * saved, and a no-advisor warning that is also passed to an accessibility announcer. setDateRange
 * stores the initial date, bounds and label. showDatePicker then enables the field and builds a
 * DatePickerDialog from that state, but the dialog is shown only when the field is clicked.
 * Picking a date writes it into the shared calendar, shows the loader and hands the label, the
 * type codes, the calendar and the advisor type to presenter.saveAppointment. hideLoader hides the
 * loader again.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel;
import fr.lorveto.shared.android.accessibility.AccessibilityAnnouncer;

public class DateController extends AppointmentBaseController {

    @BindView(R.id.appointmentDateEditText)
    public TextView appointmentDateEditText;

    @BindView(R.id.warningNoAdvisorTextView)
    public TextView warningNoAdvisorTextView;

    @BindView(R.id.advisorAvailabilityLoader)
    public ProgressBar advisorAvailabilityLoader;

    public AppointmentCreatePresenter presenter;

    public final AccessibilityAnnouncer announcer;

    public Context context;

    public Resources resources;

    /**
     * One Calendar is reused for every pick. calendar.set(year, month, day) changes only those
     * fields, so the time of day stays as it was when the controller was created.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * The date the picker opens on. It must be set through setDateRange before showDatePicker,
     * which reads it without a null check.
     */
    public org.threeten.bp.LocalDate selectedDate;

    /**
     * Milliseconds since the epoch, as DatePicker.setMinDate and setMaxDate expect; the same holds
     * for maxDate.
     */
    public long minDate;

    public long maxDate;

    public String dateLabel;

    public DatePickerDialog datePickerDialog;

    public DateController(AccessibilityAnnouncer announcer) {
        this.announcer = announcer;
    }

    /*
     * ##################################
     *             LIFECYCLE
     * ##################################
     */

    @Override
    public void bindView(View parentView) {
        ButterKnife.bind(this, parentView);
        context = parentView.getContext();
        // Resources are only obtained here, so showNoAdvisorWarning works only after bindView.
        resources = parentView.getResources();
    }

    @Override
    public void showDatePicker(AppointmentCreateTypeViewModel type, final String advisorType) {
        enableDateField();
        appointmentDateEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_transfer_date, 0);

        // Each call builds a new dialog and replaces the previous one. LocalDate months run from 1
        // to 12 and the picker's months run from 0 to 11, hence the minus one: a selected date in
        // March (3) opens the picker at month 2.
        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is already zero-based like Calendar's, so it is stored
                // without conversion.
                calendar.set(year, month, dayOfMonth);
                showLoader();
                // type is captured from the showDatePicker call that built this dialog, so a later
                // pick uses those codes until the dialog is rebuilt.
                presenter.saveAppointment(dateLabel, type.getTypeCode(), type.getDurationCode(), calendar, advisorType);
            }
        }, selectedDate.getYear(), selectedDate.getMonthValue() -1, selectedDate.getDayOfMonth());

        datePickerDialog.getDatePicker().setMinDate(minDate);
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    /*
     * ##################################
     *             VIEW / DATA
     * ##################################
     */

    @Override
    public void enableDateField() {
        appointmentDateEditText.setEnabled(true);
    }

    @Override
    public void showDate(String date) {
        appointmentDateEditText.setText(date);
    }

    @Override
    public void clearDate() {
        // Also disables the field; showDatePicker turns it back on through enableDateField.
        appointmentDateEditText.setText(null);
        appointmentDateEditText.setEnabled(false);
    }

    @Override
    public void showNoAdvisorWarning() {
        warningNoAdvisorTextView.setVisibility(View.VISIBLE);
        // The message comes from the resources obtained in bindView, and the announcer receives
        // both the warning view and that text.
        announcer.announce(warningNoAdvisorTextView, resources.getString(R.string.contact_appointment_create_appointment_no_advisor_available));
    }

    @Override
    public void hideNoAdvisorWarning() {
        warningNoAdvisorTextView.setVisibility(View.GONE);
    }

    public final void showLoader() {
        // Hides any visible no-advisor warning before the loader appears.
        warningNoAdvisorTextView.setVisibility(View.GONE);
        advisorAvailabilityLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        advisorAvailabilityLoader.setVisibility(View.GONE);
    }

    @OnClick
    public void onAppointmentDateEditTextClicked() {
        // Stays null until showDatePicker has run, so clicks before then do nothing.
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    /*
     * ##################################
     *         CONFIGURATION
     * ##################################
     */

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDateRange(org.threeten.bp.LocalDate date, long minDate, long maxDate, String dateLabel) {
        // Only stores the values. The picker reads them when showDatePicker next builds it, so
        // this call does not change a dialog that is already built.
        this.selectedDate = date;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.dateLabel = dateLabel;
    }

}
