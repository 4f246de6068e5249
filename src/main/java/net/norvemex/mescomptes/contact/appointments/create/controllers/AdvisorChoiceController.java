/*
 * Shows the available advisors as radio buttons, in one column on phones or split across two
 * columns on tablets, and reports the chosen advisor to the presenter. bindView must run before
 * any display method, because it fills the bound views and the context used to build the buttons.
 * setPresenter must run before a selection can be reported. Each button's id is its index in the
 * advisor list. The buttons go into LinearLayouts rather than straight into the RadioGroup, so the
 * click handlers use those ids to uncheck every other button themselves. A list with a single
 * advisor is selected automatically while it is built.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public class AdvisorChoiceController extends AppointmentBaseController
{
    @BindView(R.id.appointmentAdvisorsAvailable1LinearLayout)
    public LinearLayout linearLayout1;

    @BindView(R.id.appointmentAdvisorsAvailable2LinearLayout)
    public LinearLayout linearLayout2;

    @BindView(R.id.appointmentAdvisorsAvailableTitleTextView)
    public TextView appointmentAdvisorsAvailableTitleTextView;

    @BindView(R.id.appointmentAdvisorsAvailableRadioGroup)
    public RadioGroup appointmentAdvisorsAvailableRadioGroup;

    /**
     * Supplies the title text and the padding sizes applied to each advisor button.
     */
    public final Resources resources;
    /**
     * Captured in bindView and used to build the radio buttons and text spans; null before
     * bindView runs.
     */
    public Context context;
    public AppointmentCreatePresenter presenter;
    /**
     * Only its tablet check is used, to pick the two-column layout.
     */
    public DeviceInfoManager featureManager;

    public AdvisorChoiceController(DeviceInfoManager featureManager, Resources resources) {
        this.featureManager = featureManager;
        this.resources = resources;
    }

    @Override
    public void setPresenter(@NonNull AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void clearAdvisors()
    {
        appointmentAdvisorsAvailableTitleTextView.setVisibility(View.GONE);
        appointmentAdvisorsAvailableRadioGroup.setVisibility(View.GONE);
        appointmentAdvisorsAvailableRadioGroup.removeAllViews();
        linearLayout1.removeAllViews();

        if (linearLayout2 != null)
            linearLayout2.removeAllViews();
    }

    @Override
    public void clearAdvisorsOnPause()
    {
        appointmentAdvisorsAvailableTitleTextView.setVisibility(View.GONE);
        appointmentAdvisorsAvailableRadioGroup.setVisibility(View.GONE);
        appointmentAdvisorsAvailableRadioGroup.removeAllViews();
        linearLayout1.removeAllViews();

        if (linearLayout2 != null)
            linearLayout2.removeAllViews();
    }

    @Override
    public void showAdvisors(@NonNull List<AppointmentAvailabilityAdvisorViewModel> advisors) {
        if (featureManager.isTablet())
        {
            populateTwoColumns(advisors);
        }
        else
        {
            populateSingleColumn(advisors);
        }
    }

    @Override
    public void showAdvisorsTitle(@Nullable String myAdvisorTxt)
    {
        appointmentAdvisorsAvailableTitleTextView.setText(resources.getString(R.string.contact_appointment_create_appointment_available_advisors_title, myAdvisorTxt));
        appointmentAdvisorsAvailableTitleTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(@NonNull View rootView) {
        ButterKnife.bind(this, rootView);
        context = rootView.getContext();
    }

    public final void populateSingleColumn(final List<AppointmentAvailabilityAdvisorViewModel> advisors) {

        appointmentAdvisorsAvailableTitleTextView.setVisibility(View.VISIBLE);
        appointmentAdvisorsAvailableRadioGroup.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.VISIBLE);
        linearLayout1.removeAllViews();

        for (int i = 0; i < advisors.size(); i++) {
            final AppointmentAvailabilityAdvisorViewModel advisor = advisors.get(i);
            RadioButton advisorRadioButton = new AppCompatRadioButton(context);
            // The index id is what the click handler compares against position to decide which
            // button stays checked.
            advisorRadioButton.setId(i);

            SpannableString advisorSpannableString = new SpannableString(advisor.getName());
            // The name style covers the whole advisor name.
            advisorSpannableString.setSpan(new TextAppearanceSpan(context, R.style.MesComptes_Style_Contacts_Appointment_Create_Type_Name),
                    0,
                    advisorSpannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            advisorRadioButton.setText(advisorSpannableString);
            advisorRadioButton.setPadding(resources.getDimensionPixelSize(R.dimen.dimen_null),
                    resources.getDimensionPixelSize(R.dimen.dimen_4dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_24dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_4dp));
            // With exactly one advisor, the presenter is told at once and the button is
            // pre-checked, so no click is needed.
            if (advisors.size() == 1) {
                notifyAdvisorChosen(advisor);
                advisorRadioButton.setChecked(true);
            }
            linearLayout1.addView(advisorRadioButton);
            // A final copy of the index, captured by the click listener.
            final int position = i;
            advisorRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with three advisors: a click on the third one (position 2) checks
                    // the child whose id is 2 and unchecks ids 0 and 1, then reports that advisor.
                    for(int j=0; j < linearLayout1.getChildCount(); j++){
                        RadioButton radioButton = (RadioButton) linearLayout1.getChildAt(j);
                        radioButton.setChecked(radioButton.getId() == position);
                    }
                    notifyAdvisorChosen(advisor);
                }
            });
        }
    }

    public final void populateTwoColumns(final List<AppointmentAvailabilityAdvisorViewModel> advisors) {

        appointmentAdvisorsAvailableTitleTextView.setVisibility(View.VISIBLE);
        appointmentAdvisorsAvailableRadioGroup.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.VISIBLE);
        if (linearLayout2 != null)
            linearLayout2.setVisibility(View.VISIBLE);

        linearLayout1.removeAllViews();
        linearLayout2.removeAllViews();

        for (int i = 0; i < advisors.size(); i++) {
            final AppointmentAvailabilityAdvisorViewModel advisor = advisors.get(i);
            RadioButton advisorRadioButton = new AppCompatRadioButton(context);
            advisorRadioButton.setId(i);

            SpannableString advisorSpannableString = new SpannableString(advisor.getName());
            advisorSpannableString.setSpan(new TextAppearanceSpan(context,R.style.MesComptes_Style_Contacts_Appointment_Create_Type_Name),
                    0,
                    advisorSpannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            advisorRadioButton.setText(advisorSpannableString);
            advisorRadioButton.setPadding(resources.getDimensionPixelSize(R.dimen.dimen_null),
                    resources.getDimensionPixelSize(R.dimen.dimen_4dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_24dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_4dp));

            if (advisors.size() == 1) {
                notifyAdvisorChosen(advisor);
                advisorRadioButton.setChecked(true);
            }
            if(i%2 == 0) {
                linearLayout1.addView(advisorRadioButton);
            } else {
                linearLayout2.addView(advisorRadioButton);
            }
            final int position = i;
            advisorRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both columns are scanned because the previously checked button may sit in
                    // either one.
                    for(int j=0; j < linearLayout1.getChildCount(); j++){
                        RadioButton radioButton1 = (RadioButton) linearLayout1.getChildAt(j);
                        radioButton1.setChecked(radioButton1.getId() == position);
                    }
                    for(int j=0; j < linearLayout2.getChildCount(); j++){
                        RadioButton radioButton2 = (RadioButton) linearLayout2.getChildAt(j);
                        radioButton2.setChecked(radioButton2.getId() == position);
                    }
                    notifyAdvisorChosen(advisor);
                }
            });
        }
    }

    /**
     * Forwards the choice to the presenter, which must already have been set through setPresenter.
     */
    public final void notifyAdvisorChosen(@NonNull AppointmentAvailabilityAdvisorViewModel advisor) {
        presenter.selectAdvisorChoice(advisor);
    }
}
