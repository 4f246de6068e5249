/*
 * Binds a summary screen whose LinearLayout root holds a step header, a title, a button, a
 * checkbox, a RecyclerView and a toolbar. For two of the children, bind finds a container view by
 * id and at once passes it to StepBinding.bind or ToolbarBinding.bind; any exception those calls
 * throw propagates out of this method. The other children are looked up directly, and the first
 * absent id is reported in a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalSelectedCardsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the binding object returned by StepBinding.bind for the view found at
     * includeStepTrainHeader, not that view itself.
     */
    @NonNull
    public final StepBinding includeStepTrainHeader;

    @NonNull
    public final Button summaryButton;

    @NonNull
    public final CheckBox summaryCheckBox;

    @NonNull
    public final RecyclerView summaryRecyclerView;

    @NonNull
    public final TextView summaryTitleText;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * summaryTitleText is the third parameter although it is declared after the other fields; bind
     * passes its arguments in this parameter order.
     */
    public PaypalSelectedCardsBinding(@NonNull LinearLayout rootView, @NonNull StepBinding includeStepTrainHeader, @NonNull TextView summaryTitleText, @NonNull Button summaryButton, @NonNull CheckBox summaryCheckBox, @NonNull RecyclerView summaryRecyclerView, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.includeStepTrainHeader = includeStepTrainHeader;
        this.summaryTitleText = summaryTitleText;
        this.summaryButton = summaryButton;
        this.summaryCheckBox = summaryCheckBox;
        this.summaryRecyclerView = summaryRecyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaypalSelectedCardsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.includeStepTrainHeader;
            View includeStepTrainHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeStepTrainHeader == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so its exceptions propagate before
            // any of the remaining ids are checked.
            StepBinding bindingIncludeStepTrainHeader = StepBinding.bind(includeStepTrainHeader);

            // The id is spelled paypaSelectedCardsSummaryTitleTextView, unlike the paypal prefix
            // of the other ids, and must be used as it stands.
            id = R.id.paypaSelectedCardsSummaryTitleTextView;
            TextView summaryTitleText = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitleText == null) {
                break missingId;
            }

            id = R.id.paypalSelectedCardsSummaryButton;
            Button summaryButton = ViewBindings.findChildViewById(rootView, id);
            if (summaryButton == null) {
                break missingId;
            }

            id = R.id.paypalSelectedCardsSummaryCheckbox;
            CheckBox summaryCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (summaryCheckBox == null) {
                break missingId;
            }

            id = R.id.paypalSelectedCardsSummaryRecyclerView;
            RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (summaryRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Same pattern as the header: the view found by id serves only as the container, and
            // the field keeps the ToolbarBinding built from it.
            ToolbarBinding bindingToolbarLayout = ToolbarBinding.bind(toolbarLayout);

            return new PaypalSelectedCardsBinding((LinearLayout) rootView, bindingIncludeStepTrainHeader,
                    summaryTitleText, summaryButton, summaryCheckBox, summaryRecyclerView,
                    bindingToolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
