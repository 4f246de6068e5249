/*
 * Binds the confirmation activity's views from a root view: each field is looked up by id and
 * cast, and the terminate button gets a debounced click listener that calls
 * appointmentTerminateButtonOnClick. unbind reverses this by clearing every field and the
 * listener, and it can succeed only once per binding.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AppointmentCreateConfirmationActivity_ViewBinding implements Unbinder {
    public AppointmentCreateConfirmationActivity target;

    /**
     * Kept so unbind can remove the click listener it added.
     */
    public View terminateButton;


    public AppointmentCreateConfirmationActivity_ViewBinding(final AppointmentCreateConfirmationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.appointmentConfirmationTypeTextView = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationTypeTextView, "field 'appointmentConfirmationTypeTextView'", TextView.class);
        target.appointmentConfirmationBranchTextView = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationBranchTextView, "field 'appointmentConfirmationBranchTextView'", TextView.class);
        target.appointmentConfirmationReasonTextView = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationReasonTextView, "field 'appointmentConfirmationReasonTextView'", TextView.class);
        target.appointmentConfirmationDateTextView = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationDateTextView, "field 'appointmentConfirmationDateTextView'", TextView.class);
        target.appointmentConfirmationAdvisorTextView = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationAdvisorTextView, "field 'appointmentConfirmationAdvisorTextView'", TextView.class);
        target.appointmentConfirmationTypeLayout = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationTypeLayout, "field 'appointmentConfirmationTypeLayout'", LinearLayout.class);
        target.appointmentConfirmationLocationLayout = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationLocationLayout, "field 'appointmentConfirmationLocationLayout'", LinearLayout.class);
        target.appointmentConfirmationReasonLayout = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationReasonLayout, "field 'appointmentConfirmationReasonLayout'", LinearLayout.class);
        target.appointmentConfirmationDateLayout = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationDateLayout, "field 'appointmentConfirmationDateLayout'", LinearLayout.class);
        target.appointmentConfirmationAdvisorLayout = Utils.findRequiredViewAsType(source, R.id.appointmentConfirmationAdvisorLayout, "field 'appointmentConfirmationAdvisorLayout'", LinearLayout.class);
        target.appointmentAddToAgendaButton = Utils.findRequiredViewAsType(source, R.id.appointmentAddToAgendaButton, "field 'appointmentAddToAgendaButton'", Button.class);
        View view;
        // The description names the handler method for the error raised when the button is
        // missing.
        view = Utils.findRequiredView(source, R.id.appointmentTerminateButton, "method 'appointmentTerminateButtonOnClick'");
        terminateButton = view;
        // The debouncing listener ignores repeated taps in quick succession, so one tap runs
        // finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.appointmentTerminateButtonOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentCreateConfirmationActivity target = this.target;
        // target is cleared by the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the activity's references to the views once unbinding is done.
        target.appointmentConfirmationTypeTextView = null;
        target.appointmentConfirmationBranchTextView = null;
        target.appointmentConfirmationReasonTextView = null;
        target.appointmentConfirmationDateTextView = null;
        target.appointmentConfirmationAdvisorTextView = null;
        target.appointmentConfirmationTypeLayout = null;
        target.appointmentConfirmationLocationLayout = null;
        target.appointmentConfirmationReasonLayout = null;
        target.appointmentConfirmationDateLayout = null;
        target.appointmentConfirmationAdvisorLayout = null;
        target.appointmentAddToAgendaButton = null;

        // Removes the listener so the button no longer calls back into the activity.
        this.terminateButton.setOnClickListener(null);
        this.terminateButton = null;
    }
}
