/*
 * Holds typed references to a ConstraintLayout-rooted layout. The layout contains TextViews whose
 * ids mostly come in pairs, X and XValue, plus two ConstraintLayout Group helpers and one plain
 * View. bind performs twenty-one lookups as one nested chain, each only after the previous one
 * succeeded, and throws once for the first absent id. If all succeed, it passes them, with the
 * root cast to ConstraintLayout, to the constructor, which only stores them. There is no inflate
 * method, so the caller must already have the inflated root. Adding a view means adding a field, a
 * constructor parameter, a lookup step and an argument, all at the same position.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PlaceAnOrderBinding3 implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * Paired with placeAnOrderAuthorizationsValue. The two are found by separate lookups, so
     * either one missing stops bind.
     */
    public final TextView placeAnOrderAuthorizations;
    public final TextView placeAnOrderAuthorizationsValue;
    public final TextView placeAnOrderBalance;
    public final TextView placeAnOrderBalanceValue;
    public final TextView placeAnOrderBlockedPosition;
    public final TextView placeAnOrderBlockedPositionValue;
    public final TextView placeAnOrderCurrentOrder;
    public final TextView placeAnOrderCurrentOrderValue;
    public final TextView placeAnOrderCurrentSelling;
    public final TextView placeAnOrderCurrentSellingValue;
    /**
     * placeAnOrderMoney and placeAnOrderMoneyValue sit on either side of
     * placeAnOrderMoneyExtendedGroup in the lookup order. If the group is absent, it is reported
     * before the value is checked.
     */
    public final TextView placeAnOrderMoney;
    /**
     * A Group is a ConstraintLayout helper that draws nothing itself. Changing its visibility
     * applies to whichever views the layout lists in it.
     */
    public final Group placeAnOrderMoneyExtendedGroup;
    public final TextView placeAnOrderMoneyValue;
    public final TextView placeAnOrderOwnedQuantity;
    public final TextView placeAnOrderOwnedQuantityValue;
    /**
     * This TextView and placeAnOrderQuantityValueExtended put Extended after the stem, while the
     * Group id puts it before Group. bind uses each id exactly as written.
     */
    public final TextView placeAnOrderQuantityExtended;
    /**
     * The second Group helper. Like placeAnOrderMoneyExtendedGroup it is checked for presence, so
     * the layout must always declare it, whatever visibility it starts with.
     */
    public final Group placeAnOrderQuantityExtendedGroup;
    public final TextView placeAnOrderQuantityValueExtended;
    public final TextView placeAnOrderToComeUp;
    public final TextView placeAnOrderToComeUpValue;
    /**
     * Typed as a plain View, so bind accepts any view class under this id and performs no cast.
     */
    public final View placeAnOrderVerticalView;

    /**
     * Stores references only and touches no view. It can be called directly with views obtained
     * some other way, and nothing here checks them for null.
     */
    public PlaceAnOrderBinding3(
            final ConstraintLayout root,
            final TextView placeAnOrderAuthorizations,
            final TextView placeAnOrderAuthorizationsValue,
            final TextView placeAnOrderBalance,
            final TextView placeAnOrderBalanceValue,
            final TextView placeAnOrderBlockedPosition,
            final TextView placeAnOrderBlockedPositionValue,
            final TextView placeAnOrderCurrentOrder,
            final TextView placeAnOrderCurrentOrderValue,
            final TextView placeAnOrderCurrentSelling,
            final TextView placeAnOrderCurrentSellingValue,
            final TextView placeAnOrderMoney,
            final Group placeAnOrderMoneyExtendedGroup,
            final TextView placeAnOrderMoneyValue,
            final TextView placeAnOrderOwnedQuantity,
            final TextView placeAnOrderOwnedQuantityValue,
            final TextView placeAnOrderQuantityExtended,
            final Group placeAnOrderQuantityExtendedGroup,
            final TextView placeAnOrderQuantityValueExtended,
            final TextView placeAnOrderToComeUp,
            final TextView placeAnOrderToComeUpValue,
            final View placeAnOrderVerticalView) {
        // Assignments only; the fields are final, so a binding never changes which views it refers
        // to after construction.
        this.root = root;
        this.placeAnOrderAuthorizations = placeAnOrderAuthorizations;
        this.placeAnOrderAuthorizationsValue = placeAnOrderAuthorizationsValue;
        this.placeAnOrderBalance = placeAnOrderBalance;
        this.placeAnOrderBalanceValue = placeAnOrderBalanceValue;
        this.placeAnOrderBlockedPosition = placeAnOrderBlockedPosition;
        this.placeAnOrderBlockedPositionValue = placeAnOrderBlockedPositionValue;
        this.placeAnOrderCurrentOrder = placeAnOrderCurrentOrder;
        this.placeAnOrderCurrentOrderValue = placeAnOrderCurrentOrderValue;
        this.placeAnOrderCurrentSelling = placeAnOrderCurrentSelling;
        this.placeAnOrderCurrentSellingValue = placeAnOrderCurrentSellingValue;
        this.placeAnOrderMoney = placeAnOrderMoney;
        this.placeAnOrderMoneyExtendedGroup = placeAnOrderMoneyExtendedGroup;
        this.placeAnOrderMoneyValue = placeAnOrderMoneyValue;
        this.placeAnOrderOwnedQuantity = placeAnOrderOwnedQuantity;
        this.placeAnOrderOwnedQuantityValue = placeAnOrderOwnedQuantityValue;
        this.placeAnOrderQuantityExtended = placeAnOrderQuantityExtended;
        this.placeAnOrderQuantityExtendedGroup = placeAnOrderQuantityExtendedGroup;
        this.placeAnOrderQuantityValueExtended = placeAnOrderQuantityValueExtended;
        this.placeAnOrderToComeUp = placeAnOrderToComeUp;
        this.placeAnOrderToComeUpValue = placeAnOrderToComeUpValue;
        this.placeAnOrderVerticalView = placeAnOrderVerticalView;
    }

    /**
     * Every step follows one pattern: set i to the next id, search the root's descendants with
     * findChildViewById, and go deeper only on a non-null result. Example: if only
     * placeAnOrderCurrentSelling is missing, eight lookups succeed and the ninth returns null. i
     * is then R.id.placeAnOrderCurrentSelling, and control drops straight to the throw without
     * checking the twelve remaining ids.
     */
    public static PlaceAnOrderBinding3 bind(final View rootView) {
        int i = R.id.placeAnOrderAuthorizations;
        // The casts assume each id belongs to a view of the stated class. A view of another type
        // raises ClassCastException at the cast instead of the missing-view exception.
        final TextView placeAnOrderAuthorizations = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (placeAnOrderAuthorizations != null) {
            i = R.id.placeAnOrderAuthorizationsValue;
            final TextView placeAnOrderAuthorizationsValue = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (placeAnOrderAuthorizationsValue != null) {
                i = R.id.placeAnOrderBalance;
                final TextView placeAnOrderBalance = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (placeAnOrderBalance != null) {
                    i = R.id.placeAnOrderBalanceValue;
                    final TextView placeAnOrderBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (placeAnOrderBalanceValue != null) {
                        // The blocked-position pair is checked after the balance pair and before
                        // the current-order pair. The order of these steps decides which id is
                        // reported when several are missing.
                        i = R.id.placeAnOrderBlockedPosition;
                        final TextView placeAnOrderBlockedPosition = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (placeAnOrderBlockedPosition != null) {
                            i = R.id.placeAnOrderBlockedPositionValue;
                            final TextView placeAnOrderBlockedPositionValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (placeAnOrderBlockedPositionValue != null) {
                                i = R.id.placeAnOrderCurrentOrder;
                                final TextView placeAnOrderCurrentOrder = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (placeAnOrderCurrentOrder != null) {
                                    i = R.id.placeAnOrderCurrentOrderValue;
                                    final TextView placeAnOrderCurrentOrderValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (placeAnOrderCurrentOrderValue != null) {
                                        i = R.id.placeAnOrderCurrentSelling;
                                        final TextView placeAnOrderCurrentSelling = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (placeAnOrderCurrentSelling != null) {
                                            // Completing the current-selling pair makes ten
                                            // successful lookups; the money steps begin next.
                                            i = R.id.placeAnOrderCurrentSellingValue;
                                            final TextView placeAnOrderCurrentSellingValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (placeAnOrderCurrentSellingValue != null) {
                                                i = R.id.placeAnOrderMoney;
                                                final TextView placeAnOrderMoney = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (placeAnOrderMoney != null) {
                                                    i = R.id.placeAnOrderMoneyExtendedGroup;
                                                    // Groups are found by the same descendant search as
                                                    // ordinary views and cast to Group. A view of
                                                    // another class under this id raises
                                                    // ClassCastException.
                                                    final Group placeAnOrderMoneyExtendedGroup = (Group) ViewBindings.findChildViewById(rootView, i);
                                                    if (placeAnOrderMoneyExtendedGroup != null) {
                                                        i = R.id.placeAnOrderMoneyValue;
                                                        final TextView placeAnOrderMoneyValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (placeAnOrderMoneyValue != null) {
                                                            i = R.id.placeAnOrderOwnedQuantity;
                                                            // The owned-quantity pair follows the money value,
                                                            // and both of its views must exist before the
                                                            // quantity Group is reached.
                                                            final TextView placeAnOrderOwnedQuantity = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (placeAnOrderOwnedQuantity != null) {
                                                                i = R.id.placeAnOrderOwnedQuantityValue;
                                                                final TextView placeAnOrderOwnedQuantityValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (placeAnOrderOwnedQuantityValue != null) {
                                                                    i = R.id.placeAnOrderQuantityExtended;
                                                                    final TextView placeAnOrderQuantityExtended = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (placeAnOrderQuantityExtended != null) {
                                                                        // Checked after its caption TextView
                                                                        // placeAnOrderQuantityExtended and before the value
                                                                        // placeAnOrderQuantityValueExtended.
                                                                        i = R.id.placeAnOrderQuantityExtendedGroup;
                                                                        final Group placeAnOrderQuantityExtendedGroup = (Group) ViewBindings.findChildViewById(rootView, i);
                                                                        if (placeAnOrderQuantityExtendedGroup != null) {
                                                                            // A missing value view here is reported as
                                                                            // placeAnOrderQuantityValueExtended, since i is
                                                                            // reset to that id first.
                                                                            i = R.id.placeAnOrderQuantityValueExtended;
                                                                            final TextView placeAnOrderQuantityValueExtended = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (placeAnOrderQuantityValueExtended != null) {
                                                                                i = R.id.placeAnOrderToComeUp;
                                                                                // The to-come-up pair is the last TextView pair;
                                                                                // after it, only the plain view remains to be found.
                                                                                final TextView placeAnOrderToComeUp = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (placeAnOrderToComeUp != null) {
                                                                                    i = R.id.placeAnOrderToComeUpValue;
                                                                                    final TextView placeAnOrderToComeUpValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (placeAnOrderToComeUpValue != null) {
                                                                                        // The last lookup. No cast is applied, so only
                                                                                        // absence of the id can fail here.
                                                                                        i = R.id.placeAnOrderVerticalView;
                                                                                        final View placeAnOrderVerticalView = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (placeAnOrderVerticalView != null) {
                                                                                            // The root is cast to ConstraintLayout only now,
                                                                                            // after all twenty-one children are found, so a root
                                                                                            // of another type fails here rather than before the
                                                                                            // lookups.
                                                                                            return new PlaceAnOrderBinding3(
                                                                                                    (ConstraintLayout) rootView,
                                                                                                    placeAnOrderAuthorizations,
                                                                                                    placeAnOrderAuthorizationsValue,
                                                                                                    placeAnOrderBalance,
                                                                                                    placeAnOrderBalanceValue,
                                                                                                    placeAnOrderBlockedPosition,
                                                                                                    placeAnOrderBlockedPositionValue,
                                                                                                    placeAnOrderCurrentOrder,
                                                                                                    placeAnOrderCurrentOrderValue,
                                                                                                    placeAnOrderCurrentSelling,
                                                                                                    placeAnOrderCurrentSellingValue,
                                                                                                    placeAnOrderMoney,
                                                                                                    placeAnOrderMoneyExtendedGroup,
                                                                                                    placeAnOrderMoneyValue,
                                                                                                    placeAnOrderOwnedQuantity,
                                                                                                    placeAnOrderOwnedQuantityValue,
                                                                                                    placeAnOrderQuantityExtended,
                                                                                                    placeAnOrderQuantityExtendedGroup,
                                                                                                    placeAnOrderQuantityValueExtended,
                                                                                                    placeAnOrderToComeUp,
                                                                                                    placeAnOrderToComeUpValue,
                                                                                                    placeAnOrderVerticalView);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for every failed check. i still holds the id of the failing step, and
        // getResourceName turns it into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the ConstraintLayout passed as root, narrowing the View return type of the
     * interface.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
