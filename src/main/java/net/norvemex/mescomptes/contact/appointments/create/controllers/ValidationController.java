package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;

/**
 * The form's submit button: enabled while the presenter finds the form complete, a tap confirms the
 * appointment. Declared nowhere: written from its factory and the workflow's calls.
 */
public class ValidationController extends AppointmentBaseController {

    public Button appointmentValidationButton;

    public AppointmentCreatePresenter presenter;

    public Resources resources;

    public final AnalyticsTracker2 analyticsTracker;

    public ValidationController(Resources resources, AnalyticsTracker2 analyticsTracker) {
        this.resources = resources;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void bindView(View parentView) {
        appointmentValidationButton = parentView.findViewById(R.id.appointmentValidationButton);
        // Disabled until the presenter reports a complete form.
        appointmentValidationButton.setEnabled(false);
        appointmentValidationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmAppointment();
            }
        });
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        appointmentValidationButton.setEnabled(isEnabled);
    }

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }
}
