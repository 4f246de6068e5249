/*
 * Wires the submit button and the legal text. bindView binds the views and installs the click
 * listener in one step, so the presenter must be set before the first tap. A tap logs the button's
 * current label and then asks the presenter to confirm. showValidation reveals both views, and
 * setValidationEnabled toggles only the button, leaving the legal text as it is.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;

/**
 * Manages the form's submit button and the legal text under it; a tap is tracked and confirms the
 * appointment.
 */
public class ValidationController extends AppointmentBaseController {

    @BindView(R.id.appointmentValidationButton)
    public Button appointmentValidationButton;

    @BindView(R.id.appointmentLegalTextView)
    public TextView appointmentLegalTextView;

    public final Resources resources;

    public final AnalyticsTracker2 analyticsTracker;

    public AppointmentCreatePresenter presenter;

    public ValidationController(Resources resources, AnalyticsTracker2 analyticsTracker) {
        this.resources = resources;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void bindView(@NonNull View parentView) {
        ButterKnife.bind(this, parentView);
        appointmentValidationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read at tap time, so the tracked name follows any text change made
                // to the button.
                analyticsTracker.trackButton(appointmentValidationButton.getText().toString(), null, "Bouton");
                presenter.confirmAppointment();
            }
        });
    }

    @Override
    public void setPresenter(@NonNull AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showValidation() {
        appointmentValidationButton.setVisibility(View.VISIBLE);
        appointmentLegalTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setValidationEnabled(boolean isEnabled) {
        // A disabled button gets no clicks, so confirmAppointment is not reached until the button
        // is enabled again.
        appointmentValidationButton.setEnabled(isEnabled);
    }
}
