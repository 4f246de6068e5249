/*
 * Connects the choice fragment to its layout. The constructor looks up the two radio buttons and
 * the validate button by id and stores the radio buttons into the fragment's fields. It routes
 * each click through a debouncing listener to the matching fragment handler. It keeps its own
 * references to the three clicked views so that unbind can detach their listeners and clear the
 * fragment's fields. Unbind works once; a second call throws.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentAlreadyEnrolledChoiceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public EnrolmentAlreadyEnrolledChoiceFragment target;

    public View lostDeviceRadioButtonView;

    public View transferKeypassRadioButtonView;

    public View validateButtonView;

    public EnrolmentAlreadyEnrolledChoiceFragment_ViewBinding(final EnrolmentAlreadyEnrolledChoiceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.lost_device_radio_button, "field 'lostDeviceRadioButton' and method 'onLostDeviceRadioButtonClicked'");
        target.lostDeviceRadioButton = Utils.castView(view, R.id.lost_device_radio_button, "field 'lostDeviceRadioButton'", RadioButton.class);
        lostDeviceRadioButtonView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
        // the fragment handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onLostDeviceRadioButtonClicked();
            }
        });
        // Same pattern as the lost-device button: the view is cast, stored in the fragment, kept
        // here for unbind and wired to its handler.
        view = Utils.findRequiredView(source, R.id.transfer_keypass_radio_button, "field 'transferKeypassRadioButton' and method 'onTransferKeypassRadioButtonClicked'");
        target.transferKeypassRadioButton = Utils.castView(view, R.id.transfer_keypass_radio_button, "field 'transferKeypassRadioButton'", RadioButton.class);
        transferKeypassRadioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onTransferKeypassRadioButtonClicked();
            }
        });
        // The validate button is bound only to its click handler; the fragment keeps no field for
        // it.
        view = Utils.findRequiredView(source, R.id.validate_button, "method 'onValidateButtonClicked'");
        validateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onValidateButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EnrolmentAlreadyEnrolledChoiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any later unbind hits the exception
        // above.
        this.target = null;

        target.lostDeviceRadioButton = null;
        target.transferKeypassRadioButton = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment held by
        // these views.
        lostDeviceRadioButtonView.setOnClickListener(null);
        lostDeviceRadioButtonView = null;
        transferKeypassRadioButtonView.setOnClickListener(null);
        transferKeypassRadioButtonView = null;
        validateButtonView.setOnClickListener(null);
        validateButtonView = null;
    }
}
