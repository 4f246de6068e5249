/*
 * Wraps an already inflated layout whose root is a LinearLayout and which holds three required
 * text views, found by id below that root. The static bind method checks each id in turn. It
 * returns a fully populated binding when all three exist, and otherwise throws an exception naming
 * the first id it could not find. getRoot hands the root back so it can be attached or displayed.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("all")
public final class AppointmentCreateChoiceEmptySlotsBinding implements ViewBinding {
    /**
     * The root view.
     */
    public final LinearLayout root;

    public final TextView contactAdvisorTextView;

    public final TextView descriptionTextView;

    public final TextView titleTextView;

    /**
     * Only stores the references it is given and checks nothing, so null arguments would be kept
     * as-is; bind is the path that guarantees every field is non-null.
     */
    public AppointmentCreateChoiceEmptySlotsBinding(final LinearLayout root,
                                                     final TextView contactAdvisorTextView,
                                                     final TextView descriptionTextView,
                                                     final TextView titleTextView) {
        this.root = root;
        this.contactAdvisorTextView = contactAdvisorTextView;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up the contact advisor, the description and the title, in that order. Example: if the
     * first two are found but the title is absent, id still holds
     * appointmentCreateChoiceEmptySlotsTitle when control leaves the block, so that name appears
     * in the exception. A root that is not a LinearLayout fails at the cast with
     * ClassCastException.
     */
    public static AppointmentCreateChoiceEmptySlotsBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.appointmentCreateChoiceEmptySlotsContactAdvisor;
            final TextView contactAdvisorTextView = ViewBindings.findChildViewById(rootView, id);
            if (contactAdvisorTextView != null) {
                id = R.id.appointmentCreateChoiceEmptySlotsDescription;
                final TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
                if (descriptionTextView != null) {
                    id = R.id.appointmentCreateChoiceEmptySlotsTitle;
                    final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        return new AppointmentCreateChoiceEmptySlotsBinding((LinearLayout) rootView, contactAdvisorTextView,
                                descriptionTextView, titleTextView);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
