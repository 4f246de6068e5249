/*
 * Binds an already inflated view tree whose root must be a ScrollView; instances come through
 * bind, which takes the view rather than a LayoutInflater. bind looks up ten required children by
 * id in a fixed order and wraps the first one, an included section, with
 * AccountSecurityBinding.bind. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OrderConfirmationBinding implements ViewBinding {
    /**
     * Binding of an included section rather than a view, built by AccountSecurityBinding.bind from
     * the view found under the bourseHeader id.
     */
    public final AccountSecurityBinding bourseHeader;

    public final Button cancelButton;

    public final Button confirmButton;

    public final ImageView infoBulle;

    public final TextView infoBulleTextView;

    public final TextView orderDetailTextView;

    public final ConstraintLayout orderInformationBottomLayout;

    public final LinearLayout orderInformationDetailLayout;

    public final LinearLayout orderInformationLayout;

    public final TextView orderTypeTextView;

    /**
     * The ScrollView passed to bind, cast once the ten lookups succeed, and returned by getRoot.
     */
    public final ScrollView root;

    /**
     * Parameters follow the bind lookup order. cancelButton and confirmButton are both Buttons, so
     * swapping them at a call site compiles but reverses the two references.
     */
    public OrderConfirmationBinding(ScrollView rootView, AccountSecurityBinding bourseHeader, Button cancelButton, Button confirmButton, ImageView infoBulle, TextView infoBulleTextView, TextView orderDetailTextView, ConstraintLayout orderInformationBottomLayout, LinearLayout orderInformationDetailLayout, LinearLayout orderInformationLayout, TextView orderTypeTextView) {
        this.root = rootView;
        this.bourseHeader = bourseHeader;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.infoBulle = infoBulle;
        this.infoBulleTextView = infoBulleTextView;
        this.orderDetailTextView = orderDetailTextView;
        this.orderInformationBottomLayout = orderInformationBottomLayout;
        this.orderInformationDetailLayout = orderInformationDetailLayout;
        this.orderInformationLayout = orderInformationLayout;
        this.orderTypeTextView = orderTypeTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    /**
     * Needs the ScrollView root of the tree, not an ancestor or child of it: only the views below
     * it are searched, and it is cast at the end.
     */
    @NonNull
    public static OrderConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Most locals are declared before the chain and assigned inside it. Each is read only in
        // the final constructor call, which comes after every assignment on the success path.
        AccountSecurityBinding bourseHeader;
        Button cancelButton;
        Button confirmButton;
        ImageView infoBulle;
        TextView infoBulleTextView;
        ConstraintLayout orderInformationBottomLayout;
        LinearLayout orderInformationDetailLayout;
        LinearLayout orderInformationLayout;
        // The include is fetched as a plain View, so its absence is reported under bourseHeader
        // before any nested binding is built.
        View bourseHeader_ = ViewBindings.findChildViewById(rootView, R.id.bourseHeader);
        if (bourseHeader_ == null) {
            id = R.id.bourseHeader;
        } else {
            // Runs AccountSecurityBinding.bind before any other lookup, so the nested binding is
            // created even when a later view turns out to be missing and bind throws.
            bourseHeader = AccountSecurityBinding.bind(bourseHeader_);
            cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
            if (cancelButton == null) {
                id = R.id.cancelButton;
            } else {
                // If cancelButton is found but confirmButton is not, id becomes R.id.confirmButton
                // and the rest of the chain is skipped.
                confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
                if (confirmButton == null) {
                    id = R.id.confirmButton;
                } else {
                    infoBulle = ViewBindings.findChildViewById(rootView, R.id.infoBulle);
                    if (infoBulle == null) {
                        id = R.id.infoBulle;
                    } else {
                        infoBulleTextView = ViewBindings.findChildViewById(rootView, R.id.infoBulleTextView);
                        if (infoBulleTextView == null) {
                            id = R.id.infoBulleTextView;
                        } else {
                            TextView orderDetailTextView = ViewBindings.findChildViewById(rootView, R.id.orderDetailTextView);
                            if (orderDetailTextView == null) {
                                id = R.id.orderDetailTextView;
                            } else {
                                orderInformationBottomLayout = ViewBindings.findChildViewById(rootView, R.id.orderInformationBottomLayout);
                                if (orderInformationBottomLayout == null) {
                                    id = R.id.orderInformationBottomLayout;
                                } else {
                                    orderInformationDetailLayout = ViewBindings.findChildViewById(rootView, R.id.orderInformationDetailLayout);
                                    if (orderInformationDetailLayout == null) {
                                        id = R.id.orderInformationDetailLayout;
                                    } else {
                                        orderInformationLayout = ViewBindings.findChildViewById(rootView, R.id.orderInformationLayout);
                                        if (orderInformationLayout == null) {
                                            id = R.id.orderInformationLayout;
                                        } else {
                                            TextView orderTypeTextView = ViewBindings.findChildViewById(rootView, R.id.orderTypeTextView);
                                            if (orderTypeTextView == null) {
                                                id = R.id.orderTypeTextView;
                                            } else {
                                                // The success path after all ten lookups. The cast
                                                // to ScrollView here throws a ClassCastException if
                                                // the root is some other view type.
                                                return new OrderConfirmationBinding((ScrollView)rootView, bourseHeader, cancelButton, confirmButton, infoBulle, infoBulleTextView, orderDetailTextView, orderInformationBottomLayout, orderInformationDetailLayout, orderInformationLayout, orderTypeTextView);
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
        // Reached only with id set by the failing branch. getResourceName gives the
        // package:id/name form, for example ending in id/orderTypeTextView when only the last
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
