/*
 * Binds the mail field of the appointment form, shows or hides its invalid-mail warning on
 * request, and sends every change of the field's text to presenter.selectAdvisorType. bindView
 * attaches the watcher. setText on an EditText fires TextWatcher callbacks, so setMailText also
 * reaches selectAdvisorType. The presenter therefore has to be set before the user types or
 * setMailText is called.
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

public class MailController extends AppointmentBaseController {

    @BindView(R.id.appointmentMailTitleEditText)
    public TextView appointmentMailTitleEditText;

    @BindView(R.id.warningMailNotValid)
    public TextView warningMailNotValid;

    @BindView(R.id.appointmentMailEditText)
    public EditText appointmentMailEditText;

    public AppointmentCreatePresenter presenter;

    /*
     * ##################################
     *             LIFECYCLE
     * ##################################
     */

    @Override
    public void bindView(View parentView) {
        ButterKnife.bind(this, parentView);
        addMailWatcher();
    }

    /*
     * ##################################
     *             VIEW / DATA
     * ##################################
     */

    @Override
    public void showMailWarning() {
        warningMailNotValid.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMailWarning() {
        warningMailNotValid.setVisibility(View.GONE);
    }

    @Override
    public void setMailText(String mail) {
        // Fires the watcher below, so the presenter receives this value just as if it had been
        // typed.
        appointmentMailEditText.setText(mail);
    }

    public final void addMailWatcher() {
        appointmentMailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the full current text on each change, including an empty string after the
                // field is cleared.
                presenter.selectAdvisorType(s.toString());
            }
        });
    }

    /*
     * ##################################
     *                  CONFIGURATION
     * ##################################
     */

    @Override
    public void setPresenter(AppointmentCreatePresenter presenter) {
        this.presenter = presenter;
    }

}
