/*
 * Collects the sixteen text views of a five-step explanation into one object: a heading, plus an
 * icon, title and description for each step. bind looks up each view by id under the given root,
 * following the alphabetical order of the field names rather than step order. It passes all of
 * them to the constructor only after every lookup has succeeded, and the root must be a
 * ConstraintLayout. If any lookup returns null, the labelled block ends early and an exception
 * reports the first id that was not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class HowItWorksStepsBinding implements ViewBinding {
    public final TextView fifthStepDescription;
    /**
     * Each step's icon is held as a TextView, not an ImageView, and is found by an id ending in
     * Icon.
     */
    public final TextView fifthStepIcon;
    public final TextView fifthStepTitle;
    public final TextView firstStepDescription;
    public final TextView firstStepIcon;
    public final TextView firstStepTitle;
    public final TextView fourthStepDescription;
    public final TextView fourthStepIcon;
    public final TextView fourthStepTitle;
    /**
     * The only view not tied to a step. Because lookups follow field-name order, it is found
     * between the fourth-step group and the second-step group.
     */
    public final TextView howItWorksTitle;
    public final TextView secondStepDescription;
    public final TextView secondStepIcon;
    public final TextView secondStepTitle;
    public final TextView thirdStepDescription;
    public final TextView thirdStepIcon;
    public final TextView thirdStepTitle;

    /**
     * Takes the views in the same alphabetical order as the fields, so the steps arrive as fifth,
     * first, fourth, second, third. Swapping two TextView arguments here still compiles and
     * silently stores the wrong view in a field.
     */
    public HowItWorksStepsBinding(
            ConstraintLayout rootView,
            TextView fifthStepDescription,
            TextView fifthStepIcon,
            TextView fifthStepTitle,
            TextView firstStepDescription,
            TextView firstStepIcon,
            TextView firstStepTitle,
            TextView fourthStepDescription,
            TextView fourthStepIcon,
            TextView fourthStepTitle,
            TextView howItWorksTitle,
            TextView secondStepDescription,
            TextView secondStepIcon,
            TextView secondStepTitle,
            TextView thirdStepDescription,
            TextView thirdStepIcon,
            TextView thirdStepTitle) {
        this.root = rootView;
        this.fifthStepDescription = fifthStepDescription;
        this.fifthStepIcon = fifthStepIcon;
        this.fifthStepTitle = fifthStepTitle;
        this.firstStepDescription = firstStepDescription;
        this.firstStepIcon = firstStepIcon;
        this.firstStepTitle = firstStepTitle;
        this.fourthStepDescription = fourthStepDescription;
        this.fourthStepIcon = fourthStepIcon;
        this.fourthStepTitle = fourthStepTitle;
        this.howItWorksTitle = howItWorksTitle;
        this.secondStepDescription = secondStepDescription;
        this.secondStepIcon = secondStepIcon;
        this.secondStepTitle = secondStepTitle;
        this.thirdStepDescription = thirdStepDescription;
        this.thirdStepIcon = thirdStepIcon;
        this.thirdStepTitle = thirdStepTitle;
    }

    /**
     * The ConstraintLayout passed to the constructor, which is the same object bind was called
     * with; getRoot returns it unchanged.
     */
    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each field is filled from an id that inserts HowItWorks between the step word and the role;
     * for example, firstStepTitle comes from firstStepHowItWorksTitle. howItWorksTitle is the one
     * id that matches its field name.
     */
    public static HowItWorksStepsBinding bind(View rootView) {
        int id;
        // Any null lookup drops out of this block with id still holding the id just tried.
        // Example: if the first step's icon and the third step's title are both absent, the search
        // stops at firstStepHowItWorksIcon, the fifth lookup, and that name is reported.
        // thirdStepHowItWorksTitle is never checked.
        missingId: {
            // The search begins with the fifth step's three views because "fifth" sorts first
            // alphabetically.
            id = R.id.fifthStepHowItWorksDescription;
            TextView fifthStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (fifthStepDescription != null) {
                id = R.id.fifthStepHowItWorksIcon;
                TextView fifthStepIcon = ViewBindings.findChildViewById(rootView, id);
                if (fifthStepIcon != null) {
                    id = R.id.fifthStepHowItWorksTitle;
                    TextView fifthStepTitle = ViewBindings.findChildViewById(rootView, id);
                    if (fifthStepTitle != null) {
                        // Lookups four to six cover the first step: description, icon, then title.
                        id = R.id.firstStepHowItWorksDescription;
                        TextView firstStepDescription = ViewBindings.findChildViewById(rootView, id);
                        if (firstStepDescription != null) {
                            id = R.id.firstStepHowItWorksIcon;
                            TextView firstStepIcon = ViewBindings.findChildViewById(rootView, id);
                            if (firstStepIcon != null) {
                                id = R.id.firstStepHowItWorksTitle;
                                TextView firstStepTitle = ViewBindings.findChildViewById(rootView, id);
                                if (firstStepTitle != null) {
                                    // Lookups seven to nine cover the fourth step, in the same
                                    // description, icon, title order.
                                    id = R.id.fourthStepHowItWorksDescription;
                                    TextView fourthStepDescription = ViewBindings.findChildViewById(rootView, id);
                                    if (fourthStepDescription != null) {
                                        id = R.id.fourthStepHowItWorksIcon;
                                        TextView fourthStepIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (fourthStepIcon != null) {
                                            id = R.id.fourthStepHowItWorksTitle;
                                            TextView fourthStepTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthStepTitle != null) {
                                                // The tenth lookup is the heading shared by all
                                                // steps.
                                                id = R.id.howItWorksTitle;
                                                TextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (howItWorksTitle != null) {
                                                    // Lookups eleven to thirteen cover the second step.
                                                    id = R.id.secondStepHowItWorksDescription;
                                                    TextView secondStepDescription = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondStepDescription != null) {
                                                        id = R.id.secondStepHowItWorksIcon;
                                                        TextView secondStepIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (secondStepIcon != null) {
                                                            id = R.id.secondStepHowItWorksTitle;
                                                            TextView secondStepTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (secondStepTitle != null) {
                                                                // Lookups fourteen to sixteen cover the third step;
                                                                // a binding is built only after the last of them
                                                                // succeeds.
                                                                id = R.id.thirdStepHowItWorksDescription;
                                                                TextView thirdStepDescription = ViewBindings.findChildViewById(rootView, id);
                                                                if (thirdStepDescription != null) {
                                                                    id = R.id.thirdStepHowItWorksIcon;
                                                                    TextView thirdStepIcon = ViewBindings.findChildViewById(rootView, id);
                                                                    if (thirdStepIcon != null) {
                                                                        id = R.id.thirdStepHowItWorksTitle;
                                                                        TextView thirdStepTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (thirdStepTitle != null) {
                                                                            // The root is cast to ConstraintLayout only here. A
                                                                            // root of another type therefore passes every lookup
                                                                            // and then fails with ClassCastException, not with
                                                                            // the missing-view exception below.
                                                                            return new HowItWorksStepsBinding((ConstraintLayout) rootView,
                                                                                    fifthStepDescription,
                                                                                    fifthStepIcon,
                                                                                    fifthStepTitle,
                                                                                    firstStepDescription,
                                                                                    firstStepIcon,
                                                                                    firstStepTitle,
                                                                                    fourthStepDescription,
                                                                                    fourthStepIcon,
                                                                                    fourthStepTitle,
                                                                                    howItWorksTitle,
                                                                                    secondStepDescription,
                                                                                    secondStepIcon,
                                                                                    secondStepTitle,
                                                                                    thirdStepDescription,
                                                                                    thirdStepIcon,
                                                                                    thirdStepTitle);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the failed id is appended
        // to the message, and the NullPointerException is thrown rather than returning a partly
        // filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
