/*
 * Holds typed references to the views of an account header, so callers can set texts and amounts
 * without repeating lookups. The static bind method searches the given root for seven children in
 * a fixed order. It either returns a binding that holds all of them or throws on the first one it
 * cannot find. Both root and accountHeaderBalance end up pointing at the view passed to bind.
 * There is no inflate method, so the caller must already hold an inflated or included header view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class AccountHeaderBinding implements ViewBinding {

    /**
     * Declared as plain View and never cast, so bind accepts a root of any View subclass; getRoot
     * returns this same object.
     */
    public final View root;

    public final TextView accountHeaderBalanceDateTextview;

    public final AmountTextView accountHeaderBalanceTextview;

    public final TextView accountHeaderDebtorDurationTextview;

    public final TextView accountHeaderForecastBalanceLabelTextview;

    public final AmountTextView accountHeaderForecastBalanceTextview;

    public final TextView accountHeaderFutureMovementLabelTextview;

    public final AmountTextView accountHeaderFutureMovementTextview;

    /**
     * bind sets this to the same object as root, so a change made through either field affects one
     * view.
     */
    public final View accountHeaderBalance;

    /**
     * Stores the references as given, with no checks. Only bind guarantees that every field is
     * non-null, so code calling this directly must supply every view itself.
     */
    public AccountHeaderBinding(final View root,
            final TextView accountHeaderBalanceDateTextview,
            final AmountTextView accountHeaderBalanceTextview,
            final TextView accountHeaderDebtorDurationTextview,
            final TextView accountHeaderForecastBalanceLabelTextview,
            final AmountTextView accountHeaderForecastBalanceTextview,
            final TextView accountHeaderFutureMovementLabelTextview,
            final AmountTextView accountHeaderFutureMovementTextview,
            final View accountHeaderBalance) {
        this.root = root;
        this.accountHeaderBalanceDateTextview = accountHeaderBalanceDateTextview;
        this.accountHeaderBalanceTextview = accountHeaderBalanceTextview;
        this.accountHeaderDebtorDurationTextview = accountHeaderDebtorDurationTextview;
        this.accountHeaderForecastBalanceLabelTextview = accountHeaderForecastBalanceLabelTextview;
        this.accountHeaderForecastBalanceTextview = accountHeaderForecastBalanceTextview;
        this.accountHeaderFutureMovementLabelTextview = accountHeaderFutureMovementLabelTextview;
        this.accountHeaderFutureMovementTextview = accountHeaderFutureMovementTextview;
        this.accountHeaderBalance = accountHeaderBalance;
    }

    /**
     * Each child is found with ViewBindings.findChildViewById, which searches below rootView, and
     * is assigned to a typed local. A view of the wrong class therefore raises ClassCastException
     * rather than the missing-view error. The lookups are nested, so the constructor runs only
     * when all seven results are non-null.
     */
    public static AccountHeaderBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, for the error message.
        int id;
        // The labeled block gives one exit for every missing view: a null lookup skips the rest of
        // the nesting and reaches the break, and the code after the block reports whatever id
        // holds.
        missingId:
        {
            // Every lookup stores its id before searching, so id names the view that came back
            // null. For example, if the balance date is found but the balance amount is not, id
            // still equals accountHeaderBalanceTextview at the break.
            id = R.id.accountHeaderBalanceDateTextview;
            final TextView accountHeaderBalanceDateTextview = ViewBindings
                    .findChildViewById(rootView, R.id.accountHeaderBalanceDateTextview);
            if (accountHeaderBalanceDateTextview != null) {
                id = R.id.accountHeaderBalanceTextview;
                final AmountTextView accountHeaderBalanceTextview = ViewBindings
                        .findChildViewById(rootView, R.id.accountHeaderBalanceTextview);
                if (accountHeaderBalanceTextview != null) {
                    id = R.id.accountHeaderDebtorDurationTextview;
                    final TextView accountHeaderDebtorDurationTextview = ViewBindings
                            .findChildViewById(rootView, R.id.accountHeaderDebtorDurationTextview);
                    if (accountHeaderDebtorDurationTextview != null) {
                        id = R.id.accountHeaderForecastBalanceLabelTextview;
                        final TextView accountHeaderForecastBalanceLabelTextview = ViewBindings
                                .findChildViewById(rootView, R.id.accountHeaderForecastBalanceLabelTextview);
                        if (accountHeaderForecastBalanceLabelTextview != null) {
                            id = R.id.accountHeaderForecastBalanceTextview;
                            final AmountTextView accountHeaderForecastBalanceTextview = ViewBindings
                                    .findChildViewById(rootView, R.id.accountHeaderForecastBalanceTextview);
                            if (accountHeaderForecastBalanceTextview != null) {
                                id = R.id.accountHeaderFutureMovementLabelTextview;
                                final TextView accountHeaderFutureMovementLabelTextview = ViewBindings
                                        .findChildViewById(rootView, R.id.accountHeaderFutureMovementLabelTextview);
                                if (accountHeaderFutureMovementLabelTextview != null) {
                                    id = R.id.accountHeaderFutureMovementTextview;
                                    final AmountTextView accountHeaderFutureMovementTextview = ViewBindings
                                            .findChildViewById(rootView, R.id.accountHeaderFutureMovementTextview);
                                    if (accountHeaderFutureMovementTextview != null) {
                                        // rootView is passed twice: once as root and once as
                                        // accountHeaderBalance.
                                        return new AccountHeaderBinding(rootView,
                                                accountHeaderBalanceDateTextview,
                                                accountHeaderBalanceTextview,
                                                accountHeaderDebtorDurationTextview,
                                                accountHeaderForecastBalanceLabelTextview,
                                                accountHeaderForecastBalanceTextview,
                                                accountHeaderFutureMovementLabelTextview,
                                                accountHeaderFutureMovementTextview, rootView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int id into its package:type/name form, so the message is
        // readable.
        final String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
