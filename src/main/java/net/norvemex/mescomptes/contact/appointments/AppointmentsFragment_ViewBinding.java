/*
 * Connects `AppointmentsFragment`'s view fields to the views of its inflated layout and later
 * releases them. The constructor runs when `ButterKnife.bind` is called in `onViewCreated`,
 * looking up each field's view by id and type. `unbind` nulls the target's fields and forgets the
 * target, so it works once only.
 */
package net.norvemex.mescomptes.contact.appointments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

import butterknife.internal.Utils;

/**
 * Holds the fragment from construction until `unbind`; the null state marks the bindings as
 * released.
 */
public class AppointmentsFragment_ViewBinding implements Unbinder {
    public AppointmentsFragment target;

    /**
     * Each required lookup throws if the id is missing or the view has another type; the quoted
     * field name appears in that error.
     */
    public AppointmentsFragment_ViewBinding(AppointmentsFragment target, View source) {
        this.target = target;
        target.appointmentsCardViewsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.appointmentsCardViewsContainerLinearLayout, "field 'appointmentsCardViewsContainerLinearLayout'", ViewGroup.class);
        target.appointmentAddRelativeLayout = Utils.findRequiredViewAsType(source, R.id.appointmentAddRelativeLayout, "field 'appointmentAddRelativeLayout'", RelativeLayout.class);
        // This id is taken from a different R class than the other lookups.
        target.viewFlipper = Utils.findRequiredViewAsType(source, fr.lorveto.aurore.R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.technicalProblemReasonTextView = Utils.findRequiredViewAsType(source, R.id.technicalProblemReasonTextView, "field 'technicalProblemReasonTextView'", TextView.class);
        target.contactAppointmentErrorCallAdvisor = Utils.findRequiredViewAsType(source, R.id.contact_appointment_error_call_advisor, "field 'contactAppointmentErrorCallAdvisor'", TextView.class);
        target.makeAppointmentButton = Utils.findRequiredViewAsType(source, R.id.makeAppointmentButton, "field 'makeAppointmentButton'", Button.class);
        target.callAdvisorButton = Utils.findRequiredViewAsType(source, 2131362668, "field 'callAdvisorButton'", Button.class);
        target.callPricingTextView = Utils.findRequiredViewAsType(source, R.id.callPricingTextView, "field 'callPricingTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AppointmentsFragment target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Forgetting the target and nulling each field drops the fragment's references to the
            // inflated views.
            this.target = null;
            target.appointmentsCardViewsContainerLinearLayout = null;
            target.appointmentAddRelativeLayout = null;
            target.viewFlipper = null;
            target.technicalProblemReasonTextView = null;
            target.contactAppointmentErrorCallAdvisor = null;
            target.makeAppointmentButton = null;
            target.callAdvisorButton = null;
            target.callPricingTextView = null;
        }
    }
}
