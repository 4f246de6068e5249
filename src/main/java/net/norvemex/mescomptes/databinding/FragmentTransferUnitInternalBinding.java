/*
 * Binds a transfer form layout whose root is itself a ViewFlipper. It holds four input pairs of a
 * Material TextInputEditText or AutoCompleteTextView with its TextInputLayout, for amount, date,
 * reason and transfer type. inflate creates the tree unattached, optionally adds it to the parent,
 * and calls bind. bind looks up the eight children in order and fails on the first absent one. The
 * viewFlipper field is not looked up; bind fills it with the root, so rootView and viewFlipper
 * refer to the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class FragmentTransferUnitInternalBinding implements ViewBinding {
    public final ViewFlipper rootView;
    public final TextInputEditText amountEditText;
    public final TextInputLayout amountLayout;
    public final TextInputEditText dateEditText;
    public final TextInputLayout dateLayout;
    public final TextInputEditText reasonEditText;
    public final TextInputLayout reasonLayout;
    public final AutoCompleteTextView transferTypeAutoCompleteTextView;
    public final TextInputLayout transferTypeInputLayout;
    /**
     * Always the same instance as rootView, because bind passes the cast root for both. Code that
     * flips pages can use either field.
     */
    public final ViewFlipper viewFlipper;
    public FragmentTransferUnitInternalBinding(ViewFlipper rootView,
            TextInputEditText amountEditText, TextInputLayout amountLayout,
            TextInputEditText dateEditText, TextInputLayout dateLayout,
            TextInputEditText reasonEditText, TextInputLayout reasonLayout,
            AutoCompleteTextView transferTypeAutoCompleteTextView,
            TextInputLayout transferTypeInputLayout, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.amountEditText = amountEditText;
        this.amountLayout = amountLayout;
        this.dateEditText = dateEditText;
        this.dateLayout = dateLayout;
        this.reasonEditText = reasonEditText;
        this.reasonLayout = reasonLayout;
        this.transferTypeAutoCompleteTextView = transferTypeAutoCompleteTextView;
        this.transferTypeInputLayout = transferTypeInputLayout;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public ViewFlipper getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params during inflation and is dereferenced only when
     * attachToParent is true, so passing null with false is accepted.
     */
    public static FragmentTransferUnitInternalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_unit_internal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups come in pairs per input, edit text before its layout: amount, date, reason, then the
     * transfer-type auto-complete before its TextInputLayout. findChildViewById searches the whole
     * subtree below the root, so an edit text nested inside its layout is still found directly.
     */
    public static FragmentTransferUnitInternalBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationAmountEditText);
            if (amountEditText == null) {
                id = R.id.unitInternalTransferConfigurationAmountEditText;
                break missingId;
            }
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationAmountTextInputLayout);
            if (amountLayout == null) {
                id = R.id.unitInternalTransferConfigurationAmountTextInputLayout;
                break missingId;
            }
            TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationDateEditText);
            if (dateEditText == null) {
                id = R.id.unitInternalTransferConfigurationDateEditText;
                break missingId;
            }
            TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationDateTextInputLayout);
            if (dateLayout == null) {
                id = R.id.unitInternalTransferConfigurationDateTextInputLayout;
                break missingId;
            }
            TextInputEditText reasonEditText = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationReasonEditText);
            if (reasonEditText == null) {
                id = R.id.unitInternalTransferConfigurationReasonEditText;
                break missingId;
            }
            TextInputLayout reasonLayout = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationReasonTextInputLayout);
            if (reasonLayout == null) {
                id = R.id.unitInternalTransferConfigurationReasonTextInputLayout;
                break missingId;
            }
            // The transfer type uses an AutoCompleteTextView rather than a TextInputEditText. The
            // generic lookup is cast to that type on assignment, so a different view class under
            // this id throws ClassCastException.
            AutoCompleteTextView transferTypeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationTransferTypeAutoCompleteTextView);
            if (transferTypeAutoCompleteTextView == null) {
                id = R.id.unitInternalTransferConfigurationTransferTypeAutoCompleteTextView;
                break missingId;
            }
            // The id ends in TextInput while the field is transferTypeInputLayout. A missing-view
            // error shows unitInternalTransferConfigurationTransferTypeTextInput.
            TextInputLayout transferTypeInputLayout = ViewBindings.findChildViewById(rootView, R.id.unitInternalTransferConfigurationTransferTypeTextInput);
            if (transferTypeInputLayout == null) {
                id = R.id.unitInternalTransferConfigurationTransferTypeTextInput;
                break missingId;
            }
            // The root is cast to ViewFlipper twice, once as rootView and once as viewFlipper.
            // findChildViewById searches only the root's children, not the root itself, so the
            // flipper cannot be found by lookup. A root of another type fails here with
            // ClassCastException.
            return new FragmentTransferUnitInternalBinding((ViewFlipper) rootView, amountEditText,
                    amountLayout, dateEditText, dateLayout, reasonEditText, reasonLayout,
                    transferTypeAutoCompleteTextView, transferTypeInputLayout, (ViewFlipper) rootView);
        }
        // Reached only through a break, so id always holds the id of the first missing child.
        // getResourceName expands it to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
