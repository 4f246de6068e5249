/*
 * Binds the foreign card payment layout. inflate builds R.layout.activity_card_foreign_payment,
 * and bind resolves a ViewFlipper plus two included layouts, wrapping the includes as
 * CountrySearchBinding and ToolbarBinding. The result gives typed, fixed references to those
 * views. Construction fails with an exception naming the first required view not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardForeignPaymentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ViewFlipper viewFlipper;

    public final CountrySearchBinding cardForeignPayment;

    public final ToolbarBinding toolbar;

    /**
     * Fields are assigned once and never changed; no null checks are made here.
     */
    public CardForeignPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull ViewFlipper viewFlipper, @NonNull CountrySearchBinding cardForeignPayment,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.viewFlipper = viewFlipper;
        this.cardForeignPayment = cardForeignPayment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardForeignPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardForeignPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached and added explicitly only if attachToParent is set, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_card_foreign_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardForeignPaymentBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id in "id".
        int id;
        // The search order is flipper, country search include, then toolbar include; the first one
        // absent decides the reported id.
        missingId: {
            id = R.id.foreignPaymentViewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            id = R.id.includeCardForeignPayment;
            View includeCardForeignPayment = ViewBindings.findChildViewById(rootView, id);
            if (includeCardForeignPayment == null) {
                break missingId;
            }
            // The include's root is bound into its own binding, so its children are reached
            // through the cardForeignPayment field.
            CountrySearchBinding binding_includeCardForeignPayment = CountrySearchBinding.bind(includeCardForeignPayment);

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CardForeignPaymentBinding((LinearLayout) rootView, viewFlipper, binding_includeCardForeignPayment, binding_includeToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
