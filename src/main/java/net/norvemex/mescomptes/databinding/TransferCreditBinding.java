/*
 * Binds a ConstraintLayout root that holds an AccountDetailCustomView and a title TextView, both
 * found by id in bind; the root is also exposed a second time as transferCreditAccountLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.transfer.AccountDetailCustomView;

public final class TransferCreditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AccountDetailCustomView transferCreditAccountDetailCustomView;

    @NonNull
    public final TextView transferCreditAccountTitleTextView;

    @NonNull
    public final ConstraintLayout transferCreditAccountLayout;

    public TransferCreditBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AccountDetailCustomView transferCreditAccountDetailCustomView,
                                 @NonNull TextView transferCreditAccountTitleTextView,
                                 @NonNull ConstraintLayout transferCreditAccountLayout) {
        this.rootView = rootView;
        this.transferCreditAccountDetailCustomView = transferCreditAccountDetailCustomView;
        this.transferCreditAccountTitleTextView = transferCreditAccountTitleTextView;
        this.transferCreditAccountLayout = transferCreditAccountLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferCreditBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null the break leaves
        // the block and the message below names that view; for example, a missing title gives a
        // name ending in id/transferCreditAccountTitleTextView.
        int id;
        missingId: {
            id = R.id.transferCreditAccountDetailCustomView;
            AccountDetailCustomView transferCreditAccountDetailCustomView =
                    (AccountDetailCustomView) ViewBindings.findChildViewById(rootView, id);
            if (transferCreditAccountDetailCustomView == null) {
                break missingId;
            }

            id = R.id.transferCreditAccountTitleTextView;
            TextView transferCreditAccountTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (transferCreditAccountTitleTextView == null) {
                break missingId;
            }

            // The layout field needs no lookup because it is the root view itself, so it and
            // rootView are the same object; this cast, like the one below, throws
            // ClassCastException only after both children were found.
            ConstraintLayout transferCreditAccountLayout = (ConstraintLayout) rootView;

            return new TransferCreditBinding((ConstraintLayout) rootView,
                    transferCreditAccountDetailCustomView, transferCreditAccountTitleTextView,
                    transferCreditAccountLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
