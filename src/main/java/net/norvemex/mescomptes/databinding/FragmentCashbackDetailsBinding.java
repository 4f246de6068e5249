/*
 * Binds the cashback details screen: two ViewFlippers and four included sub-layouts, each wrapped
 * in its own binding class. bind finds the two flippers first. Then, for each include, it finds
 * the include's root view and passes it to that sub-binding's bind before moving on to the next. A
 * missing flipper or include root throws here with its id; anything the sub-binding's bind does
 * with its own views happens inside that call. The result is one object that reaches both flippers
 * and every nested binding.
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

public final class FragmentCashbackDetailsBinding implements ViewBinding {

    public final LinearLayout root;

    /**
     * The binding for the view found at includeCashbackDetailsContent; its inner views are reached
     * through this object, not through fields here.
     */
    public final CashbackDetailsFragmentBinding contentBinding;

    public final CashbackDetailsEmptyBinding emptyBinding;

    public final ViewFlipper detailsFlipper;

    public final CashbackDetailsBinding headerBinding;

    public final ViewFlipper headerFlipper;

    /**
     * The binding for the includeCashbackDetailsHeaderPlaceholder view, built by
     * ShimmerBinding.bind.
     */
    public final ShimmerBinding headerPlaceholderBinding;

    /**
     * The flippers come first in the parameter list but are declared later among the fields.
     * headerFlipper and detailsFlipper share a type, so swapping them would compile.
     */
    public FragmentCashbackDetailsBinding(final LinearLayout root,
            final ViewFlipper headerFlipper, final ViewFlipper detailsFlipper,
            final CashbackDetailsFragmentBinding contentBinding,
            final CashbackDetailsEmptyBinding emptyBinding,
            final CashbackDetailsBinding headerBinding,
            final ShimmerBinding headerPlaceholderBinding) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.emptyBinding = emptyBinding;
        this.detailsFlipper = detailsFlipper;
        this.headerBinding = headerBinding;
        this.headerFlipper = headerFlipper;
        this.headerPlaceholderBinding = headerPlaceholderBinding;
    }

    /**
     * The flippers are found directly by id. Each include is found as a plain View and then bound
     * by its own class, so the typed access comes from the sub-binding.
     */
    public static FragmentCashbackDetailsBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        missingId:
        {
            id = R.id.cashbackDetailsHeaderViewFlipper;
            final ViewFlipper headerFlipper = ViewBindings
                    .findChildViewById(rootView, R.id.cashbackDetailsHeaderViewFlipper);
            if (headerFlipper != null) {
                id = R.id.cashbackDetailsViewFlipper;
                final ViewFlipper detailsFlipper = ViewBindings
                        .findChildViewById(rootView, R.id.cashbackDetailsViewFlipper);
                if (detailsFlipper != null) {
                    id = R.id.includeCashbackDetailsContent;
                    // Looked up as View because the include's root type belongs to the included
                    // layout; CashbackDetailsFragmentBinding.bind decides how to use it.
                    final View includeCashbackDetailsContent = ViewBindings
                            .findChildViewById(rootView, R.id.includeCashbackDetailsContent);
                    if (includeCashbackDetailsContent != null) {
                        // The sub-binding is built before the next id is set. If a later include
                        // is missing, this binding has already been created when the method
                        // throws, and it is discarded.
                        final CashbackDetailsFragmentBinding contentBinding = CashbackDetailsFragmentBinding
                                .bind(includeCashbackDetailsContent);
                        id = R.id.includeCashbackDetailsEmpty;
                        final View includeCashbackDetailsEmpty = ViewBindings
                                .findChildViewById(rootView, R.id.includeCashbackDetailsEmpty);
                        if (includeCashbackDetailsEmpty != null) {
                            final CashbackDetailsEmptyBinding emptyBinding = CashbackDetailsEmptyBinding
                                    .bind(includeCashbackDetailsEmpty);
                            id = R.id.includeCashbackDetailsHeader;
                            final View includeCashbackDetailsHeader = ViewBindings
                                    .findChildViewById(rootView, R.id.includeCashbackDetailsHeader);
                            if (includeCashbackDetailsHeader != null) {
                                final CashbackDetailsBinding headerBinding = CashbackDetailsBinding
                                        .bind(includeCashbackDetailsHeader);
                                id = R.id.includeCashbackDetailsHeaderPlaceholder;
                                final View includeCashbackDetailsHeaderPlaceholder = ViewBindings
                                        .findChildViewById(rootView,
                                                R.id.includeCashbackDetailsHeaderPlaceholder);
                                if (includeCashbackDetailsHeaderPlaceholder != null) {
                                    final ShimmerBinding headerPlaceholderBinding = ShimmerBinding
                                            .bind(includeCashbackDetailsHeaderPlaceholder);
                                    // The LinearLayout cast of the root is the last step, after
                                    // all six lookups and the four sub-binding calls.
                                    return new FragmentCashbackDetailsBinding(
                                            (LinearLayout) rootView,
                                            headerFlipper, detailsFlipper, contentBinding,
                                            emptyBinding, headerBinding, headerPlaceholderBinding);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentCashbackDetailsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates fragment_cashback_details without attaching. When a parent is given, it only
        // shapes the layout params unless attachToParent adds the view.
        final View root = inflater.inflate(R.layout.fragment_cashback_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
