/*
 * Binds the phone field of the appointment form, toggles its invalid-phone warning, and forwards
 * every change of the field's text to presenter.selectBranch. bindView attaches the watcher.
 * setPhoneText goes through setText, which fires the same watcher, so values set from code also
 * reach selectBranch. setPresenter must come before any text change, because the watcher calls the
 * presenter without a null check.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.norvemex.mescomptes.R;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;

public class PhoneController extends AppointmentBaseController {

    @BindView(R.id.appointmentPhoneTitleTextView)
    public TextView appointmentPhoneTitleTextView;

    @BindView(R.id.appointmentPhoneEditText)
    public EditText appointmentPhoneEditText;

    @BindView(R.id.warningPhoneNotValid)
    public TextView warningPhoneNotValid;

    public AppointmentCreatePresenter presenter;

    /*
     * ##################################
     *             LIFECYCLE
     * ##################################
     */

    @Override
    public void bindView(View parentView) {
        ButterKnife.bind(this, parentView);

        addPhoneWatcher();
    }

    /*
     * ##################################
     *             VIEW / DATA
     * ##################################
     */

    @Override
    public void setPhoneText(String phone) {
        // Fires afterTextChanged, so this also calls selectBranch with the new value.
        appointmentPhoneEditText.setText(phone);
    }

    @Override
    public void showPhoneWarning() {
        warningPhoneNotValid.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhoneWarning() {
        warningPhoneNotValid.setVisibility(View.GONE);
    }

    public final void addPhoneWatcher() {
        appointmentPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole field content each time, not only the edited part.
                presenter.selectBranch(s.toString());
            }
        });
    }

    /*
     * ##################################
     *             CONFIG
     * ##################################
     */

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }
}
