/*
 * Collects typed references to the international transfer confirmation screen, where most sections
 * are included layouts, each wrapped in its own nested binding. bind walks the required ids in a
 * fixed order and turns each included root into its nested binding as soon as it is found. It
 * breaks out on the first required view that is absent. Three containers are looked up without a
 * check and may be null, so code that uses them must test for null. The inflate methods create the
 * layout detached and route its root through bind, whose cast makes the root a LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * A view binding class for the 'activity_confirm_international_transfer_confirmation' layout.
 */
public final class InternationalTransferConfirmationBinding4 implements ViewBinding {

    /**
     * The layout's top view. bind casts the root it was given to LinearLayout, so a layout whose
     * top view is of another class fails there.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * bind stores whatever the lookup returns for this id, including null when the layout holds no
     * such view.
     */
    @Nullable
    public final CardView firstCardView;

    /**
     * Each include field is a nested binding for an included layout. Its inner views are reached
     * through that binding, not directly on this class.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final InternationalTransferConfirmationBinding includeTransferConfirmationDate;

    @NonNull
    public final ExchangeRatesBinding includeTransferConfirmationExchangeRates;

    @NonNull
    public final InternationalTransferFeesBinding includeTransferConfirmationFees;

    @NonNull
    public final TransferConfirmationReasonBinding includeTransferConfirmationReason;

    @NonNull
    public final InternationalTransferConfirmationBinding2 includeTransferConfirmationReceivedAmount;

    @NonNull
    public final InternationalTransferConfirmationBinding3 includeTransferConfirmationSentAmount;

    @NonNull
    public final TransferConfirmationTotalAmountBinding includeTransferConfirmationTotalAmount;

    @NonNull
    public final TransferCreditBinding includeTransferCredit;

    @NonNull
    public final TransferDebitAccountBinding includeTransferDebit;

    /**
     * A plain text view that sits directly in this layout, not inside an include.
     */
    @NonNull
    public final TextView internationalTransferConfirmationArrivalDateTextView;

    /**
     * Nullable like firstCardView and secondCardView. None of the three can stop bind.
     */
    @Nullable
    public final ConstraintLayout rootConstraintLayout;

    @Nullable
    public final CardView secondCardView;

    /**
     * A LoadingButton from the app's own view package. bind requires it, so the layout must hold a
     * view of that class under this id.
     */
    @NonNull
    public final LoadingButton transferConfirmationButton;

    /**
     * Required. Which of its children is shown is not set by this class.
     */
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Takes all seventeen references in the order bind gathers them. The three nullable parameters
     * may be null, and the rest are stored without any check.
     */
    public InternationalTransferConfirmationBinding4(@NonNull LinearLayout root,
            @Nullable CardView firstCardView, @NonNull ToolbarBinding includeToolbar,
            @NonNull InternationalTransferConfirmationBinding includeTransferConfirmationDate,
            @NonNull ExchangeRatesBinding includeTransferConfirmationExchangeRates,
            @NonNull InternationalTransferFeesBinding includeTransferConfirmationFees,
            @NonNull TransferConfirmationReasonBinding includeTransferConfirmationReason,
            @NonNull InternationalTransferConfirmationBinding2 includeTransferConfirmationReceivedAmount,
            @NonNull InternationalTransferConfirmationBinding3 includeTransferConfirmationSentAmount,
            @NonNull TransferConfirmationTotalAmountBinding includeTransferConfirmationTotalAmount,
            @NonNull TransferCreditBinding includeTransferCredit,
            @NonNull TransferDebitAccountBinding includeTransferDebit,
            @NonNull TextView internationalTransferConfirmationArrivalDateTextView,
            @Nullable ConstraintLayout rootConstraintLayout, @Nullable CardView secondCardView,
            @NonNull LoadingButton transferConfirmationButton, @NonNull ViewFlipper viewFlipper) {
        this.root = root;
        this.firstCardView = firstCardView;
        this.includeToolbar = includeToolbar;
        this.includeTransferConfirmationDate = includeTransferConfirmationDate;
        this.includeTransferConfirmationExchangeRates = includeTransferConfirmationExchangeRates;
        this.includeTransferConfirmationFees = includeTransferConfirmationFees;
        this.includeTransferConfirmationReason = includeTransferConfirmationReason;
        this.includeTransferConfirmationReceivedAmount = includeTransferConfirmationReceivedAmount;
        this.includeTransferConfirmationSentAmount = includeTransferConfirmationSentAmount;
        this.includeTransferConfirmationTotalAmount = includeTransferConfirmationTotalAmount;
        this.includeTransferCredit = includeTransferCredit;
        this.includeTransferDebit = includeTransferDebit;
        this.internationalTransferConfirmationArrivalDateTextView = internationalTransferConfirmationArrivalDateTextView;
        this.rootConstraintLayout = rootConstraintLayout;
        this.secondCardView = secondCardView;
        this.transferConfirmationButton = transferConfirmationButton;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Required lookups cover the toolbar, nine included sections, the arrival date text, the
     * button and the flipper, and each ends with a break if its view is absent. Each nested bind
     * runs as soon as its include is found, and nothing here catches what it throws, so such an
     * exception leaves this method before the later ids are checked. For example, if
     * includeTransferConfirmationFees exists but InternationalTransferFeesBinding.bind throws, the
     * message is whatever that call produced and names no id of this layout.
     */
    @NonNull
    public static InternationalTransferConfirmationBinding4 bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            // Not required; may be null.
            CardView firstCardView = ViewBindings.findChildViewById(rootView, R.id.firstCardView);

            // The optional lookup above leaves id untouched, so id is first assigned here. A break
            // can therefore only occur after a required id has been set.
            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Bound right away, so each nested binding exists before the next lookup runs.
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            id = R.id.includeTransferConfirmationDate;
            View includeTransferConfirmationDate = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferConfirmationDate == null) {
                break missingId;
            }
            // The date section is bound through InternationalTransferConfirmationBinding, a
            // separate class from this one. The same find-then-bind steps repeat for every include
            // below.
            InternationalTransferConfirmationBinding binding_includeTransferConfirmationDate = InternationalTransferConfirmationBinding.bind(includeTransferConfirmationDate);

            id = R.id.includeTransferConfirmationExchangeRates;
            View includeTransferConfirmationExchangeRates = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferConfirmationExchangeRates == null) {
                break missingId;
            }
            ExchangeRatesBinding binding_includeTransferConfirmationExchangeRates = ExchangeRatesBinding.bind(includeTransferConfirmationExchangeRates);

            id = R.id.includeTransferConfirmationFees;
            View includeTransferConfirmationFees = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferConfirmationFees == null) {
                break missingId;
            }
            InternationalTransferFeesBinding binding_includeTransferConfirmationFees = InternationalTransferFeesBinding.bind(includeTransferConfirmationFees);

            id = R.id.includeTransferConfirmationReason;
            View includeTransferConfirmationReason = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferConfirmationReason == null) {
                break missingId;
            }
            TransferConfirmationReasonBinding binding_includeTransferConfirmationReason = TransferConfirmationReasonBinding.bind(includeTransferConfirmationReason);

            id = R.id.includeTransferConfirmationReceivedAmount;
            View includeTransferConfirmationReceivedAmount = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferConfirmationReceivedAmount == null) {
                break missingId;
            }
            InternationalTransferConfirmationBinding2 binding_includeTransferConfirmationReceivedAmount = InternationalTransferConfirmationBinding2.bind(includeTransferConfirmationReceivedAmount);

            id = R.id.includeTransferConfirmationSentAmount;
            View includeTransferConfirmationSentAmount = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferConfirmationSentAmount == null) {
                break missingId;
            }
            InternationalTransferConfirmationBinding3 binding_includeTransferConfirmationSentAmount = InternationalTransferConfirmationBinding3.bind(includeTransferConfirmationSentAmount);

            id = R.id.includeTransferConfirmationTotalAmount;
            View includeTransferConfirmationTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferConfirmationTotalAmount == null) {
                break missingId;
            }
            TransferConfirmationTotalAmountBinding binding_includeTransferConfirmationTotalAmount = TransferConfirmationTotalAmountBinding.bind(includeTransferConfirmationTotalAmount);

            id = R.id.includeTransferCredit;
            View includeTransferCredit = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferCredit == null) {
                break missingId;
            }
            TransferCreditBinding binding_includeTransferCredit = TransferCreditBinding.bind(includeTransferCredit);

            id = R.id.includeTransferDebit;
            View includeTransferDebit = ViewBindings.findChildViewById(rootView, id);
            if (includeTransferDebit == null) {
                break missingId;
            }
            TransferDebitAccountBinding binding_includeTransferDebit = TransferDebitAccountBinding.bind(includeTransferDebit);

            // Found directly in this layout. A break here leaves id naming this text view.
            id = R.id.internationalTransferConfirmationArrivalDateTextView;
            TextView internationalTransferConfirmationArrivalDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (internationalTransferConfirmationArrivalDateTextView == null) {
                break missingId;
            }

            // Not required; may be null.
            ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.rootConstraintLayout);

            // Not required; may be null.
            CardView secondCardView = ViewBindings.findChildViewById(rootView, R.id.secondCardView);

            // The two optional lookups above do not change id, so on a break here id names this
            // button and not one of them.
            id = R.id.transferConfirmationButton;
            LoadingButton transferConfirmationButton = ViewBindings.findChildViewById(rootView, id);
            if (transferConfirmationButton == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // Reached only after every required lookup succeeded. The three optional references
            // are passed on as found, so each may be null.
            return new InternationalTransferConfirmationBinding4((LinearLayout) rootView,
                    firstCardView, binding_includeToolbar, binding_includeTransferConfirmationDate,
                    binding_includeTransferConfirmationExchangeRates,
                    binding_includeTransferConfirmationFees,
                    binding_includeTransferConfirmationReason,
                    binding_includeTransferConfirmationReceivedAmount,
                    binding_includeTransferConfirmationSentAmount,
                    binding_includeTransferConfirmationTotalAmount, binding_includeTransferCredit,
                    binding_includeTransferDebit,
                    internationalTransferConfirmationArrivalDateTextView, rootConstraintLayout,
                    secondCardView, transferConfirmationButton, viewFlipper);
        }
        // id holds the required id that was assigned last before the break. For example, a missing
        // viewFlipper yields a message ending in its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InternationalTransferConfirmationBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the detached case, with no parent and no layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternationalTransferConfirmationBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the lines below, so the returned root is this layout's
        // LinearLayout and not the parent.
        View root = inflater.inflate(R.layout.activity_confirm_international_transfer_confirmation, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
