/*
 * Binds the private-banking contacts fragment, whose root is a ViewFlipper, to typed references.
 * `bind` looks up seventeen required children in a fixed order and stops at the first missing one.
 * It casts the root for both `rootView` and `flipper`, and wraps the included error layout in an
 * `EprivateContactErrorBinding`. `inflate` builds `R.layout.fragment_eprivate_contacts`,
 * optionally attaches it to a parent, and then runs `bind`.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentEprivateContactsBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final ConstraintLayout assistantLayout;

    /**
     * Always the same object as `rootView`. It is filled by casting the root, not by lookup.
     */
    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ImageView creditImageView;

    @NonNull
    public final ConstraintLayout creditLayout;

    @NonNull
    public final ImageView customerImageView;

    /**
     * `divider`, `divider2` and `divider3` are separate ids, each required. A missing one is
     * reported by its own name.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * A nested binding for the included error layout, built from the view found under
     * `R.id.eprivateContactError`.
     */
    @NonNull
    public final EprivateContactErrorBinding eprivateContactError;

    @NonNull
    public final TextView expertTextView;

    @NonNull
    public final ImageView financialImageView;

    @NonNull
    public final ConstraintLayout financialLayout;

    @NonNull
    public final ImageView patrimonialImageView;

    @NonNull
    public final ConstraintLayout patrimonialLayout;

    @NonNull
    public final ImageView privateBankingImageView;

    @NonNull
    public final ConstraintLayout privateBankingLayout;

    @NonNull
    public final ConstraintLayout privilegeConnectLayout;

    @NonNull
    public final ImageView privilegeImageView;

    /**
     * Arguments are positional and many share a type: six ConstraintLayouts, six ImageViews and
     * three plain Views. A reordering here or at the call in `bind` can compile yet store the
     * wrong views.
     */
    public FragmentEprivateContactsBinding(@NonNull ViewFlipper rootView, @NonNull ConstraintLayout assistantLayout, @NonNull ViewFlipper flipper, @NonNull ImageView creditImageView, @NonNull ConstraintLayout creditLayout, @NonNull ImageView customerImageView, @NonNull View divider, @NonNull View divider2, @NonNull View divider3, @NonNull EprivateContactErrorBinding eprivateContactError, @NonNull TextView expertTextView, @NonNull ImageView financialImageView, @NonNull ConstraintLayout financialLayout, @NonNull ImageView patrimonialImageView, @NonNull ConstraintLayout patrimonialLayout, @NonNull ImageView privateBankingImageView, @NonNull ConstraintLayout privateBankingLayout, @NonNull ConstraintLayout privilegeConnectLayout, @NonNull ImageView privilegeImageView) {
        this.rootView = rootView;
        this.assistantLayout = assistantLayout;
        this.flipper = flipper;
        this.creditImageView = creditImageView;
        this.creditLayout = creditLayout;
        this.customerImageView = customerImageView;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.eprivateContactError = eprivateContactError;
        this.expertTextView = expertTextView;
        this.financialImageView = financialImageView;
        this.financialLayout = financialLayout;
        this.patrimonialImageView = patrimonialImageView;
        this.patrimonialLayout = patrimonialLayout;
        this.privateBankingImageView = privateBankingImageView;
        this.privateBankingLayout = privateBankingLayout;
        this.privilegeConnectLayout = privilegeConnectLayout;
        this.privilegeImageView = privilegeImageView;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    /**
     * Each of the seventeen lookups breaks out on null, leaving `id` at the first missing view.
     * Example: if `financialLayout` is absent, ten lookups succeed, and the message names
     * `financialLayout`.
     */
    @NonNull
    public static FragmentEprivateContactsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.assistantLayout;
            ConstraintLayout assistantLayout = ViewBindings.findChildViewById(rootView, id);
            if (assistantLayout == null) {
                break missingId;
            }

            // Cast placed after the first lookup, so a non-ViewFlipper root throws
            // ClassCastException only if `assistantLayout` was found. Otherwise the missing-view
            // exception comes first.
            ViewFlipper flipper = (ViewFlipper) rootView;

            id = R.id.creditImageView;
            ImageView creditImageView = ViewBindings.findChildViewById(rootView, id);
            if (creditImageView == null) {
                break missingId;
            }

            id = R.id.creditLayout;
            ConstraintLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
            if (creditLayout == null) {
                break missingId;
            }

            id = R.id.customerImageView;
            ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
            if (customerImageView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            // Here `eprivateContactError` is the raw include view. The stored field is the nested
            // binding built from it, kept in `eprivateContactError2`.
            id = R.id.eprivateContactError;
            View eprivateContactError = ViewBindings.findChildViewById(rootView, id);
            if (eprivateContactError == null) {
                break missingId;
            }
            // The nested `bind` checks the views inside the include and may throw its own
            // exception from here.
            EprivateContactErrorBinding eprivateContactError2 = EprivateContactErrorBinding.bind(eprivateContactError);

            id = R.id.expertTextView;
            TextView expertTextView = ViewBindings.findChildViewById(rootView, id);
            if (expertTextView == null) {
                break missingId;
            }

            id = R.id.financialImageView;
            ImageView financialImageView = ViewBindings.findChildViewById(rootView, id);
            if (financialImageView == null) {
                break missingId;
            }

            id = R.id.financialLayout;
            ConstraintLayout financialLayout = ViewBindings.findChildViewById(rootView, id);
            if (financialLayout == null) {
                break missingId;
            }

            id = R.id.patrimonialImageView;
            ImageView patrimonialImageView = ViewBindings.findChildViewById(rootView, id);
            if (patrimonialImageView == null) {
                break missingId;
            }

            id = R.id.patrimonialLayout;
            ConstraintLayout patrimonialLayout = ViewBindings.findChildViewById(rootView, id);
            if (patrimonialLayout == null) {
                break missingId;
            }

            id = R.id.privateBankingImageView;
            ImageView privateBankingImageView = ViewBindings.findChildViewById(rootView, id);
            if (privateBankingImageView == null) {
                break missingId;
            }

            id = R.id.privateBankingLayout;
            ConstraintLayout privateBankingLayout = ViewBindings.findChildViewById(rootView, id);
            if (privateBankingLayout == null) {
                break missingId;
            }

            id = R.id.privilegeConnectLayout;
            ConstraintLayout privilegeConnectLayout = ViewBindings.findChildViewById(rootView, id);
            if (privilegeConnectLayout == null) {
                break missingId;
            }

            id = R.id.privilegeImageView;
            ImageView privilegeImageView = ViewBindings.findChildViewById(rootView, id);
            if (privilegeImageView == null) {
                break missingId;
            }

            // Passes the bound error layout, not the raw view, into the `eprivateContactError`
            // parameter.
            return new FragmentEprivateContactsBinding((ViewFlipper) rootView, assistantLayout,
                    flipper, creditImageView, creditLayout, customerImageView, divider, divider2,
                    divider3, eprivateContactError2, expertTextView, financialImageView,
                    financialLayout, patrimonialImageView, patrimonialLayout, privateBankingImageView,
                    privateBankingLayout, privilegeConnectLayout, privilegeImageView);
        }
        // `id` here is always the last id assigned before the `break`, which is the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentEprivateContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With `attachToParent` true, `parent` must be non-null. The view joins the parent only
        // through the explicit `addView`.
        View root = inflater.inflate(R.layout.fragment_eprivate_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
