/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout so callers can reach
 * them without repeated lookups. The static bind method finds each required child of a given root
 * by resource ID in a fixed order. It wraps two included sub-layouts in their own
 * AdvisorContactBinding and CjMecontentBinding objects and passes everything to the constructor,
 * after which getRoot hands the root back. The first lookup that finds nothing stops binding with
 * a NullPointerException naming that ID, so an instance returned by bind has each of its view
 * references set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AdvisorContactBinding2 implements ViewBinding {

    /**
     * Root of the bound hierarchy, returned by getRoot; bind obtains it by casting the view it was
     * given, not by a lookup.
     */
    public final ConstraintLayout rootView;

    public final CardView advisorCardView;

    public final TextView appointmentButton;

    public final TextView callAdvisorButton;

    /**
     * Binding over the child found under R.id.cjmecontentAdvisorInner; the field name differs from
     * that ID, and the child's own required views must be present too.
     */
    public final AdvisorContactBinding advisorInner;

    /**
     * Binding over the child found under R.id.cjmecontentWithoutFaq, built the same way as
     * advisorInner.
     */
    public final CjMecontentBinding contentWithoutFaq;

    public final LinearLayout contactButtonsLayout;

    public final ImageView helpImageView;

    public final TextView noResultTextView;

    public AdvisorContactBinding2(ConstraintLayout rootView, CardView advisorCardView,
                                  TextView appointmentButton, TextView callAdvisorButton, AdvisorContactBinding advisorInner,
                                  CjMecontentBinding contentWithoutFaq, LinearLayout contactButtonsLayout,
                                  ImageView helpImageView, TextView noResultTextView) {
        this.rootView = rootView;
        this.advisorCardView = advisorCardView;
        this.appointmentButton = appointmentButton;
        this.callAdvisorButton = callAdvisorButton;
        this.advisorInner = advisorInner;
        this.contentWithoutFaq = contentWithoutFaq;
        this.contactButtonsLayout = contactButtonsLayout;
        this.helpImageView = helpImageView;
        this.noResultTextView = noResultTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants, so each ID must sit below
     * rootView. Example: if appointmentButton is absent, the advisorCardView lookup succeeds, id
     * becomes R.id.appointmentButton, that lookup returns null, and the break leaves id holding
     * that value for the error message.
     */
    public static AdvisorContactBinding2 bind(View rootView) {
        // Assigned before each search so that, when a break leaves the block, it still names the
        // view that was not found.
        int id;
        // Labelled block: breaking out of it skips the return and falls through to the shared
        // error path below.
        missingId:
        {
            id = R.id.advisorCardView;
            CardView advisorCardView = ViewBindings.findChildViewById(rootView, id);
            if (advisorCardView == null) {
                break missingId;
            }

            id = R.id.appointmentButton;
            TextView appointmentButton = ViewBindings.findChildViewById(rootView, id);
            if (appointmentButton == null) {
                break missingId;
            }

            id = R.id.callAdvisorButton;
            TextView callAdvisorButton = ViewBindings.findChildViewById(rootView, id);
            if (callAdvisorButton == null) {
                break missingId;
            }

            id = R.id.cjmecontentAdvisorInner;
            View cjmecontentAdvisorInner = ViewBindings.findChildViewById(rootView, id);
            if (cjmecontentAdvisorInner == null) {
                break missingId;
            }
            // Nested bind runs only after the include's root was found; if one of its own views is
            // missing it throws from there before contentWithoutFaq and the later IDs are checked.
            AdvisorContactBinding binding_advisorInner = AdvisorContactBinding.bind(cjmecontentAdvisorInner);

            id = R.id.cjmecontentWithoutFaq;
            View cjmecontentWithoutFaq = ViewBindings.findChildViewById(rootView, id);
            if (cjmecontentWithoutFaq == null) {
                break missingId;
            }
            CjMecontentBinding binding_contentWithoutFaq = CjMecontentBinding.bind(cjmecontentWithoutFaq);

            id = R.id.contactButtonsLayout;
            LinearLayout contactButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactButtonsLayout == null) {
                break missingId;
            }

            id = R.id.helpImageView;
            ImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
            if (helpImageView == null) {
                break missingId;
            }

            id = R.id.noResultTextView;
            TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
            if (noResultTextView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after each lookup has succeeded; a root of
            // another type throws ClassCastException here.
            return new AdvisorContactBinding2((ConstraintLayout) rootView, advisorCardView,
                    appointmentButton, callAdvisorButton, binding_advisorInner,
                    binding_contentWithoutFaq, contactButtonsLayout, helpImageView, noResultTextView);
        }
        // Reached only through a break; converts the numeric ID left by the failing step into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
