/*
 * Gives typed access to one selectable operation row in the smart contestation list: a
 * ConstraintLayout with a checkbox, the operation name, the merchant name, and an AmountTextView
 * for the amount. inflate builds the row from cellview_smart_contestation_operation. bind resolves
 * the four children by id and throws a NullPointerException naming the first missing id. Callers
 * can create one binding per row and reuse its fields when the row is filled again.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

/**
 * Smart contestation list item
 */
public final class SmartContestationOperationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView smartContestationMerchantNameTextView;

    @NonNull
    public final AmountTextView smartContestationOperationAmountTextView;

    /**
     * AppCompatCheckBox type: the view under this id must be that class or a subclass, otherwise
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatCheckBox smartContestationOperationCheckBox;

    @NonNull
    public final TextView smartContestationOperationNameTextView;

    public SmartContestationOperationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView smartContestationMerchantNameTextView,
            @NonNull AmountTextView smartContestationOperationAmountTextView,
            @NonNull AppCompatCheckBox smartContestationOperationCheckBox,
            @NonNull TextView smartContestationOperationNameTextView) {
        this.rootView = rootView;
        this.smartContestationMerchantNameTextView = smartContestationMerchantNameTextView;
        this.smartContestationOperationAmountTextView = smartContestationOperationAmountTextView;
        this.smartContestationOperationCheckBox = smartContestationOperationCheckBox;
        this.smartContestationOperationNameTextView = smartContestationOperationNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartContestationOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the row to parent by hand only when attachToParent is true.
        // With that flag set, parent must not be null.
        View root = inflater.inflate(R.layout.cellview_smart_contestation_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartContestationOperationBinding bind(@NonNull View rootView) {
        // Assigned ahead of each lookup, so after a break it identifies the missing view. Lookups
        // run in this order: merchant name, amount, checkbox, operation name.
        int id;
        missingId:
        {
            id = R.id.smartContestationMerchantNameTextView;
            TextView smartContestationMerchantNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (smartContestationMerchantNameTextView == null) {
                break missingId;
            }

            id = R.id.smartContestationOperationAmountTextView;
            // The amount uses the shared AmountTextView class rather than a TextView, so a plain
            // TextView under this id fails the inferred cast.
            AmountTextView smartContestationOperationAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (smartContestationOperationAmountTextView == null) {
                break missingId;
            }

            id = R.id.smartContestationOperationCheckBox;
            AppCompatCheckBox smartContestationOperationCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (smartContestationOperationCheckBox == null) {
                break missingId;
            }

            id = R.id.smartContestationOperationNameTextView;
            TextView smartContestationOperationNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (smartContestationOperationNameTextView == null) {
                break missingId;
            }

            return new SmartContestationOperationBinding((ConstraintLayout) rootView,
                    smartContestationMerchantNameTextView, smartContestationOperationAmountTextView,
                    smartContestationOperationCheckBox, smartContestationOperationNameTextView);
        }
        // Reached only via a break. The resource name makes the message name the missing view; for
        // example, it ends in id/smartContestationOperationCheckBox when the checkbox is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
