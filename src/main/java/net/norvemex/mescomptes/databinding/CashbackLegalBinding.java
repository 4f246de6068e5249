/*
 * Binds a scrollable legal-text screen: a ScrollView root containing one ClickableTextView and ten
 * plain TextViews. bind resolves the eleven children one by one in a fixed order and stops at the
 * first one it cannot find. Otherwise it passes all of them, with the cast root, into the
 * constructor. The resulting object exposes each view as a public final field, and getRoot returns
 * the ScrollView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class CashbackLegalBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * The only child typed as ClickableTextView, from a shared UI library. The generic lookup
     * result is cast to that type, so a view with this id of a different class fails with
     * ClassCastException.
     */
    @NonNull
    public final ClickableTextView disableServiceTextView;

    @NonNull
    public final TextView legalAdditionTextView;

    @NonNull
    public final TextView legalCancelTextView;

    @NonNull
    public final TextView legalDisclaimerTextView;

    @NonNull
    public final TextView legalEtaTextView;

    @NonNull
    public final TextView legalNotComingFirstTextView;

    @NonNull
    public final TextView legalNotComingSecondTextView;

    @NonNull
    public final TextView legalPaymentTextView;

    @NonNull
    public final TextView rubricFooterFirstTextView;

    @NonNull
    public final TextView rubricFooterSecondTextView;

    @NonNull
    public final TextView rubricFooterThirdTextView;

    public CashbackLegalBinding(@NonNull ScrollView rootView, @NonNull ClickableTextView disableServiceTextView,
                                @NonNull TextView legalAdditionTextView, @NonNull TextView legalCancelTextView,
                                @NonNull TextView legalDisclaimerTextView, @NonNull TextView legalEtaTextView,
                                @NonNull TextView legalNotComingFirstTextView, @NonNull TextView legalNotComingSecondTextView,
                                @NonNull TextView legalPaymentTextView, @NonNull TextView rubricFooterFirstTextView,
                                @NonNull TextView rubricFooterSecondTextView, @NonNull TextView rubricFooterThirdTextView) {
        this.rootView = rootView;
        this.disableServiceTextView = disableServiceTextView;
        this.legalAdditionTextView = legalAdditionTextView;
        this.legalCancelTextView = legalCancelTextView;
        this.legalDisclaimerTextView = legalDisclaimerTextView;
        this.legalEtaTextView = legalEtaTextView;
        this.legalNotComingFirstTextView = legalNotComingFirstTextView;
        this.legalNotComingSecondTextView = legalNotComingSecondTextView;
        this.legalPaymentTextView = legalPaymentTextView;
        this.rubricFooterFirstTextView = rubricFooterFirstTextView;
        this.rubricFooterSecondTextView = rubricFooterSecondTextView;
        this.rubricFooterThirdTextView = rubricFooterThirdTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CashbackLegalBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the last id
        // tried. Each step assigns the id before its lookup, so after a break it names the missing
        // view.
        int id;
        // The labeled block gives all failures one exit: any break jumps past the return to the
        // error code below, instead of needing eleven separate throw statements.
        missingId:
        {
            // Lookups run in this order, and only the first absent view is reported. For example,
            // with both the eta and payment views missing, the message names the eta view's id.
            id = R.id.cashbackDisableServiceTextView;
            ClickableTextView disableServiceTextView = ViewBindings.findChildViewById(rootView, id);
            if (disableServiceTextView == null) {
                break missingId;
            }

            id = R.id.cashbackLegalAdditionTextView;
            TextView legalAdditionTextView = ViewBindings.findChildViewById(rootView, id);
            if (legalAdditionTextView == null) {
                break missingId;
            }

            id = R.id.cashbackLegalCancelTextView;
            TextView legalCancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (legalCancelTextView == null) {
                break missingId;
            }

            id = R.id.cashbackLegalDisclaimerTextView;
            TextView legalDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
            if (legalDisclaimerTextView == null) {
                break missingId;
            }

            id = R.id.cashbackLegalEtaTextView;
            TextView legalEtaTextView = ViewBindings.findChildViewById(rootView, id);
            if (legalEtaTextView == null) {
                break missingId;
            }

            id = R.id.cashbackLegalNotComingFirstTextView;
            TextView legalNotComingFirstTextView = ViewBindings.findChildViewById(rootView, id);
            if (legalNotComingFirstTextView == null) {
                break missingId;
            }

            id = R.id.cashbackLegalNotComingSecondTextView;
            TextView legalNotComingSecondTextView = ViewBindings.findChildViewById(rootView, id);
            if (legalNotComingSecondTextView == null) {
                break missingId;
            }

            id = R.id.cashbackLegalPaymentTextView;
            TextView legalPaymentTextView = ViewBindings.findChildViewById(rootView, id);
            if (legalPaymentTextView == null) {
                break missingId;
            }

            id = R.id.cashbackRubricFooterFirstTextView;
            TextView rubricFooterFirstTextView = ViewBindings.findChildViewById(rootView, id);
            if (rubricFooterFirstTextView == null) {
                break missingId;
            }

            id = R.id.cashbackRubricFooterSecondTextView;
            TextView rubricFooterSecondTextView = ViewBindings.findChildViewById(rootView, id);
            if (rubricFooterSecondTextView == null) {
                break missingId;
            }

            id = R.id.cashbackRubricFooterThirdTextView;
            TextView rubricFooterThirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (rubricFooterThirdTextView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views; the cast to
            // ScrollView throws ClassCastException if bind is given a root of another type.
            return new CashbackLegalBinding((ScrollView) rootView, disableServiceTextView,
                    legalAdditionTextView, legalCancelTextView, legalDisclaimerTextView, legalEtaTextView,
                    legalNotComingFirstTextView, legalNotComingSecondTextView, legalPaymentTextView,
                    rubricFooterFirstTextView, rubricFooterSecondTextView, rubricFooterThirdTextView);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never receive a half-filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
