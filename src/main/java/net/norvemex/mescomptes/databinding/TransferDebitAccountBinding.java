/*
 * Binds a debit-account block whose ConstraintLayout root contains an AccountDetailCustomView and
 * a title text. Only bind is provided, and it takes a view that is already inflated. It finds the
 * two children, throws a NullPointerException naming whichever id is missing first, and exposes
 * the root a second time as layout.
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

public final class TransferDebitAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final AccountDetailCustomView customView;
    /**
     * Not a child view: bind fills it with the root itself, so it and rootView are one object.
     */
    public final ConstraintLayout layout;
    public final TextView titleTextView;

    /**
     * The parameter order is customView, titleTextView, layout, which differs from the order the
     * fields are declared in; direct callers must follow the parameter order.
     */
    public TransferDebitAccountBinding(@NonNull final ConstraintLayout rootView, @NonNull final AccountDetailCustomView customView,  @NonNull final TextView titleTextView, @NonNull final ConstraintLayout layout) {
        this.rootView = rootView;
        this.customView = customView;
        this.titleTextView = titleTextView;
        this.layout = layout;
    }

    @NonNull
    public static TransferDebitAccountBinding bind(@NonNull View rootView) {
        int i = R.id.transferDebitAccountDetailCustomView;
        // The custom view is searched first; if it is missing, i still holds its id and the title
        // is never looked up.
        AccountDetailCustomView customView = (AccountDetailCustomView) ViewBindings.findChildViewById(rootView, R.id.transferDebitAccountDetailCustomView);
        if (customView != null) {
            i = R.id.transferDebitAccountTitleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.transferDebitAccountTitleTextView);
            if (titleTextView != null) {
                // The root is cast a second time to serve as layout; both casts succeed or fail
                // together.
                final ConstraintLayout layout = (ConstraintLayout) rootView;
                return new TransferDebitAccountBinding((ConstraintLayout) rootView, customView, titleTextView, layout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
