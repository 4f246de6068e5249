/*
 * Binds the international beneficiary form, whose root is a NestedScrollView. The form has a bank
 * country field, a beneficiary name section, three LoadingButton actions, a country selector, a
 * form container, and two included field groups with their own bindings. No inflate method is
 * offered, so the caller must pass an existing view tree to bind. bind runs thirteen ID lookups in
 * a fixed order and returns a fully filled instance, or throws a NullPointerException naming the
 * first ID it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class InternationalBeneficiaryBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextInputEditText bankCountryEditText;
    /**
     * Filled from R.id.bankCountryEditTextInputLayout, the input layout that wraps
     * bankCountryEditText.
     */
    public final TextInputLayout bankCountryLayout;
    /**
     * Filled from R.id.beneficiaryInternationalAdditionalInfoTitle.
     */
    public final TextView additionalInfoTitle;
    public final EditText nameEditText;
    public final LinearLayout nameLayout;
    public final TextView nameTextView;
    /**
     * This button and activateSmsButton come from the internationalBeneficiary-prefixed IDs; the
     * SMS one uses R.id.internationalBeneficiaryActivateSMSButton.
     */
    public final LoadingButton activateKeyPassButton;
    public final LoadingButton activateSmsButton;
    public final LinearLayout countrySelectorLayout;
    public final LinearLayout formLayout;
    /**
     * A nested binding for the view under R.id.internationalBeneficiaryMandatoryFieldsInclude.
     */
    public final InternationalBeneficiaryMandatoryFieldsBinding mandatoryFields;
    /**
     * Typed as ComplementaryInformationBinding, yet filled from the view under
     * R.id.internationalBeneficiaryOptionalFieldsInclude.
     */
    public final ComplementaryInformationBinding optionalFields;
    public final LoadingButton validatePostButton;
    /**
     * Stores the references as given with no checks; only bind guarantees that none of them is
     * null.
     */
    public InternationalBeneficiaryBinding(NestedScrollView rootView, TextInputEditText bankCountryEditText, TextInputLayout bankCountryLayout, TextView additionalInfoTitle, EditText nameEditText, LinearLayout nameLayout, TextView nameTextView, LoadingButton activateKeyPassButton, LoadingButton activateSmsButton, LinearLayout countrySelectorLayout, LinearLayout formLayout, InternationalBeneficiaryMandatoryFieldsBinding mandatoryFields, ComplementaryInformationBinding optionalFields, LoadingButton validatePostButton) {
        this.root = rootView;
        this.bankCountryEditText = bankCountryEditText;
        this.bankCountryLayout = bankCountryLayout;
        this.additionalInfoTitle = additionalInfoTitle;
        this.nameEditText = nameEditText;
        this.nameLayout = nameLayout;
        this.nameTextView = nameTextView;
        this.activateKeyPassButton = activateKeyPassButton;
        this.activateSmsButton = activateSmsButton;
        this.countrySelectorLayout = countrySelectorLayout;
        this.formLayout = formLayout;
        this.mandatoryFields = mandatoryFields;
        this.optionalFields = optionalFields;
        this.validatePostButton = validatePostButton;
    }
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
    /**
     * rootView must be a NestedScrollView, because it is cast when the instance is built, after
     * every lookup has succeeded.
     */
    public static InternationalBeneficiaryBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, and any null falls out of this block to the throw.
        // For example, if the country selector is missing, the lookups before it succeed, id is
        // R.id.internationalBeneficiaryCountrySelectorLinearLayout, and the form layout and the
        // later IDs are never searched.
        missingId: {
            id = R.id.bankCountryEditText;
            TextInputEditText bankCountryEditText = ViewBindings.findChildViewById(rootView, R.id.bankCountryEditText);
            if (bankCountryEditText != null) {
                id = R.id.bankCountryEditTextInputLayout;
                TextInputLayout bankCountryLayout = ViewBindings.findChildViewById(rootView, R.id.bankCountryEditTextInputLayout);
                if (bankCountryLayout != null) {
                    id = R.id.beneficiaryInternationalAdditionalInfoTitle;
                    TextView additionalInfoTitle = ViewBindings.findChildViewById(rootView, R.id.beneficiaryInternationalAdditionalInfoTitle);
                    if (additionalInfoTitle != null) {
                        id = R.id.beneficiaryNameEditText;
                        EditText nameEditText = ViewBindings.findChildViewById(rootView, R.id.beneficiaryNameEditText);
                        if (nameEditText != null) {
                            id = R.id.beneficiaryNameLinearLayout;
                            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, R.id.beneficiaryNameLinearLayout);
                            if (nameLayout != null) {
                                id = R.id.beneficiaryNameTextView;
                                TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.beneficiaryNameTextView);
                                if (nameTextView != null) {
                                    id = R.id.internationalBeneficiaryActivateKeyPassButton;
                                    LoadingButton activateKeyPassButton = ViewBindings.findChildViewById(rootView, R.id.internationalBeneficiaryActivateKeyPassButton);
                                    if (activateKeyPassButton != null) {
                                        id = R.id.internationalBeneficiaryActivateSMSButton;
                                        LoadingButton activateSmsButton = ViewBindings.findChildViewById(rootView, R.id.internationalBeneficiaryActivateSMSButton);
                                        if (activateSmsButton != null) {
                                            id = R.id.internationalBeneficiaryCountrySelectorLinearLayout;
                                            LinearLayout countrySelectorLayout = ViewBindings.findChildViewById(rootView, R.id.internationalBeneficiaryCountrySelectorLinearLayout);
                                            if (countrySelectorLayout != null) {
                                                id = R.id.internationalBeneficiaryFormLayout;
                                                LinearLayout formLayout = ViewBindings.findChildViewById(rootView, R.id.internationalBeneficiaryFormLayout);
                                                if (formLayout != null) {
                                                    id = R.id.internationalBeneficiaryMandatoryFieldsInclude;
                                                    View mandatoryFieldsView = ViewBindings.findChildViewById(rootView, R.id.internationalBeneficiaryMandatoryFieldsInclude);
                                                    if (mandatoryFieldsView != null) {
                                                        // Binding the mandatory-fields include checks its
                                                        // inner views at once, so a gap inside it throws
                                                        // from that class before the optional fields are
                                                        // looked at.
                                                        InternationalBeneficiaryMandatoryFieldsBinding mandatoryFields = InternationalBeneficiaryMandatoryFieldsBinding.bind(mandatoryFieldsView);
                                                        id = R.id.internationalBeneficiaryOptionalFieldsInclude;
                                                        View optionalFieldsView = ViewBindings.findChildViewById(rootView, R.id.internationalBeneficiaryOptionalFieldsInclude);
                                                        if (optionalFieldsView != null) {
                                                            // The optional-fields include is wrapped in the same
                                                            // way, and its inner views are checked before the
                                                            // last button lookup.
                                                            ComplementaryInformationBinding optionalFields = ComplementaryInformationBinding.bind(optionalFieldsView);
                                                            id = R.id.internationalBeneficiaryValidatePostButton;
                                                            LoadingButton validatePostButton = ViewBindings.findChildViewById(rootView, R.id.internationalBeneficiaryValidatePostButton);
                                                            if (validatePostButton != null) {
                                                                // Reached only when all thirteen lookups have
                                                                // returned non-null.
                                                                return new InternationalBeneficiaryBinding((NestedScrollView) rootView, bankCountryEditText, bankCountryLayout, additionalInfoTitle, nameEditText, nameLayout, nameTextView, activateKeyPassButton, activateSmsButton, countrySelectorLayout, formLayout, mandatoryFields, optionalFields, validatePostButton);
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
            break missingId;
        }
        // getResourceName turns the stored id into its resource name for the message; if no lookup
        // failed, this line is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
