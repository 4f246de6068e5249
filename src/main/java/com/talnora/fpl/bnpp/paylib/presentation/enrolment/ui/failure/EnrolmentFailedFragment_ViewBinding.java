/*
 * Binds the failure fragment's finish button and error text by resource id from the given root
 * view, and clears them in unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, and names the field in its message. unbind works once: the target is cleared
 * first, so a second call throws IllegalStateException.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class EnrolmentFailedFragment_ViewBinding implements Unbinder {

    public EnrolmentFailedFragment target;

    public EnrolmentFailedFragment_ViewBinding(EnrolmentFailedFragment target, View source) {
        this.target = target;

        target.finnishButton = Utils.findRequiredViewAsType(source,
                R.id.paylib__failed_finish, "field 'finnishButton'", Button.class);
        target.errorMessage = Utils.findRequiredViewAsType(source,
                R.id.paylib__hce_error_msg, "field 'errorMessage'", TextView.class);

    }

    @Override
    public void unbind() {
        EnrolmentFailedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.finnishButton = null;
        target.errorMessage = null;
    }
}
