/*
 * Holds typed references to the widgets of a LinearLayout-rooted deposit-amount screen, so callers
 * reach them as fields instead of repeated id lookups. The static bind method searches for seven
 * child ids in a fixed order under a given view. It stops and throws at the first one that is
 * absent, and otherwise passes every view to the constructor. The resulting instance exposes the
 * root through getRoot and keeps no other state.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AmountDepositBinding implements ViewBinding {
    public final EditText amountEditText;
    public final TextView amountErrorText;
    /**
     * Bound to R.id.checkBoxScanVerification, so the field name and the layout id differ; a search
     * of the layout for "checkBox" will not find it.
     */
    public final CheckBox checkBox;
    /**
     * Bound to R.id.confirmScanVerificationButton, not to an id named after the field.
     */
    public final Button confirmButton;
    public final ImageView depositImage;
    public final TextView selectedAccountId;
    public final TextView selectedAccountName;
    public final LinearLayout root;

    public AmountDepositBinding(LinearLayout rootView, EditText amountEditText, TextView amountErrorText, CheckBox checkBox, Button confirmButton, ImageView depositImage, TextView selectedAccountId, TextView selectedAccountName) {
        this.root = rootView;
        this.amountEditText = amountEditText;
        this.amountErrorText = amountErrorText;
        this.checkBox = checkBox;
        this.confirmButton = confirmButton;
        this.depositImage = depositImage;
        this.selectedAccountId = selectedAccountId;
        this.selectedAccountName = selectedAccountName;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so a view is searched only when
     * every earlier one was found. i always holds the id of the lookup that just ran, which lets
     * the single throw at the end name the first missing view. For example, if amountEditText and
     * amountErrorText exist but checkBoxScanVerification does not, i is
     * R.id.checkBoxScanVerification when control falls through.
     */
    public static AmountDepositBinding bind(View view) {
        int i = R.id.amountEditText;
        EditText amountEditText = (EditText) ViewBindings.findChildViewById(view, i);
        if (amountEditText != null) {
            i = R.id.amountErrorText;
            TextView amountErrorText = (TextView) ViewBindings.findChildViewById(view, i);
            if (amountErrorText != null) {
                i = R.id.checkBoxScanVerification;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
                if (checkBox != null) {
                    i = R.id.confirmScanVerificationButton;
                    Button confirmButton = (Button) ViewBindings.findChildViewById(view, i);
                    if (confirmButton != null) {
                        i = R.id.depositImageView;
                        ImageView depositImage = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (depositImage != null) {
                            i = R.id.selected_account_id;
                            TextView selectedAccountId = (TextView) ViewBindings.findChildViewById(view, i);
                            if (selectedAccountId != null) {
                                i = R.id.selected_account_name;
                                TextView selectedAccountName = (TextView) ViewBindings.findChildViewById(view, i);
                                if (selectedAccountName != null) {
                                    // The root itself must be a LinearLayout; otherwise this cast
                                    // throws ClassCastException after all seven children were
                                    // found.
                                    return new AmountDepositBinding((LinearLayout) view, amountEditText, amountErrorText, checkBox, confirmButton, depositImage, selectedAccountId, selectedAccountName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows the layout id rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
