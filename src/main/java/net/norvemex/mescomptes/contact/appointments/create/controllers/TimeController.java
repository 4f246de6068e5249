/*
 * Fills and drives the appointment time field. bindView must run first so that ButterKnife sets
 * the two views. setPresenter must run before a time is picked, because the dialog's item handler
 * calls the presenter. showTimes turns each availability into its readable time, shows both views
 * and installs a click listener that opens a list dialog. The picked index selects both the shown
 * text and the availability sent to the presenter, along with the advisor type. showTime and
 * clearTime only change the field's text.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel;

/**
 * Manages the appointment time field: a tap lists the available times of the chosen day, and the
 * picked one goes to the presenter with the advisor type it was listed for.
 */
public class TimeController extends AppointmentBaseController {

    @BindView(R.id.appointmentTimeTextView)
    public TextView appointmentTimeTextView;

    @BindView(R.id.appointmentTimeEditText)
    public TextView appointmentTimeEditText;

    /**
     * Logs each tap on the time field under the label "Heure".
     */
    public final AnalyticsTracker2 analyticsTracker;

    /**
     * Stays null until setPresenter runs, and the dialog's item handler dereferences it.
     */
    public AppointmentCreatePresenter presenter;

    public TimeController(AnalyticsTracker2 analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void bindView(@NonNull View parentView) {
        ButterKnife.bind(this, parentView);
    }

    @Override
    public void setPresenter(@NonNull AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTimes(@NonNull final List<AppointmentAvailabilityViewModel> availabilities, final int advisorType) {
        // times[i] comes from availabilities.get(i), so a dialog position maps straight back to
        // the list. For example, picking the second entry (which = 1) shows times[1] and sends
        // availabilities.get(1).
        final String[] times = new String[availabilities.size()];
        for (int i = 0; i < times.length; i++) {
            times[i] = availabilities.get(i).getReadableTime();
        }
        appointmentTimeTextView.setVisibility(View.VISIBLE);
        appointmentTimeEditText.setVisibility(View.VISIBLE);
        // With an empty list the field is still shown but disabled, so the dialog never opens with
        // no items.
        appointmentTimeEditText.setEnabled(!availabilities.isEmpty());
        // Each call replaces the previous listener, so the dialog always uses the list and advisor
        // type captured by the latest showTimes.
        appointmentTimeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tracked before the dialog opens, whether or not a time is then
                // picked.
                analyticsTracker.trackButton("Heure", null, "Bouton");
                new AlertDialog.Builder(v.getContext())
                        .setItems(times, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The field shows the chosen time before the presenter is told of
                                // the choice.
                                showTime(times[which]);
                                presenter.selectAdvisor(availabilities.get(which), advisorType);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void showTime(String time) {
        appointmentTimeEditText.setText(time);
    }

    @Override
    public void clearTime() {
        // Only the picked time goes; the list of times stays available.
        appointmentTimeEditText.setText(null);
    }
}
