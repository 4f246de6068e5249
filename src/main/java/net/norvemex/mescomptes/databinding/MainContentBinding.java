/*
 * Gives typed, final references to 48 child views of a layout whose root is a LinearLayout: row
 * containers, value and title text views, a plain cancel button and two LoadingButtons for delete
 * and modify. The static bind method is the entry point. It searches the supplied root for each
 * required id in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names that id's resource. Only when every lookup succeeds does it hand the views to the
 * constructor, which just stores them. getRoot returns the same root that bind searched, and
 * callers must already have an inflated hierarchy to pass to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot. Every field is
 * final and set once in the constructor, so a binding keeps pointing at the views found at bind
 * time even if the hierarchy is later changed.
 */
public final class MainContentBinding implements ViewBinding {

    /**
     * The root that bind searched, stored only after its cast to LinearLayout. That cast comes
     * after all lookups, so a root of another type with every child present fails with
     * ClassCastException, not the missing-view NullPointerException.
     */
    public final LinearLayout rootView;

    /**
     * Row containers are RelativeLayouts, each found by an id spelled exactly like its field. The
     * lookup result is cast to the declared type at its assignment in bind, so a view of another
     * type under that id throws ClassCastException there.
     */
    @NonNull
    public final RelativeLayout amountContainer;

    @NonNull
    public final RelativeLayout bankRefContainer;

    /**
     * A plain Button, unlike the delete and modify fields, which are the app's LoadingButton. The
     * view with id cancelButton must therefore be a Button or a subclass of it.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final RelativeLayout chargesAmountContainer;

    @NonNull
    public final RelativeLayout chargesTypeContainer;

    @NonNull
    public final RelativeLayout dateContainer;

    /**
     * Must be a LoadingButton in the layout. A plain Button under this id makes the cast in bind
     * throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LoadingButton deleteButton;

    @NonNull
    public final RelativeLayout enteredDateContainer;

    @NonNull
    public final TextView enteredDateTextView;

    /**
     * The only row holder whose field and id end in RelativeLayout rather than Container, so a
     * search by the usual Container suffix will not find it.
     */
    @NonNull
    public final RelativeLayout lastTermRelativeLayout;

    @NonNull
    public final LoadingButton modifyButton;

    @NonNull
    public final RelativeLayout nextTermContainer;

    @NonNull
    public final RelativeLayout periodicityContainer;

    @NonNull
    public final RelativeLayout reasonContainer;

    /**
     * Value text views are separate fields from their ...Title counterparts, so a value and its
     * label are updated through different references.
     */
    @NonNull
    public final TextView textviewAmount;

    @NonNull
    public final TextView textviewBankReference;

    /**
     * The field is camelCase but its id is textview_bank_reference_title in snake case, as are the
     * last term, next term, periodicity and type title ids. The remaining ids match their field
     * names exactly.
     */
    @NonNull
    public final TextView textviewBankReferenceTitle;

    @NonNull
    public final TextView textviewChargesAmount;

    @NonNull
    public final TextView textviewChargesAmountTitle;

    @NonNull
    public final TextView textviewChargesType;

    @NonNull
    public final TextView textviewChargesTypeTitle;

    @NonNull
    public final TextView textviewDate;

    @NonNull
    public final TextView textviewDateTitle;

    @NonNull
    public final TextView textviewLastTerm;

    @NonNull
    public final TextView textviewLastTermTitle;

    @NonNull
    public final TextView textviewNextTerm;

    @NonNull
    public final TextView textviewNextTermTitle;

    @NonNull
    public final TextView textviewPeriodicity;

    @NonNull
    public final TextView textviewPeriodicityTitle;

    @NonNull
    public final TextView textviewReason;

    @NonNull
    public final TextView textviewReasonTitle;

    @NonNull
    public final TextView textviewType;

    @NonNull
    public final TextView textviewTypeTitle;

    /**
     * Fields from here down to transferTotalAmountTitle share a transfer prefix. Exchange rate,
     * operation cost, received amount and total amount each have a container, a value text view
     * and a title. This title and transferSummaryAmountTitleTextView stand alone, with no
     * container field.
     */
    @NonNull
    public final TextView transferEnteredDateTitle;

    @NonNull
    public final RelativeLayout transferExchangeRateContainer;

    @NonNull
    public final TextView transferExchangeRateTextView;

    @NonNull
    public final TextView transferExchangeRateTitle;

    @NonNull
    public final RelativeLayout transferOperationCostContainer;

    @NonNull
    public final TextView transferOperationCostTextView;

    @NonNull
    public final TextView transferOperationCostTitle;

    @NonNull
    public final RelativeLayout transferReceivedAmountContainer;

    @NonNull
    public final TextView transferReceivedAmountTextView;

    @NonNull
    public final TextView transferReceivedAmountTitle;

    @NonNull
    public final TextView transferSummaryAmountTitleTextView;

    @NonNull
    public final RelativeLayout transferTotalAmountContainer;

    @NonNull
    public final TextView transferTotalAmountTextView;

    @NonNull
    public final TextView transferTotalAmountTitle;

    @NonNull
    public final RelativeLayout typeContainer;

    public MainContentBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout amountContainer,
            @NonNull RelativeLayout bankRefContainer,
            @NonNull Button cancelButton,
            @NonNull RelativeLayout chargesAmountContainer,
            @NonNull RelativeLayout chargesTypeContainer,
            @NonNull RelativeLayout dateContainer,
            @NonNull LoadingButton deleteButton,
            @NonNull RelativeLayout enteredDateContainer,
            @NonNull TextView enteredDateTextView,
            @NonNull RelativeLayout lastTermRelativeLayout,
            @NonNull LoadingButton modifyButton,
            @NonNull RelativeLayout nextTermContainer,
            @NonNull RelativeLayout periodicityContainer,
            @NonNull RelativeLayout reasonContainer,
            @NonNull TextView textviewAmount,
            @NonNull TextView textviewBankReference,
            @NonNull TextView textviewBankReferenceTitle,
            @NonNull TextView textviewChargesAmount,
            @NonNull TextView textviewChargesAmountTitle,
            @NonNull TextView textviewChargesType,
            @NonNull TextView textviewChargesTypeTitle,
            @NonNull TextView textviewDate,
            @NonNull TextView textviewDateTitle,
            @NonNull TextView textviewLastTerm,
            @NonNull TextView textviewLastTermTitle,
            @NonNull TextView textviewNextTerm,
            @NonNull TextView textviewNextTermTitle,
            @NonNull TextView textviewPeriodicity,
            @NonNull TextView textviewPeriodicityTitle,
            @NonNull TextView textviewReason,
            @NonNull TextView textviewReasonTitle,
            @NonNull TextView textviewType,
            @NonNull TextView textviewTypeTitle,
            @NonNull TextView transferEnteredDateTitle,
            @NonNull RelativeLayout transferExchangeRateContainer,
            @NonNull TextView transferExchangeRateTextView,
            @NonNull TextView transferExchangeRateTitle,
            @NonNull RelativeLayout transferOperationCostContainer,
            @NonNull TextView transferOperationCostTextView,
            @NonNull TextView transferOperationCostTitle,
            @NonNull RelativeLayout transferReceivedAmountContainer,
            @NonNull TextView transferReceivedAmountTextView,
            @NonNull TextView transferReceivedAmountTitle,
            @NonNull TextView transferSummaryAmountTitleTextView,
            @NonNull RelativeLayout transferTotalAmountContainer,
            @NonNull TextView transferTotalAmountTextView,
            @NonNull TextView transferTotalAmountTitle,
            @NonNull RelativeLayout typeContainer) {
        // Plain reference assignments: the views stay in their hierarchy and this object only
        // points at them. No view is copied, detached or given listeners here.
        this.rootView = rootView;
        this.amountContainer = amountContainer;
        this.bankRefContainer = bankRefContainer;
        this.cancelButton = cancelButton;
        this.chargesAmountContainer = chargesAmountContainer;
        this.chargesTypeContainer = chargesTypeContainer;
        this.dateContainer = dateContainer;
        this.deleteButton = deleteButton;
        this.enteredDateContainer = enteredDateContainer;
        this.enteredDateTextView = enteredDateTextView;
        this.lastTermRelativeLayout = lastTermRelativeLayout;
        this.modifyButton = modifyButton;
        this.nextTermContainer = nextTermContainer;
        this.periodicityContainer = periodicityContainer;
        this.reasonContainer = reasonContainer;
        this.textviewAmount = textviewAmount;
        this.textviewBankReference = textviewBankReference;
        this.textviewBankReferenceTitle = textviewBankReferenceTitle;
        this.textviewChargesAmount = textviewChargesAmount;
        this.textviewChargesAmountTitle = textviewChargesAmountTitle;
        this.textviewChargesType = textviewChargesType;
        this.textviewChargesTypeTitle = textviewChargesTypeTitle;
        this.textviewDate = textviewDate;
        this.textviewDateTitle = textviewDateTitle;
        this.textviewLastTerm = textviewLastTerm;
        this.textviewLastTermTitle = textviewLastTermTitle;
        this.textviewNextTerm = textviewNextTerm;
        this.textviewNextTermTitle = textviewNextTermTitle;
        this.textviewPeriodicity = textviewPeriodicity;
        this.textviewPeriodicityTitle = textviewPeriodicityTitle;
        this.textviewReason = textviewReason;
        this.textviewReasonTitle = textviewReasonTitle;
        this.textviewType = textviewType;
        this.textviewTypeTitle = textviewTypeTitle;
        this.transferEnteredDateTitle = transferEnteredDateTitle;
        this.transferExchangeRateContainer = transferExchangeRateContainer;
        this.transferExchangeRateTextView = transferExchangeRateTextView;
        this.transferExchangeRateTitle = transferExchangeRateTitle;
        this.transferOperationCostContainer = transferOperationCostContainer;
        this.transferOperationCostTextView = transferOperationCostTextView;
        this.transferOperationCostTitle = transferOperationCostTitle;
        this.transferReceivedAmountContainer = transferReceivedAmountContainer;
        this.transferReceivedAmountTextView = transferReceivedAmountTextView;
        this.transferReceivedAmountTitle = transferReceivedAmountTitle;
        this.transferSummaryAmountTitleTextView = transferSummaryAmountTitleTextView;
        this.transferTotalAmountContainer = transferTotalAmountContainer;
        this.transferTotalAmountTextView = transferTotalAmountTextView;
        this.transferTotalAmountTitle = transferTotalAmountTitle;
        this.typeContainer = typeContainer;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout so callers get the root without a
     * cast. It is the same object bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to contain every one of the 48 ids; a single absent id fails the whole
     * bind, with no partial binding. Lookups go through ViewBindings.findChildViewById, which
     * searches the views under rootView. For example, if amountContainer and bankRefContainer are
     * found but cancelButton is not, id holds R.id.cancelButton when the break runs, and the
     * exception message ends with that resource's name.
     */
    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        // A break leaves this labelled block and skips the return at its end, landing on the error
        // path below. That error path is reached only by a break, because the block otherwise ends
        // in the return.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first in this
            // sequence is reported. With both amountContainer and typeContainer absent, the
            // message names amountContainer, and typeContainer is reported only once
            // amountContainer is present.
            id = R.id.amountContainer;
            RelativeLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
            if (amountContainer == null) {
                break missingId;
            }

            id = R.id.bankRefContainer;
            RelativeLayout bankRefContainer = ViewBindings.findChildViewById(rootView, id);
            if (bankRefContainer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.chargesAmountContainer;
            RelativeLayout chargesAmountContainer = ViewBindings.findChildViewById(rootView, id);
            if (chargesAmountContainer == null) {
                break missingId;
            }

            id = R.id.chargesTypeContainer;
            RelativeLayout chargesTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (chargesTypeContainer == null) {
                break missingId;
            }

            id = R.id.dateContainer;
            RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            LoadingButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            // A null here means the id was not found. A view of the wrong type never reaches this
            // check, because the cast at the assignment above throws first.
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.enteredDateContainer;
            RelativeLayout enteredDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (enteredDateContainer == null) {
                break missingId;
            }

            id = R.id.enteredDateTextView;
            TextView enteredDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (enteredDateTextView == null) {
                break missingId;
            }

            id = R.id.lastTermRelativeLayout;
            RelativeLayout lastTermRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastTermRelativeLayout == null) {
                break missingId;
            }

            id = R.id.modifyButton;
            LoadingButton modifyButton = ViewBindings.findChildViewById(rootView, id);
            if (modifyButton == null) {
                break missingId;
            }

            id = R.id.nextTermContainer;
            RelativeLayout nextTermContainer = ViewBindings.findChildViewById(rootView, id);
            if (nextTermContainer == null) {
                break missingId;
            }

            id = R.id.periodicityContainer;
            RelativeLayout periodicityContainer = ViewBindings.findChildViewById(rootView, id);
            if (periodicityContainer == null) {
                break missingId;
            }

            id = R.id.reasonContainer;
            RelativeLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (reasonContainer == null) {
                break missingId;
            }

            id = R.id.textviewAmount;
            TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
            if (textviewAmount == null) {
                break missingId;
            }

            id = R.id.textviewBankReference;
            TextView textviewBankReference = ViewBindings.findChildViewById(rootView, id);
            if (textviewBankReference == null) {
                break missingId;
            }

            // A snake_case id for a camelCase field. The same holds for the last term, next term,
            // periodicity and type title lookups below.
            id = R.id.textview_bank_reference_title;
            TextView textviewBankReferenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewBankReferenceTitle == null) {
                break missingId;
            }

            id = R.id.textviewChargesAmount;
            TextView textviewChargesAmount = ViewBindings.findChildViewById(rootView, id);
            if (textviewChargesAmount == null) {
                break missingId;
            }

            id = R.id.textviewChargesAmountTitle;
            TextView textviewChargesAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewChargesAmountTitle == null) {
                break missingId;
            }

            id = R.id.textviewChargesType;
            TextView textviewChargesType = ViewBindings.findChildViewById(rootView, id);
            if (textviewChargesType == null) {
                break missingId;
            }

            id = R.id.textviewChargesTypeTitle;
            TextView textviewChargesTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewChargesTypeTitle == null) {
                break missingId;
            }

            id = R.id.textviewDate;
            TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewDate == null) {
                break missingId;
            }

            id = R.id.textviewDateTitle;
            TextView textviewDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewDateTitle == null) {
                break missingId;
            }

            id = R.id.textviewLastTerm;
            TextView textviewLastTerm = ViewBindings.findChildViewById(rootView, id);
            if (textviewLastTerm == null) {
                break missingId;
            }

            id = R.id.textview_last_term_title;
            TextView textviewLastTermTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewLastTermTitle == null) {
                break missingId;
            }

            id = R.id.textviewNextTerm;
            TextView textviewNextTerm = ViewBindings.findChildViewById(rootView, id);
            if (textviewNextTerm == null) {
                break missingId;
            }

            id = R.id.textview_next_term_title;
            TextView textviewNextTermTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewNextTermTitle == null) {
                break missingId;
            }

            id = R.id.textviewPeriodicity;
            TextView textviewPeriodicity = ViewBindings.findChildViewById(rootView, id);
            if (textviewPeriodicity == null) {
                break missingId;
            }

            id = R.id.textview_periodicity_title;
            TextView textviewPeriodicityTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewPeriodicityTitle == null) {
                break missingId;
            }

            id = R.id.textviewReason;
            TextView textviewReason = ViewBindings.findChildViewById(rootView, id);
            if (textviewReason == null) {
                break missingId;
            }

            id = R.id.textviewReasonTitle;
            TextView textviewReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewReasonTitle == null) {
                break missingId;
            }

            id = R.id.textviewType;
            TextView textviewType = ViewBindings.findChildViewById(rootView, id);
            if (textviewType == null) {
                break missingId;
            }

            id = R.id.textview_type_title;
            TextView textviewTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTypeTitle == null) {
                break missingId;
            }

            // Looked up apart from enteredDateContainer and enteredDateTextView earlier, so the
            // entered-date views are bound independently and all of them must exist.
            id = R.id.transferEnteredDateTitle;
            TextView transferEnteredDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferEnteredDateTitle == null) {
                break missingId;
            }

            id = R.id.transferExchangeRateContainer;
            RelativeLayout transferExchangeRateContainer = ViewBindings.findChildViewById(rootView, id);
            if (transferExchangeRateContainer == null) {
                break missingId;
            }

            id = R.id.transferExchangeRateTextView;
            TextView transferExchangeRateTextView = ViewBindings.findChildViewById(rootView, id);
            if (transferExchangeRateTextView == null) {
                break missingId;
            }

            id = R.id.transferExchangeRateTitle;
            TextView transferExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferExchangeRateTitle == null) {
                break missingId;
            }

            id = R.id.transferOperationCostContainer;
            RelativeLayout transferOperationCostContainer = ViewBindings.findChildViewById(rootView, id);
            if (transferOperationCostContainer == null) {
                break missingId;
            }

            id = R.id.transferOperationCostTextView;
            TextView transferOperationCostTextView = ViewBindings.findChildViewById(rootView, id);
            if (transferOperationCostTextView == null) {
                break missingId;
            }

            id = R.id.transferOperationCostTitle;
            TextView transferOperationCostTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferOperationCostTitle == null) {
                break missingId;
            }

            id = R.id.transferReceivedAmountContainer;
            RelativeLayout transferReceivedAmountContainer = ViewBindings.findChildViewById(rootView, id);
            if (transferReceivedAmountContainer == null) {
                break missingId;
            }

            id = R.id.transferReceivedAmountTextView;
            TextView transferReceivedAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (transferReceivedAmountTextView == null) {
                break missingId;
            }

            id = R.id.transferReceivedAmountTitle;
            TextView transferReceivedAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferReceivedAmountTitle == null) {
                break missingId;
            }

            id = R.id.transferSummaryAmountTitleTextView;
            TextView transferSummaryAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (transferSummaryAmountTitleTextView == null) {
                break missingId;
            }

            id = R.id.transferTotalAmountContainer;
            RelativeLayout transferTotalAmountContainer = ViewBindings.findChildViewById(rootView, id);
            if (transferTotalAmountContainer == null) {
                break missingId;
            }

            id = R.id.transferTotalAmountTextView;
            TextView transferTotalAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (transferTotalAmountTextView == null) {
                break missingId;
            }

            id = R.id.transferTotalAmountTitle;
            TextView transferTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferTotalAmountTitle == null) {
                break missingId;
            }

            // The last lookup, so typeContainer is reported missing only if all 47 earlier lookups
            // succeeded.
            id = R.id.typeContainer;
            RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
            if (typeContainer == null) {
                break missingId;
            }

            // Reached only when all 48 lookups returned views. The root is cast to LinearLayout
            // here, and the arguments must follow the constructor's parameter order exactly.
            return new MainContentBinding((LinearLayout) rootView, amountContainer, bankRefContainer,
                    cancelButton, chargesAmountContainer, chargesTypeContainer, dateContainer,
                    deleteButton, enteredDateContainer, enteredDateTextView, lastTermRelativeLayout,
                    modifyButton, nextTermContainer, periodicityContainer, reasonContainer,
                    textviewAmount, textviewBankReference, textviewBankReferenceTitle,
                    textviewChargesAmount, textviewChargesAmountTitle, textviewChargesType,
                    textviewChargesTypeTitle, textviewDate, textviewDateTitle, textviewLastTerm,
                    textviewLastTermTitle, textviewNextTerm, textviewNextTermTitle, textviewPeriodicity,
                    textviewPeriodicityTitle, textviewReason, textviewReasonTitle, textviewType,
                    textviewTypeTitle, transferEnteredDateTitle, transferExchangeRateContainer,
                    transferExchangeRateTextView, transferExchangeRateTitle, transferOperationCostContainer,
                    transferOperationCostTextView, transferOperationCostTitle, transferReceivedAmountContainer,
                    transferReceivedAmountTextView, transferReceivedAmountTitle, transferSummaryAmountTitleTextView,
                    transferTotalAmountContainer, transferTotalAmountTextView, transferTotalAmountTitle,
                    typeContainer);
        }
        // The String missingId is a variable and the block's missingId is a label; Java keeps
        // these in separate namespaces, so they do not clash. getResourceName gives the id's full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so bind declares no throws clause. An uncaught
        // failure surfaces at bind time instead of as a later null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
