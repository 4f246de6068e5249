package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel;

/**
 * Drives the time field: once the slots of the chosen date are known, a tap lists their hours and
 * the picked slot goes to the presenter. Declared nowhere: written from its factory and the
 * workflow's calls.
 */
public class TimeController extends AppointmentBaseController {

    public TextView appointmentTimeEditText;

    public AppointmentCreatePresenter presenter;

    public final AnalyticsTracker2 analyticsTracker;

    public List<AppointmentAvailabilityViewModel> slots = new ArrayList<>();

    /**
     * The advisor type the slots were listed for, handed back with the picked slot.
     */
    public int advisorType;

    public TimeController(AnalyticsTracker2 analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void bindView(View parentView) {
        appointmentTimeEditText = parentView.findViewById(R.id.appointmentTimeEditText);
        appointmentTimeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAppointmentTimeEditTextClicked();
            }
        });
    }

    @Override
    public void showTimeSlots(List<AppointmentAvailabilityViewModel> slots, int advisorType) {
        this.slots = new ArrayList<>(slots);
        this.advisorType = advisorType;
        appointmentTimeEditText.setEnabled(!slots.isEmpty());
    }

    @Override
    public void showTime(String readableTime) {
        appointmentTimeEditText.setText(readableTime);
    }

    @Override
    public void clearTime() {
        appointmentTimeEditText.setText(null);
    }

    public void onAppointmentTimeEditTextClicked() {
        // Taps before any slot is known do nothing.
        if (slots.isEmpty()) {
            return;
        }
        CharSequence[] hours = new CharSequence[slots.size()];
        for (int i = 0; i < slots.size(); i++) {
            hours[i] = slots.get(i).getReadableTime();
        }
        new AlertDialog.Builder(appointmentTimeEditText.getContext())
                .setItems(hours, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.selectAdvisor(slots.get(which), advisorType);
                    }
                })
                .show();
    }

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }
}
