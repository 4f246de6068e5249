/*
 * Binds the OTP fragment's views by id: the invitation text, the error text, the activate button
 * and the code field, each stored into the fragment. Activate clicks are routed through a
 * debouncing listener to onActivateButtonClicked. Only the activate view is kept here, so unbind
 * clears the four fragment fields and detaches that single listener. A second unbind throws.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentManualOTPValidationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public EnrolmentManualOTPValidationFragment target;

    public View activateButtonView;

    public EnrolmentManualOTPValidationFragment_ViewBinding(final EnrolmentManualOTPValidationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has a different type.
        target.invitation = Utils.findRequiredViewAsType(source, R.id.keypass__enr02_invitation, "field 'invitation'", TextView.class);
        target.editTextError = Utils.findRequiredViewAsType(source, R.id.keypass__enr02_textview_error, "field 'editTextError'", TextView.class);
        // The activate view is looked up untyped first so it can both be cast into the fragment
        // field and keep its click listener here.
        view = Utils.findRequiredView(source, R.id.keypass__enr02_activate, "field 'activate' and method 'onActivateButtonClicked'");
        target.activate = Utils.castView(view, R.id.keypass__enr02_activate, "field 'activate'", Button.class);
        activateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onActivateButtonClicked();
            }
        });
        target.otp = Utils.findRequiredViewAsType(source, R.id.keypass__enr02_otp, "field 'otp'", EditText.class);
    }

    @Override
    public void unbind() {
        EnrolmentManualOTPValidationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind throws.
        this.target = null;

        target.invitation = null;
        target.editTextError = null;
        target.activate = null;
        target.otp = null;

        // The only listener this binding attached; removing it drops the view's reference to the
        // fragment.
        activateButtonView.setOnClickListener(null);
        activateButtonView = null;
    }
}
