/*
 * Binds the personal_loan_fragment_subscription_insurance layout, whose root is a ViewFlipper
 * containing two linear layouts, a card, a RecyclerView, a text view and a continue button.
 * inflate creates the hierarchy and calls bind. bind checks the six required children in order and
 * throws for the first one not found; otherwise it stores all of them plus the root. The root
 * reaches the constructor twice, as root and as flipper, so both fields point to one object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanInsuranceBinding implements ViewBinding {

    public final ViewFlipper root;
    public final LinearLayout insuranceInfoLayout;
    public final CardView insurancePdfCardView;
    public final LinearLayout insuranceSelectionLayout;
    public final RecyclerView insurancesRecyclerView;
    /**
     * The field and the id both spell textView with a lowercase t, and a missing-view message
     * shows that exact resource name.
     */
    public final TextView moreInformationAboutInsurancetextView;
    public final Button personalLoanInsuranceContinueButton;
    /**
     * Same object as root, kept under its own name for code that switches the displayed child.
     */
    public final ViewFlipper flipper;

    public PersonalLoanInsuranceBinding(
            final ViewFlipper root,
            final LinearLayout insuranceInfoLayout,
            final CardView insurancePdfCardView,
            final LinearLayout insuranceSelectionLayout,
            final RecyclerView insurancesRecyclerView,
            final TextView moreInformationAboutInsurancetextView,
            final Button personalLoanInsuranceContinueButton,
            final ViewFlipper flipper) {
        this.root = root;
        this.insuranceInfoLayout = insuranceInfoLayout;
        this.insurancePdfCardView = insurancePdfCardView;
        this.insuranceSelectionLayout = insuranceSelectionLayout;
        this.insurancesRecyclerView = insurancesRecyclerView;
        this.moreInformationAboutInsurancetextView = moreInformationAboutInsurancetextView;
        this.personalLoanInsuranceContinueButton = personalLoanInsuranceContinueButton;
        this.flipper = flipper;
    }

    /**
     * Each step reassigns i before its lookup, so the thrown message always names the id that
     * failed. Example: with insuranceSelectionLayout absent, the first two lookups succeed and i
     * becomes R.id.insuranceSelectionLayout. The null check then fails, and neither the
     * RecyclerView nor the button is looked up.
     */
    public static PersonalLoanInsuranceBinding bind(final View rootView) {
        int i = R.id.insuranceInfoLayout;
        final LinearLayout insuranceInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (insuranceInfoLayout != null) {
            i = R.id.insurancePdfCardView;
            final CardView insurancePdfCardView = (CardView) ViewBindings.findChildViewById(rootView, i);
            if (insurancePdfCardView != null) {
                i = R.id.insuranceSelectionLayout;
                final LinearLayout insuranceSelectionLayout =
                        (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (insuranceSelectionLayout != null) {
                    i = R.id.insurancesRecyclerView;
                    final RecyclerView insurancesRecyclerView =
                            (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (insurancesRecyclerView != null) {
                        i = R.id.moreInformationAboutInsurancetextView;
                        final TextView moreInformationAboutInsurancetextView =
                                (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (moreInformationAboutInsurancetextView != null) {
                            i = R.id.personalLoanInsuranceContinueButton;
                            final Button personalLoanInsuranceContinueButton =
                                    (Button) ViewBindings.findChildViewById(rootView, i);
                            if (personalLoanInsuranceContinueButton != null) {
                                // The cast to ViewFlipper happens only after all six children are
                                // found. A missing child is therefore reported before a root of
                                // another type can raise ClassCastException.
                                final ViewFlipper flipper = (ViewFlipper) rootView;
                                return new PersonalLoanInsuranceBinding(
                                        (ViewFlipper) rootView,
                                        insuranceInfoLayout,
                                        insurancePdfCardView,
                                        insuranceSelectionLayout,
                                        insurancesRecyclerView,
                                        moreInformationAboutInsurancetextView,
                                        personalLoanInsuranceContinueButton,
                                        flipper);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated detached, with the parent only supplying layout parameters. When
     * attachToRoot is true the view is added with addView, which needs a non-null parent.
     */
    public static PersonalLoanInsuranceBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        final View root =
                inflater.inflate(R.layout.personal_loan_fragment_subscription_insurance, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the interface's View return type to ViewFlipper.
     */
    @Override
    public ViewFlipper getRoot() {
        return root;
    }
}
