/*
 * Connects TransferStep2Activity's view fields and its confirm click to the views of an inflated
 * layout, and disconnects them again. The constructor looks up each id under source, casts the
 * view to the field's type and stores it on the activity. It keeps the confirm button's view so
 * that unbind can remove its listener. unbind nulls every bound field and works only once.
 */
package net.norvemex.mescomptes.transfer.step2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.lorveto.android.common.transfer.BeneficiaryTargetView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import shared.sdk.domain.banking.transfer.TransferTargetView;

public class TransferStep2Activity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind treats null as the mark that the bindings
     * are already cleared.
     */
    public TransferStep2Activity activity;
    /**
     * Kept separately so unbind can still remove the click listener after target.confirmButton has
     * been nulled.
     */
    public View confirmButtonView;

    /**
     * Every lookup is required: a missing id throws with the quoted field description, and a view
     * of the wrong class fails the typed lookup. The layout passed as source must therefore
     * contain all of these ids. The toolbar id comes from another module's R class.
     */
    public TransferStep2Activity_ViewBinding(final TransferStep2Activity target, View source) {
        activity = target;

        target.rootView = Utils.findRequiredView(source, R.id.container_layout, "field 'rootView'");
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, fr.lorveto.android.common.cci.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.debitTransferTargetView = (TransferTargetView) Utils.findRequiredViewAsType(source, R.id.debitTransferTargetView, "field 'debitTransferTargetView'", TransferTargetView.class);
        target.creditTransferTargetView = (TransferTargetView) Utils.findRequiredViewAsType(source, R.id.creditTransferTargetView, "field 'creditTransferTargetView'", TransferTargetView.class);
        target.beneficiaryTransferTargetView = (BeneficiaryTargetView) Utils.findRequiredViewAsType(source, R.id.beneficiaryTransferTargetView, "field 'beneficiaryTransferTargetView'", BeneficiaryTargetView.class);
        target.feeView = Utils.findRequiredView(source, R.id.feeView, "field 'feeView'");
        target.feeTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.feeTextView, "field 'feeTextView'", TextView.class);
        target.feeAmountView = Utils.findRequiredView(source, R.id.feeAmountView, "field 'feeAmountView'");
        target.feeAmountTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.feeAmountTextView, "field 'feeAmountTextView'", TextView.class);
        target.amountTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.textviewAmount, "field 'amountTextView'", TextView.class);
        target.amountConvertedTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.textviewAmountConverted, "field 'amountConvertedTextView'", TextView.class);
        target.reasonTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.reasonTextView, "field 'reasonTextView'", TextView.class);
        target.dateTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.explanationsFeeTypeTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.explanationsFeeTypeTextView, "field 'explanationsFeeTypeTextView'", TextView.class);

        // The confirm view is looked up once as a plain View and then cast to LoadingButton, so
        // the same instance is both the field and the click target.
        View view = Utils.findRequiredView(source, R.id.button_confirm, "field 'confirmButton' and method 'onConfirmClick'");
        target.confirmButton = (LoadingButton) Utils.castView(view, R.id.button_confirm, "field 'confirmButton'", LoadingButton.class);
        confirmButtonView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
        // so a fast double tap calls onConfirmClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        target.permanentTransferStep2NextDateTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.permanentTransferStep2NextDateTextView, "field 'permanentTransferStep2NextDateTextView'", TextView.class);
        target.permanentTransferStep2PeriodicityTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.permanentTransferStep2PeriodicityTextView, "field 'permanentTransferStep2PeriodicityTextView'", TextView.class);
        target.permanentTransferStep2LastDateTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.permanentTransferStep2LastDateTextView, "field 'permanentTransferStep2LastDateTextView'", TextView.class);
        target.permanentTransferStep2TransferType = (TextView) Utils.findRequiredViewAsType(source, R.id.permanentTransferStep2TransferType, "field 'permanentTransferStep2TransferType'", TextView.class);
        target.permanentTransferStep2TransferReference = (TextView) Utils.findRequiredViewAsType(source, R.id.permanentTransferStep2TransferReference, "field 'permanentTransferStep2TransferReference'", TextView.class);
        target.permanentTransferStep2TransferReason = (TextView) Utils.findRequiredViewAsType(source, R.id.permanentTransferStep2TransferReason, "field 'permanentTransferStep2TransferReason'", TextView.class);
        target.unitInformationContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.unitInformationContainer, "field 'unitInformationContainer'", ViewGroup.class);
        target.permanentInformationContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.permanentInformationContainer, "field 'permanentInformationContainer'", ViewGroup.class);
    }

    /**
     * Calling unbind a second time throws IllegalStateException. Clearing activity before nulling
     * the fields marks the binding as cleared.
     */
    @Override
    public void unbind() {
        TransferStep2Activity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        activity = null;

        target.rootView = null;
        target.toolbar = null;
        target.debitTransferTargetView = null;
        target.creditTransferTargetView = null;
        target.beneficiaryTransferTargetView = null;
        target.feeView = null;
        target.feeTextView = null;
        target.feeAmountView = null;
        target.feeAmountTextView = null;
        target.amountTextView = null;
        target.amountConvertedTextView = null;
        target.reasonTextView = null;
        target.dateTextView = null;
        target.explanationsFeeTypeTextView = null;
        target.confirmButton = null;
        target.permanentTransferStep2NextDateTextView = null;
        target.permanentTransferStep2PeriodicityTextView = null;
        target.permanentTransferStep2LastDateTextView = null;
        target.permanentTransferStep2TransferType = null;
        target.permanentTransferStep2TransferReference = null;
        target.permanentTransferStep2TransferReason = null;
        target.unitInformationContainer = null;
        target.permanentInformationContainer = null;

        // The anonymous listener holds target, so removing it means the button no longer
        // references the activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
