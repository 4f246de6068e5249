/*
 * Binds the paypal_card_selection_activity layout: a LinearLayout holding a title, a RecyclerView,
 * a confirm button and two included sub-layouts. For each include, bind finds its root view by id
 * and then builds a nested binding with StepBinding.bind or ToolbarBinding.bind. Callers reach the
 * included layouts' views through those nested objects. The one-argument inflate forwards null and
 * false to the three-argument version, which inflates the layout and then calls bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalCardSelectionBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * Nested binding built from the view whose id is includeStepTrainHeader, not a view itself;
     * use its getRoot to get the included root.
     */
    public final StepBinding includeStepTrainHeader;
    public final TextView paypalCardChooseTitle;
    public final RecyclerView paypalCardsRecyclerView;
    public final Button paypalConfirmButton;
    public final ToolbarBinding toolbarLayout;

    public PaypalCardSelectionBinding(
            final LinearLayout root,
            final StepBinding includeStepTrainHeader,
            final TextView paypalCardChooseTitle,
            final RecyclerView paypalCardsRecyclerView,
            final Button paypalConfirmButton,
            final ToolbarBinding toolbarLayout) {
        this.root = root;
        this.includeStepTrainHeader = includeStepTrainHeader;
        this.paypalCardChooseTitle = paypalCardChooseTitle;
        this.paypalCardsRecyclerView = paypalCardsRecyclerView;
        this.paypalConfirmButton = paypalConfirmButton;
        this.toolbarLayout = toolbarLayout;
    }

    public static PaypalCardSelectionBinding bind(final View rootView) {
        int i = R.id.includeStepTrainHeader;
        // Fetched as a plain View because it is only handed to StepBinding.bind, which builds the
        // nested binding.
        final View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, i);
        if (includeStepTrainHeader != null) {
            // The nested bind runs before the remaining lookups, so any failure it raises surfaces
            // before this layout's later ids are checked.
            final StepBinding includeStepTrainHeaderBinding = StepBinding.bind(includeStepTrainHeader);
            i = R.id.paypalCardChooseTitle;
            final TextView paypalCardChooseTitle =
                    (TextView) ViewBindings.findChildViewById(rootView, i);
            if (paypalCardChooseTitle != null) {

                i = R.id.paypalCardsRecyclerView;
                final RecyclerView paypalCardsRecyclerView =
                        (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                if (paypalCardsRecyclerView != null) {
                    i = R.id.paypalConfirmButton;
                    final Button paypalConfirmButton = (Button) ViewBindings.findChildViewById(rootView, i);
                    if (paypalConfirmButton != null) {
                        i = R.id.toolbarLayout;
                        // Like the header, the toolbar include is found here and converted to its
                        // nested binding only when present. A null view falls through to the throw
                        // with i set to R.id.toolbarLayout.
                        final View toolbarLayout = ViewBindings.findChildViewById(rootView, i);
                        if (toolbarLayout != null) {
                            final ToolbarBinding toolbarLayoutBinding =
                                    ToolbarBinding.bind(toolbarLayout);
                            return new PaypalCardSelectionBinding(
                                    (LinearLayout) rootView,
                                    includeStepTrainHeaderBinding,
                                    paypalCardChooseTitle,
                                    paypalCardsRecyclerView,
                                    paypalConfirmButton,
                                    toolbarLayoutBinding);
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
     * Overload with no parent: the inflated root gets no parent layout parameters and is never
     * attached.
     */
    public static PaypalCardSelectionBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToRoot as true needs a non-null parent, since addView is called on it
     * directly.
     */
    public static PaypalCardSelectionBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        final View root = inflater.inflate(R.layout.paypal_card_selection_activity, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
