/*
 * Connects AppointmentCreateSummaryActivity's view fields to the views inside a source view and
 * wires the confirm button's click to the activity's handler. The constructor looks up each
 * required id and casts it to the expected type. A missing view or a wrong type fails inside
 * Butterknife's Utils, with a message naming the field. unbind clears the target, every bound
 * field and the click listener, and it may run only once.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import android.view.View;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class AppointmentCreateSummaryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    public AppointmentCreateSummaryActivity target;
    /**
     * Kept so unbind can detach the click listener. It holds the button view itself, not a
     * listener object.
     */
    public View confirmClickListener;

    public AppointmentCreateSummaryActivity_ViewBinding(final AppointmentCreateSummaryActivity target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.appointmentCreateSummaryType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentCreateSummaryType, "field 'appointmentCreateSummaryType'", TextView.class);
        target.appointmentCreateSummaryBranch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentCreateSummaryBranch, "field 'appointmentCreateSummaryBranch'", TextView.class);
        target.appointmentCreateSummarySubject = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentCreateSummarySubject, "field 'appointmentCreateSummarySubject'", TextView.class);
        target.appointmentCreateSummaryDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentCreateSummaryDate, "field 'appointmentCreateSummaryDate'", TextView.class);
        target.appointmentCreateSummaryAdvisor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentCreateSummaryAdvisor, "field 'appointmentCreateSummaryAdvisor'", TextView.class);
        target.appointmentAdvisorTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentAdvisorTitleTextView, "field 'appointmentAdvisorTitleTextView'", TextView.class);
        target.appointmentSummaryTypeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentSummaryTypeLayout, "field 'appointmentSummaryTypeLayout'", LinearLayout.class);
        target.appointmentSummaryBranchLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentSummaryBranchLayout, "field 'appointmentSummaryBranchLayout'", LinearLayout.class);
        target.appointmentSummarySubjectLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentSummarySubjectLayout, "field 'appointmentSummarySubjectLayout'", LinearLayout.class);
        target.appointmentSummaryDateLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentSummaryDateLayout, "field 'appointmentSummaryDateLayout'", LinearLayout.class);
        target.appointmentSummaryAdvisorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appointmentSummaryAdvisorLayout, "field 'appointmentSummaryAdvisorLayout'", LinearLayout.class);

        // The button is found as a plain View first because it serves both the field and the click
        // binding. castView then checks that it is a LoadingButton.
        View confirmButtonView = butterknife.internal.Utils.findRequiredView(source, R.id.appointmentConfirmationLoadingButton, "field 'appointmentConfirmationLoadingButton' and method 'onClickAppointmentConfirmationLoadingButton'");
        target.appointmentConfirmationLoadingButton = butterknife.internal.Utils.castView(confirmButtonView, R.id.appointmentConfirmationLoadingButton, "field 'appointmentConfirmationLoadingButton'", LoadingButton.class);
        confirmClickListener = confirmButtonView;
        // DebouncingOnClickListener drops repeated clicks that arrive before the main thread
        // re-enables clicking, so a fast double tap calls the handler once.
        confirmButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickAppointmentConfirmationLoadingButton();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be nulled after this.target is cleared. A second call
        // finds null and throws IllegalStateException.
        AppointmentCreateSummaryActivity target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.appointmentCreateSummaryType = null;
        target.appointmentCreateSummaryBranch = null;
        target.appointmentCreateSummarySubject = null;
        target.appointmentCreateSummaryDate = null;
        target.appointmentCreateSummaryAdvisor = null;
        target.appointmentAdvisorTitleTextView = null;
        target.appointmentSummaryTypeLayout = null;
        target.appointmentSummaryBranchLayout = null;
        target.appointmentSummarySubjectLayout = null;
        target.appointmentSummaryDateLayout = null;
        target.appointmentSummaryAdvisorLayout = null;
        target.appointmentConfirmationLoadingButton = null;

        // Removing the listener lets go of the anonymous class that captures target, so the button
        // no longer holds a reference to the activity.
        confirmClickListener.setOnClickListener(null);
        confirmClickListener = null;
    }
}
