/*
 * Holds typed references to the views of the card-upgrade option cell layout, whose root is a
 * ConstraintLayout. `inflate` builds the layout from
 * `R.layout.cell_card_upgrade_customize_card_options`, optionally adds it to a parent, and then
 * hands the root to `bind`. `bind` looks up ten required child views by id, in a fixed order. It
 * builds the binding only if every one is found. Otherwise it throws with the resource name of the
 * first id that was not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellCardUpgradeCustomizeCardOptionsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. Every other field is a view found somewhere beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cardUpgradeCustomizeCardOptionStatusTextView;

    /**
     * Typed as a plain View, so `bind` accepts any view class under this id. Callers need a cast
     * to use anything beyond the View API.
     */
    @NonNull
    public final View cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout;

    @NonNull
    public final TextView cardUpgradeStep5CustomizeCardOptionTextView;

    @NonNull
    public final CardView customizeCardOptionsCardView;

    @NonNull
    public final ConstraintLayout customizeCardOptionsConstraintLayout;

    @NonNull
    public final TextView customizeCardOptionsDescriptionTextView;

    @NonNull
    public final ImageView customizeCardOptionsInformationImageView;

    @NonNull
    public final TextView customizeCardOptionsPricingTextView;

    @NonNull
    public final RadioButton customizeCardOptionsRadioButton;

    @NonNull
    public final TextView customizeCardOptionsTitleTextView;

    /**
     * Only stores the given references and performs no lookup or checking of its own. `bind` is
     * the path that guarantees every argument was actually found.
     */
    public CellCardUpgradeCustomizeCardOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardUpgradeCustomizeCardOptionStatusTextView, @NonNull View cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout, @NonNull TextView cardUpgradeStep5CustomizeCardOptionTextView, @NonNull CardView customizeCardOptionsCardView, @NonNull ConstraintLayout customizeCardOptionsConstraintLayout, @NonNull TextView customizeCardOptionsDescriptionTextView, @NonNull ImageView customizeCardOptionsInformationImageView, @NonNull TextView customizeCardOptionsPricingTextView, @NonNull RadioButton customizeCardOptionsRadioButton, @NonNull TextView customizeCardOptionsTitleTextView) {
        this.rootView = rootView;
        this.cardUpgradeCustomizeCardOptionStatusTextView = cardUpgradeCustomizeCardOptionStatusTextView;
        this.cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout = cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout;
        this.cardUpgradeStep5CustomizeCardOptionTextView = cardUpgradeStep5CustomizeCardOptionTextView;
        this.customizeCardOptionsCardView = customizeCardOptionsCardView;
        this.customizeCardOptionsConstraintLayout = customizeCardOptionsConstraintLayout;
        this.customizeCardOptionsDescriptionTextView = customizeCardOptionsDescriptionTextView;
        this.customizeCardOptionsInformationImageView = customizeCardOptionsInformationImageView;
        this.customizeCardOptionsPricingTextView = customizeCardOptionsPricingTextView;
        this.customizeCardOptionsRadioButton = customizeCardOptionsRadioButton;
        this.customizeCardOptionsTitleTextView = customizeCardOptionsTitleTextView;
    }

    /**
     * Narrows the `ViewBinding` return type from View to ConstraintLayout, so callers get the
     * layout type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is followed by an early `break` out of the labeled block. So the first absent
     * view stops the scan, and the later ids are never looked up. The root must be a
     * ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static CellCardUpgradeCustomizeCardOptionsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it still holds the id of the failed lookup
        // after the `break` leaves the block.
        int id;
        missingId: {
            // `findChildViewById` searches beneath rootView, not rootView itself, so none of these
            // ids can be satisfied by the root.
            id = R.id.cardUpgradeCustomizeCardOptionStatusTextView;
            TextView cardUpgradeCustomizeCardOptionStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeCustomizeCardOptionStatusTextView == null) {
                break missingId;
            }

            id = R.id.cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout;
            View cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout == null) {
                break missingId;
            }

            id = R.id.cardUpgradeStep5CustomizeCardOptionTextView;
            TextView cardUpgradeStep5CustomizeCardOptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeStep5CustomizeCardOptionTextView == null) {
                break missingId;
            }

            id = R.id.customizeCardOptionsCardView;
            CardView customizeCardOptionsCardView = ViewBindings.findChildViewById(rootView, id);
            if (customizeCardOptionsCardView == null) {
                break missingId;
            }

            id = R.id.customizeCardOptionsConstraintLayout;
            ConstraintLayout customizeCardOptionsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (customizeCardOptionsConstraintLayout == null) {
                break missingId;
            }

            id = R.id.customizeCardOptionsDescriptionTextView;
            TextView customizeCardOptionsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (customizeCardOptionsDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.customizeCardOptionsInformationImageView;
            ImageView customizeCardOptionsInformationImageView = ViewBindings.findChildViewById(rootView, id);
            if (customizeCardOptionsInformationImageView == null) {
                break missingId;
            }

            id = R.id.customizeCardOptionsPricingTextView;
            TextView customizeCardOptionsPricingTextView = ViewBindings.findChildViewById(rootView, id);
            if (customizeCardOptionsPricingTextView == null) {
                break missingId;
            }

            id = R.id.customizeCardOptionsRadioButton;
            RadioButton customizeCardOptionsRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (customizeCardOptionsRadioButton == null) {
                break missingId;
            }

            id = R.id.customizeCardOptionsTitleTextView;
            TextView customizeCardOptionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (customizeCardOptionsTitleTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. Only then is the root cast to
            // ConstraintLayout.
            return new CellCardUpgradeCustomizeCardOptionsBinding((ConstraintLayout) rootView, cardUpgradeCustomizeCardOptionStatusTextView, cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout, cardUpgradeStep5CustomizeCardOptionTextView, customizeCardOptionsCardView, customizeCardOptionsConstraintLayout, customizeCardOptionsDescriptionTextView, customizeCardOptionsInformationImageView, customizeCardOptionsPricingTextView, customizeCardOptionsRadioButton, customizeCardOptionsTitleTextView);
        }
        // Example: if only the pricing text view is absent, the first seven lookups succeed. `id`
        // is left as `R.id.customizeCardOptionsPricingTextView`, and `getResourceName` turns it
        // into the full "package:id/name" form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passing `parent` lets the inflater derive layout params from it, while `false` keeps the
     * view detached until the explicit `addView`. With `attachToParent` true, `parent` must be
     * non-null, or `addView` throws.
     */
    @NonNull
    public static CellCardUpgradeCustomizeCardOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_card_upgrade_customize_card_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after `addView`. So if a required view is missing, the exception is
        // thrown with the root already attached to the parent.
        return bind(root);
    }
}
