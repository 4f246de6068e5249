/*
 * Binds an already inflated confirmation view, rooted in a LinearLayout, to eight required
 * children. These are the amount, number name and scan address texts, the account name and number
 * texts, a LoadingButton to finish, and two message texts. Only bind is offered, so the caller
 * inflates the layout. bind resolves the children one by one in a fixed order and either
 * constructs the binding with all of them or throws a NullPointerException naming the resource of
 * the first one not found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CheckScanConfirmationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView amountTextView;
    public final TextView numberNameTextView;
    public final TextView scanAddressTextView;
    public final TextView accountNameTextView;
    public final TextView accountNumberTextView;
    public final LoadingButton finishButton;
    public final TextView messageTextView;
    public final TextView sendCheckMessageTextView;
    public CheckScanConfirmationBinding(LinearLayout rootView, TextView amountTextView,
            TextView numberNameTextView, TextView scanAddressTextView, TextView accountNameTextView,
            TextView accountNumberTextView, LoadingButton finishButton, TextView messageTextView,
            TextView sendCheckMessageTextView) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.numberNameTextView = numberNameTextView;
        this.scanAddressTextView = scanAddressTextView;
        this.accountNameTextView = accountNameTextView;
        this.accountNumberTextView = accountNumberTextView;
        this.finishButton = finishButton;
        this.messageTextView = messageTextView;
        this.sendCheckMessageTextView = sendCheckMessageTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run amount, number name, scan address, account name, account number, finish button,
     * message, send-check message. Several ids carry no checkScanConfirmation prefix, so they can
     * also match views of that id in other layouts. Only views under this root are searched.
     */
    public static CheckScanConfirmationBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            TextView amountTextView = ViewBindings.findChildViewById(rootView, R.id.checkAmountTextView);
            if (amountTextView == null) {
                id = R.id.checkAmountTextView;
                break missingId;
            }
            TextView numberNameTextView = ViewBindings.findChildViewById(rootView, R.id.checkNumberNameTextView);
            if (numberNameTextView == null) {
                id = R.id.checkNumberNameTextView;
                break missingId;
            }
            TextView scanAddressTextView = ViewBindings.findChildViewById(rootView, R.id.checkScanAddressTextView);
            if (scanAddressTextView == null) {
                id = R.id.checkScanAddressTextView;
                break missingId;
            }
            TextView accountNameTextView = ViewBindings.findChildViewById(rootView, R.id.checkScanConfirmationAccountNameTextView);
            if (accountNameTextView == null) {
                id = R.id.checkScanConfirmationAccountNameTextView;
                break missingId;
            }
            TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, R.id.checkScanConfirmationAccountNumberTextView);
            if (accountNumberTextView == null) {
                id = R.id.checkScanConfirmationAccountNumberTextView;
                break missingId;
            }
            // findChildViewById is generic, so the LoadingButton type is enforced by a cast on
            // assignment. A view with this id of another class throws ClassCastException here
            // rather than yielding null.
            LoadingButton finishButton = ViewBindings.findChildViewById(rootView, R.id.checkScanConfirmationFinishButton);
            if (finishButton == null) {
                id = R.id.checkScanConfirmationFinishButton;
                break missingId;
            }
            TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.checkScanConfirmationMessageTextView);
            if (messageTextView == null) {
                id = R.id.checkScanConfirmationMessageTextView;
                break missingId;
            }
            // This is the last required view. If it alone is absent, all seven earlier lookups
            // have already run, and the exception names sendCheckMessageTextView.
            TextView sendCheckMessageTextView = ViewBindings.findChildViewById(rootView, R.id.sendCheckMessageTextView);
            if (sendCheckMessageTextView == null) {
                id = R.id.sendCheckMessageTextView;
                break missingId;
            }
            // The constructor receives the children in lookup order after the root. The root cast
            // to LinearLayout is the only step left that can fail.
            return new CheckScanConfirmationBinding((LinearLayout) rootView, amountTextView,
                    numberNameTextView, scanAddressTextView, accountNameTextView, accountNumberTextView,
                    finishButton, messageTextView, sendCheckMessageTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
