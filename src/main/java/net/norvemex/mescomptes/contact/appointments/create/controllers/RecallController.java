/*
 * Shows or hides a recall title and radio group, and reports the checked radio button's id and
 * label to presenter.showStepTitle. bindView first reports the button already checked, then
 * installs a listener that reports each later change. The presenter must therefore be set before
 * bindView runs.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.norvemex.mescomptes.R;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;

public class RecallController extends AppointmentBaseController {

    @BindView(R.id.appointmentRecallTitleTextView)
    public TextView appointmentRecallTitleTextView;

    @BindView(R.id.appointmentRecallRadioGroup)
    public RadioGroup appointmentRecallRadioGroup;

    public AppointmentCreatePresenter presenter;

    @Override
    public void bindView(View parentView) {
        ButterKnife.bind(this, parentView);
        // Expects a button to be checked already, because notifySelection reads the label of the
        // view found for this id.
        notifySelection(appointmentRecallRadioGroup.getCheckedRadioButtonId());
        addRecallListener();
    }

    /*
     * ##################################
     *             VIEW / DATA
     * ##################################
     */

    @Override
    public void showRecallOptions() {
        appointmentRecallTitleTextView.setVisibility(View.VISIBLE);
        appointmentRecallRadioGroup.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideRecallOptions() {
        appointmentRecallTitleTextView.setVisibility(View.GONE);
        appointmentRecallRadioGroup.setVisibility(View.GONE);
    }

    public final void addRecallListener() {
        // setOnCheckedChangeListener replaces any earlier listener. The listener also fires when
        // the check is changed from code, not only by the user.
        appointmentRecallRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                notifySelection(checkedId);
            }
        });
    }

    public final void notifySelection(int checkedId) {
        // The label is read from the button in this group whose id matches, so the presenter
        // receives both the id and the visible text.
        RadioButton radioButton = appointmentRecallRadioGroup.findViewById(checkedId);
        presenter.showStepTitle(checkedId, radioButton.getText().toString());
    }

    /*
     * ##################################
     *             CONFIGURATION
     * ##################################
     */

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }
}
