/*
 * Binds the transfer confirmation layout. Its LinearLayout root holds an IBAN warning block, an
 * included toolbar, an included accounts block, rows for the amount, deadline, fees and reason, a
 * loading confirm button and a warnings text view. The two inflate overloads create the tree from
 * R.layout.activity_transfer_confirmation and pass its root to bind. bind resolves twenty-seven
 * ids in a fixed order and returns a binding only when all are present. Every field is final and
 * non-null after bind, so callers can set text or visibility without null checks, and a single
 * missing id aborts the whole binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Holds only view references and nested bindings, with no other state; an instance points into the
 * single tree it was bound from.
 */
@SuppressWarnings("all")
public final class TransferConfirmationBinding2 implements ViewBinding {
    /**
     * The root view.
     */
    public final LinearLayout root;

    /**
     * Container LinearLayout found under ibanWarning; its image and text views are bound
     * separately below under their own ids.
     */
    public final LinearLayout ibanWarning;

    public final ImageView ibanWarningImageView;

    public final TextView ibanWarningTextView;

    /**
     * The field is named includeToolbar while the matching constructor parameter is named toolbar;
     * it holds the nested binding for the view under R.id.includeToolbar.
     */
    public final ToolbarBinding includeToolbar;

    /**
     * Nested binding for the view under includeTransferConfirmationAccounts; the account views
     * inside it are reached through this object.
     */
    public final IncludeTransferConfirmationAccountsBinding transferAccounts;

    /**
     * From here on, field names drop the transferConfirmation prefix of their ids: this one comes
     * from transferConfirmationAmountConvertedTextView, and the rest follow the same pattern
     * unless noted.
     */
    public final TextView amountConvertedTextView;

    /**
     * Dividers are typed as plain View, so any view class under a divider id is accepted.
     */
    public final View amountDivider;

    public final TextView amountTextView;

    public final TextView amountTitleTextView;

    /**
     * LoadingButton comes from the app's ui.view package; bind requires the view under
     * transferConfirmationConfirmButton to be of that exact type or a subclass.
     */
    public final LoadingButton confirmButton;

    /**
     * Filled from transferConfirmationDeadlineDateTextView, while deadlineTextView below comes
     * from transferConfirmationDeadlineTextView; the two are distinct views.
     */
    public final TextView deadlineDateTextView;

    public final View deadlineDivider;

    public final TextView deadlineTextView;

    public final View feeAmountDivider;

    public final View feeAmountExplanationDivider;

    /**
     * Bound from transferConfirmationFeeAmountExplanationTextView, and paired with the divider
     * just above it.
     */
    public final TextView feeAmountExplanationTextView;

    public final TextView feeAmountTextView;

    public final TextView feeAmountValueTextView;

    /**
     * Filled from transferConfirmationFeeAmountView, a Group, so the field name and the id name
     * differ here, unlike the other fee fields.
     */
    public final Group feeAmountGroup;

    public final View feeDivider;

    /**
     * A ConstraintLayout Group references other views by id, so setting its visibility changes all
     * of those views together.
     */
    public final Group feeGroup;

    public final TextView feeTextView;

    public final TextView feeTitleTextView;

    public final View reasonDivider;

    public final TextView reasonTextView;

    public final TextView reasonTitleTextView;

    /**
     * Filled from transferConfirmationWarningMessages, whose id has no TextView suffix.
     */
    public final TextView warningMessagesTextView;

    /**
     * Takes twenty-eight positional parameters: the root, then the twenty-seven children in the
     * same order bind looks them up. Most are TextView or View, so two swapped arguments still
     * compile and wire a field to the wrong view. Keep the call in bind and this list aligned when
     * adding or removing a view.
     */
    public TransferConfirmationBinding2(final LinearLayout root, final LinearLayout ibanWarning,
                                        final ImageView ibanWarningImageView, final TextView ibanWarningTextView,
                                        final ToolbarBinding toolbar,
                                        final IncludeTransferConfirmationAccountsBinding transferAccounts,
                                        final TextView amountConvertedTextView, final View amountDivider,
                                        final TextView amountTextView, final TextView amountTitleTextView,
                                        final LoadingButton confirmButton,
                                        final TextView deadlineDateTextView, final View deadlineDivider,
                                        final TextView deadlineTextView,
                                        final View feeAmountDivider, final View feeAmountExplanationDivider,
                                        final TextView feeAmountExplanationTextView, final TextView feeAmountTextView,
                                        final TextView feeAmountValueTextView, final Group feeAmountGroup,
                                        final View feeDivider, final Group feeGroup,
                                        final TextView feeTextView, final TextView feeTitleTextView,
                                        final View reasonDivider, final TextView reasonTextView,
                                        final TextView reasonTitleTextView, final TextView warningMessagesTextView) {
        // Plain reference assignments: nothing is checked here, so any null passed in would be
        // stored as-is; bind never passes one.
        this.root = root;
        this.ibanWarning = ibanWarning;
        this.ibanWarningImageView = ibanWarningImageView;
        this.ibanWarningTextView = ibanWarningTextView;
        // The only assignment whose parameter name differs from its field name.
        this.includeToolbar = toolbar;
        this.transferAccounts = transferAccounts;
        this.amountConvertedTextView = amountConvertedTextView;
        this.amountDivider = amountDivider;
        this.amountTextView = amountTextView;
        this.amountTitleTextView = amountTitleTextView;
        this.confirmButton = confirmButton;
        this.deadlineDateTextView = deadlineDateTextView;
        this.deadlineDivider = deadlineDivider;
        this.deadlineTextView = deadlineTextView;
        this.feeAmountDivider = feeAmountDivider;
        this.feeAmountExplanationDivider = feeAmountExplanationDivider;
        this.feeAmountExplanationTextView = feeAmountExplanationTextView;
        this.feeAmountTextView = feeAmountTextView;
        this.feeAmountValueTextView = feeAmountValueTextView;
        this.feeAmountGroup = feeAmountGroup;
        this.feeDivider = feeDivider;
        this.feeGroup = feeGroup;
        this.feeTextView = feeTextView;
        this.feeTitleTextView = feeTitleTextView;
        this.reasonDivider = reasonDivider;
        this.reasonTextView = reasonTextView;
        this.reasonTitleTextView = reasonTitleTextView;
        this.warningMessagesTextView = warningMessagesTextView;
    }

    /**
     * Declared to return LinearLayout rather than View, so callers get the narrower type without
     * casting.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(layoutInflater, null, false): no parent, and nothing is attached.
     */
    public static TransferConfirmationBinding2 inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TransferConfirmationBinding2 inflate(final LayoutInflater layoutInflater, final ViewGroup parent,
                                                      final boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root and not parent; parent
        // only supplies layout params for it.
        final View root = layoutInflater.inflate(R.layout.activity_transfer_confirmation, parent, false);
        // parent must be non-null whenever attachToParent is true; the root is added as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so attaching does not change
        // which views are found.
        return bind(root);
    }

    /**
     * Resolves ids top to bottom: the three IBAN warning views, the two includes, then the amount,
     * confirm button, deadline, fee, reason and warning views. Each step writes the id, looks it
     * up, and continues only on a non-null result. At the throw, id is therefore always the first
     * id whose lookup returned null. Example: if the first nineteen lookups succeed and
     * transferConfirmationFeeDivider is absent, the fee group and everything after it are never
     * searched, and the message names that divider.
     */
    public static TransferConfirmationBinding2 bind(final View rootView) {
        // Declared outside the labeled block so its last value is still in scope at the throw
        // below.
        int id;
        // No statement breaks out of this labeled block explicitly; each failed null check skips
        // the rest of its nesting, and control runs off the end of the block to the throw.
        missingId: {
            id = R.id.ibanWarning;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself,
            // and returns null when rootView is not a ViewGroup; the generic result is cast to the
            // declared type on assignment.
            final LinearLayout ibanWarning = ViewBindings.findChildViewById(rootView, id);
            if (ibanWarning != null) {
                id = R.id.ibanWarningImageView;
                final ImageView ibanWarningImageView = ViewBindings.findChildViewById(rootView, id);
                if (ibanWarningImageView != null) {
                    id = R.id.ibanWarningTextView;
                    final TextView ibanWarningTextView = ViewBindings.findChildViewById(rootView, id);
                    if (ibanWarningTextView != null) {
                        id = R.id.includeToolbar;
                        // Looked up as a plain View; the toolbar's inner views are resolved when
                        // ToolbarBinding.bind runs on it.
                        final View includeToolbar2 = ViewBindings.findChildViewById(rootView, id);
                        if (includeToolbar2 != null) {
                            // The nested binding is built before the next id is tried, so its own
                            // lookups run even if a later id in this method turns out to be
                            // missing.
                            final ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar2);

                            id = R.id.includeTransferConfirmationAccounts;
                            final View includeTransferConfirmationAccounts = ViewBindings.findChildViewById(rootView, id);
                            if (includeTransferConfirmationAccounts != null) {
                                // Built the same way as the toolbar binding; the accounts views
                                // live inside this nested binding, not in this class.
                                final IncludeTransferConfirmationAccountsBinding transferAccounts = IncludeTransferConfirmationAccountsBinding.bind(includeTransferConfirmationAccounts);

                                id = R.id.transferConfirmationAmountConvertedTextView;
                                // From here on, local names keep the full id names, while the
                                // fields they fill use the shorter names.
                                final TextView transferConfirmationAmountConvertedTextView = ViewBindings.findChildViewById(rootView, id);
                                if (transferConfirmationAmountConvertedTextView != null) {
                                    id = R.id.transferConfirmationAmountDivider;
                                    final View transferConfirmationAmountDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (transferConfirmationAmountDivider != null) {
                                        id = R.id.transferConfirmationAmountTextView;
                                        final TextView transferConfirmationAmountTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (transferConfirmationAmountTextView != null) {
                                            id = R.id.transferConfirmationAmountTitleTextView;
                                            final TextView transferConfirmationAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (transferConfirmationAmountTitleTextView != null) {
                                                id = R.id.transferConfirmationConfirmButton;
                                                // The assignment to LoadingButton throws
                                                // ClassCastException if a different view class
                                                // carries this id.
                                                final LoadingButton transferConfirmationConfirmButton = ViewBindings.findChildViewById(rootView, id);
                                                if (transferConfirmationConfirmButton != null) {
                                                    id = R.id.transferConfirmationDeadlineDateTextView;
                                                    final TextView transferConfirmationDeadlineDateTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (transferConfirmationDeadlineDateTextView != null) {
                                                        id = R.id.transferConfirmationDeadlineDivider;
                                                        final View transferConfirmationDeadlineDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (transferConfirmationDeadlineDivider != null) {
                                                            id = R.id.transferConfirmationDeadlineTextView;
                                                            final TextView transferConfirmationDeadlineTextView = ViewBindings.findChildViewById(rootView, id);
                                                            if (transferConfirmationDeadlineTextView != null) {
                                                                id = R.id.transferConfirmationFeeAmountDivider;
                                                                final View transferConfirmationFeeAmountDivider = ViewBindings.findChildViewById(rootView, id);
                                                                if (transferConfirmationFeeAmountDivider != null) {
                                                                    id = R.id.transferConfirmationFeeAmountExplanationDivider;
                                                                    final View transferConfirmationFeeAmountExplanationDivider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (transferConfirmationFeeAmountExplanationDivider != null) {
                                                                        id = R.id.transferConfirmationFeeAmountExplanationTextView;
                                                                        final TextView transferConfirmationFeeAmountExplanationTextView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (transferConfirmationFeeAmountExplanationTextView != null) {
                                                                            id = R.id.transferConfirmationFeeAmountTextView;
                                                                            final TextView transferConfirmationFeeAmountTextView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (transferConfirmationFeeAmountTextView != null) {
                                                                                id = R.id.transferConfirmationFeeAmountValueTextView;
                                                                                final TextView transferConfirmationFeeAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (transferConfirmationFeeAmountValueTextView != null) {
                                                                                    id = R.id.transferConfirmationFeeAmountView;
                                                                                    // A ConstraintLayout Group despite the View suffix
                                                                                    // in its id; it ends up in feeAmountGroup.
                                                                                    final Group transferConfirmationFeeAmountView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (transferConfirmationFeeAmountView != null) {
                                                                                        id = R.id.transferConfirmationFeeDivider;
                                                                                        final View transferConfirmationFeeDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (transferConfirmationFeeDivider != null) {
                                                                                            id = R.id.transferConfirmationFeeGroup;
                                                                                            // The second Group, stored in feeGroup.
                                                                                            final Group transferConfirmationFeeGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (transferConfirmationFeeGroup != null) {
                                                                                                id = R.id.transferConfirmationFeeTextView;
                                                                                                final TextView transferConfirmationFeeTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (transferConfirmationFeeTextView != null) {
                                                                                                    id = R.id.transferConfirmationFeeTitleTextView;
                                                                                                    final TextView transferConfirmationFeeTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (transferConfirmationFeeTitleTextView != null) {
                                                                                                        id = R.id.transferConfirmationReasonDivider;
                                                                                                        final View transferConfirmationReasonDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (transferConfirmationReasonDivider != null) {
                                                                                                            id = R.id.transferConfirmationReasonTextView;
                                                                                                            final TextView transferConfirmationReasonTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (transferConfirmationReasonTextView != null) {
                                                                                                                id = R.id.transferConfirmationReasonTitleTextView;
                                                                                                                final TextView transferConfirmationReasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (transferConfirmationReasonTitleTextView != null) {
                                                                                                                    // The last lookup; once it passes, all twenty-seven
                                                                                                                    // child references are non-null.
                                                                                                                    id = R.id.transferConfirmationWarningMessages;
                                                                                                                    final TextView transferConfirmationWarningMessages = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (transferConfirmationWarningMessages != null) {
                                                                                                                        // Argument order matches the constructor: toolbar
                                                                                                                        // lands in includeToolbar and
                                                                                                                        // transferConfirmationFeeAmountView in
                                                                                                                        // feeAmountGroup. rootView is cast to LinearLayout,
                                                                                                                        // which throws ClassCastException if the layout root
                                                                                                                        // is another type.
                                                                                                                        return new TransferConfirmationBinding2((LinearLayout) rootView,
                                                                                                                                ibanWarning, ibanWarningImageView,
                                                                                                                                ibanWarningTextView, toolbar,
                                                                                                                                transferAccounts, transferConfirmationAmountConvertedTextView,
                                                                                                                                transferConfirmationAmountDivider, transferConfirmationAmountTextView,
                                                                                                                                transferConfirmationAmountTitleTextView, transferConfirmationConfirmButton,
                                                                                                                                transferConfirmationDeadlineDateTextView, transferConfirmationDeadlineDivider,
                                                                                                                                transferConfirmationDeadlineTextView, transferConfirmationFeeAmountDivider,
                                                                                                                                transferConfirmationFeeAmountExplanationDivider, transferConfirmationFeeAmountExplanationTextView,
                                                                                                                                transferConfirmationFeeAmountTextView, transferConfirmationFeeAmountValueTextView,
                                                                                                                                transferConfirmationFeeAmountView, transferConfirmationFeeDivider,
                                                                                                                                transferConfirmationFeeGroup, transferConfirmationFeeTextView,
                                                                                                                                transferConfirmationFeeTitleTextView, transferConfirmationReasonDivider,
                                                                                                                                transferConfirmationReasonTextView, transferConfirmationReasonTitleTextView,
                                                                                                                                transferConfirmationWarningMessages);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry name; for the example above, the name
        // ends in id/transferConfirmationFeeDivider.
        final String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying this message, so a caller that
        // wants to recover has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
