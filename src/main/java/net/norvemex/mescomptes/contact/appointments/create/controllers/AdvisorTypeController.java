/*
 * Offers a choice between the user's own advisor and other advisors, and asks the presenter to
 * show availabilities for the option picked. selectedType records the last option clicked, so
 * clicking the same option again does not repeat the presenter call. bindView and setPresenter
 * must both run before the display methods and before any click.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel;

public class AdvisorTypeController extends AppointmentBaseController
{
    /**
     * Type codes passed to the presenter along with the availabilities.
     */
    public final int MY_ADVISOR_TYPE = 0;
    public final int OTHER_ADVISORS_TYPE = 2;

    @BindView(R.id.myAdvisorRadioButton)
    public RadioButton myAdvisorRadioButton;

    @BindView(R.id.otherAdvisorsRadioButton)
    public RadioButton otherAdvisorsRadioButton;

    @BindView(R.id.warningNoAdvisorTextView)
    public TextView warningNoAdvisorTextView;

    @BindView(R.id.advisorChoiceTitleTextView)
    public TextView advisorChoiceTitleTextView;

    @BindView(R.id.AppointmentAdvisorChoiceRadioGroup)
    public RadioGroup appointmentAdvisorChoiceRadioGroup;

    public AppointmentCreatePresenter presenter;

    public Resources resources;

    /**
     * Starts at MY_ADVISOR_TYPE (0). The my-advisor handler stores 1 and the other-advisors
     * handler stores 2, so the first click on either button always reaches the presenter.
     */
    public int selectedType = MY_ADVISOR_TYPE;

    public AdvisorTypeController(Resources resources) {
        this.resources = resources;
    }

    @Override
    public void showMyAdvisor(@NonNull String fullName, @NonNull List<AppointmentAvailabilityViewModel> availabilities, boolean switchMyAdvisor) {
        myAdvisorRadioButton.setText(fullName);
        bindMyAdvisorClick(availabilities, MY_ADVISOR_TYPE);
    }

    @Override
    public void showOtherAdvisors(@NonNull final List<AppointmentAvailabilityViewModel> availabilities, boolean switchOtherAdvisor) {
        advisorChoiceTitleTextView.setVisibility(View.VISIBLE);
        appointmentAdvisorChoiceRadioGroup.setVisibility(View.VISIBLE);

        otherAdvisorsRadioButton.setText(resources.getString(R.string.contact_appointment_create_appointment_other_advisors));
        // The caller's flag decides whether this option starts checked.
        otherAdvisorsRadioButton.setChecked(switchOtherAdvisor);
        otherAdvisorsRadioButton.setVisibility(View.VISIBLE);
        otherAdvisorsRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the presenter call when "other advisors" is already the last option
                // clicked.
                if(selectedType != OTHER_ADVISORS_TYPE) {
                    selectedType = OTHER_ADVISORS_TYPE;
                    presenter.showAdvisorsAvailabilities(availabilities, OTHER_ADVISORS_TYPE);
                }
            }
        });
    }

    @Override
    public void hideAdvisorChoice() {
        advisorChoiceTitleTextView.setVisibility(View.GONE);
        appointmentAdvisorChoiceRadioGroup.setVisibility(View.GONE);

        myAdvisorRadioButton.setVisibility(View.GONE);
        otherAdvisorsRadioButton.setVisibility(View.GONE);
    }

    public final void bindMyAdvisorClick(final List<AppointmentAvailabilityViewModel> availabilities, final int type)
    {
        advisorChoiceTitleTextView.setVisibility(View.VISIBLE);
        appointmentAdvisorChoiceRadioGroup.setVisibility(View.VISIBLE);

        myAdvisorRadioButton.setVisibility(View.VISIBLE);
        myAdvisorRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with selectedType at 0, a first click stores 1 and calls the presenter,
                // and a second click finds 1 and does nothing. Clicking "other advisors" in
                // between (storing 2) re-enables it.
                if(selectedType != 1) {
                    selectedType = 1;
                    presenter.showAdvisorsAvailabilities(availabilities, type);
                }
            }
        });
    }

    @Override
    public void resetToMyAdvisor() {
        otherAdvisorsRadioButton.setVisibility(View.GONE);
        myAdvisorRadioButton.setChecked(true);
    }

    @Override
    public void bindView(@NonNull View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setPresenter(@NonNull AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }
}
