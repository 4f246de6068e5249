/*
 * Binds the transfer step-one fragment's layout to its fields and wires its user events to
 * presenters. The constructor looks up each required view in the source view and assigns it to a
 * fragment field. It attaches a click listener to the validation button and text watchers to the
 * amount and reason fields. The binding keeps its own references to those three views and both
 * watchers so unbind can detach them later. Call unbind only once, after the constructor; a second
 * call throws.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class BetterTransferStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared so a repeated unbind is
     * detected.
     */
    public BetterTransferStep1Fragment fragment;
    public View validationButtonView;
    public TextWatcher reasonTextWatcher;
    public View amountEditTextView;
    public TextWatcher amountTextWatcher;
    public View reasonEditTextView;

    /**
     * Every lookup is required: if a view id is absent from source, the lookup fails with the
     * quoted description, so the layout must contain all of these ids. The fragment's presenter,
     * transferPresenter and submitPresenter are read when an event fires, not here, so they must
     * be set by the time a listener runs.
     */
    public BetterTransferStep1Fragment_ViewBinding(final BetterTransferStep1Fragment fragment, View source) {
        this.fragment = fragment;

        fragment.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.transferStep1RootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
        fragment.errorLayout = Utils.findRequiredViewAsType(source, R.id.transferStep1ErrorLayout, "field 'errorLayout'", FrameLayout.class);
        // Fetched untyped first so the same view can both be cast into the fragment field and kept
        // for removing the listener in unbind.
        View validationButton = Utils.findRequiredView(source, R.id.transferStep1ValidationButton, "field 'validationButton' and method 'onClickValidation'");
        fragment.validationButton = Utils.castView(validationButton, R.id.transferStep1ValidationButton, "field 'validationButton'", LoadingButton.class);
        validationButtonView = validationButton;
        // Debounced so rapid repeated taps do not trigger several validations; the button's
        // loading state starts before presenter.validate is called.
        validationButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.validationButton.startLoading();
                fragment.presenter.validate();
            }
        });

        fragment.transferStep1ViewGroup = Utils.findRequiredViewAsType(source, R.id.transferStep1ViewGroup, "field 'transferStep1ViewGroup'", ViewGroup.class);
        fragment.noTransferBeneficiaryTextView = Utils.findRequiredViewAsType(source, R.id.noTransferBeneficiaryTextView, "field 'noTransferBeneficiaryTextView'", TextView.class);
        fragment.accountViewGroup = Utils.findRequiredViewAsType(source, R.id.transferStep1AccountViewGroup, "field 'accountViewGroup'", ViewGroup.class);
        fragment.amountViewGroup = Utils.findRequiredViewAsType(source, R.id.transferStep1AmountViewGroup, "field 'amountViewGroup'", ViewGroup.class);
        fragment.typeTransferViewGroup = Utils.findRequiredViewAsType(source, R.id.typeTransferViewGroup, "field 'typeTransferViewGroup'", ViewGroup.class);
        fragment.typeTransferRadioGroup = Utils.findRequiredViewAsType(source, R.id.typeTransferRadioGroup, "field 'typeTransferRadioGroup'", RadioGroup.class);
        fragment.transferViewGroup = Utils.findRequiredViewAsType(source, R.id.transferStep1TransferViewGroup, "field 'transferViewGroup'", ViewGroup.class);
        fragment.debitCardView = Utils.findRequiredViewAsType(source, R.id.transferStep1DebitCardView, "field 'debitCardView'", CardView.class);
        fragment.creditCardView = Utils.findRequiredViewAsType(source, R.id.transferStep1CreditCardView, "field 'creditCardView'", CardView.class);
        fragment.unitTransferRadioButton = Utils.findRequiredViewAsType(source, R.id.transferStep1UnitTransferRadioButton, "field 'unitTransferRadioButton'", RadioButton.class);
        fragment.permanentTransferRadioButton = Utils.findRequiredViewAsType(source, R.id.transferStep1PermanentTransferRadioButton, "field 'permanentTransferRadioButton'", RadioButton.class);
        // Only a listener is attached here, with no fragment field; the view reference is held so
        // unbind can remove the watcher.
        amountEditTextView = Utils.findRequiredView(source, R.id.transferStep1AmountEditText, "method 'onTextChangesInAmount'");
        amountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The changed text is cast to Editable and converted to a String, so the presenter
                // receives the full current content rather than just the range described by the
                // offsets.
                fragment.transferPresenter.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChangesInAmount", 0, Editable.class).toString());
            }

            // Only onTextChanged does work; the other two callbacks are required by the interface
            // and left empty.
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) amountEditTextView).addTextChangedListener(amountTextWatcher);
        reasonEditTextView = Utils.findRequiredView(source, R.id.transferStep1ReasonEditText, "method 'onTextChangesInReason'");
        this.reasonTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Reason text goes to submitPresenter, while amount text goes to
                // transferPresenter.
                fragment.submitPresenter.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChangesInReason", 0, Editable.class).toString());
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) reasonEditTextView).addTextChangedListener(this.reasonTextWatcher);
    }

    @Override
    public void unbind() {
        // Reading the target first lets a second call detect that bindings were already cleared
        // and fail, instead of dereferencing nulls.
        BetterTransferStep1Fragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.rootViewFlipper = null;
            target.errorLayout = null;
            target.validationButton = null;
            target.transferStep1ViewGroup = null;
            target.noTransferBeneficiaryTextView = null;
            target.accountViewGroup = null;
            target.amountViewGroup = null;
            target.typeTransferViewGroup = null;
            target.typeTransferRadioGroup = null;
            target.transferViewGroup = null;
            target.debitCardView = null;
            target.creditCardView = null;
            target.unitTransferRadioButton = null;
            target.permanentTransferRadioButton = null;
            // Listeners are detached through the binding's own view references before those
            // references are nulled. The fragment fields cannot be used for this because the edit
            // texts were never stored there.
            this.validationButtonView.setOnClickListener(null);
            this.validationButtonView = null;
            ((TextView) this.amountEditTextView).removeTextChangedListener(this.amountTextWatcher);
            this.amountTextWatcher = null;
            this.amountEditTextView = null;
            ((TextView) this.reasonEditTextView).removeTextChangedListener(this.reasonTextWatcher);
            this.reasonTextWatcher = null;
            this.reasonEditTextView = null;
        }
    }
}
