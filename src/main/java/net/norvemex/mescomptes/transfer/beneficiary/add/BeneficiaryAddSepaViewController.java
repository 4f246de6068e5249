/*
 * Runs the SEPA part of the add-beneficiary form: it shows the state given by the presenter,
 * cleans what the user types and reports changes back. render and disableInputs use the view
 * fields, so the binding must fill them first. The text and check handlers are called from that
 * binding's listeners and pass each cleaned value to the presenter. Name and IBAN input is
 * stripped of disallowed characters in place, and the IBAN is also spaced into groups of four as
 * it is typed.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;

import shared.app.domain.features.transfer.beneficiary.add.BeneficiaryFormSection;
import shared.app.domain.features.transfer.beneficiary.add.BeneficiaryAddPresenter;
import shared.app.domain.features.transfer.beneficiary.add.BeneficiaryFormView;
import shared.app.domain.features.transfer.state.BeneficiaryAddViewState;
import shared.app.domain.features.transfer.state.ViewState;
import shared.app.platform.common.analytics.AnalyticsTracker;

import kotlin.text.Regex;

public class BeneficiaryAddSepaViewController implements BeneficiaryFormSection, BeneficiaryFormView {

    /**
     * Gives the dialog context for the help popups and handles showInitialForm when another
     * country is picked.
     */
    public final BeneficiaryAddActivity activity;
    public final BeneficiaryAddPresenter presenter;
    public final AnalyticsTracker tooltipManager;

    public TextInputEditText beneficiaryNameEditText;
    public RadioButton beneficiaryRadioButtonFrance;
    public RadioButton beneficiaryRadioButtonOther;
    public TextView beneficiaryCountryTextView;
    public SwitchCompat beneficiaryAddIbanSwitch;
    public ViewGroup beneficiaryIbanLayout;
    public TextInputEditText beneficiaryIbanEditText;

    public BeneficiaryAddSepaViewController(BeneficiaryAddActivity activity, BeneficiaryAddPresenter presenter, AnalyticsTracker tooltipManager) {
        this.activity = activity;
        this.presenter = presenter;
        this.tooltipManager = tooltipManager;
    }

    @Override
    public void render(ViewState viewState) {
        beneficiaryRadioButtonFrance.setChecked(((BeneficiaryAddViewState) viewState).franceChecked);
        beneficiaryRadioButtonOther.setChecked(((BeneficiaryAddViewState) viewState).otherChecked);
        beneficiaryIbanLayout.setVisibility(((BeneficiaryAddViewState) viewState).ibanVisible ? View.VISIBLE : View.GONE);
        beneficiaryAddIbanSwitch.setVisibility(((BeneficiaryAddViewState) viewState).addIbanSwitchVisible ? View.VISIBLE : View.GONE);
        beneficiaryAddIbanSwitch.setChecked(((BeneficiaryAddViewState) viewState).addIbanSwitchChecked);
        beneficiaryCountryTextView.setVisibility(((BeneficiaryAddViewState) viewState).countryVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void disableInputs() {
        beneficiaryNameEditText.setEnabled(false);
        beneficiaryRadioButtonFrance.setEnabled(false);
        beneficiaryRadioButtonOther.setEnabled(false);
        beneficiaryAddIbanSwitch.setEnabled(false);
        beneficiaryIbanEditText.setEnabled(false);
    }

    /**
     * Example: "Jean@Dupont" fails the allowed class, so "@" is stripped and the field is
     * rewritten to "JeanDupont". That rewrite fires the watcher again; on that pass the text
     * matches, newName stays null and nothing is rewritten, which ends the recursion.
     */
    public void afterNameTextChanged(Editable name) {
        Regex allowed = new Regex("[0-9a-zA-Z-,.: ]+");
        Regex forbidden = new Regex("[^0-9a-zA-Z-,.: ]+");
        new Regex("[0-9a-zA-Z ]+");
        new Regex("[^0-9a-zA-Z ]+");
        new Regex("[0-9a-zA-Z ]+");
        new Regex("[^0-9a-zA-Z ]+");
        String input = name.toString();
        String newName = null;

        // Strip the characters that are not allowed in a beneficiary name
        if (input.length() == 0 || !allowed.matches(input)) {
            newName = forbidden.replace(input, "");
        }

        if (newName != null) {
            name.replace(0, name.length(), newName);
            // The caret is moved to the end only for names of at most 70 characters.
            if (newName.length() <= 70) {
                beneficiaryNameEditText.setSelection(newName.length());
            }
        }

        // The presenter receives the cleaned name, then revalidates the form.
        presenter.onNameChanged(name);
        presenter.refreshValidation();
    }

    /**
     * Radio buttons report both checking and unchecking; only the checked event is acted on.
     */
    public void onFranceChecked(boolean isChecked) {
        if (isChecked) {
            presenter.onFranceSelected();
        }
    }

    public void onOtherChecked(boolean isChecked) {
        if (isChecked) {
            // The activity resets its form before the presenter is told about the new selection.
            activity.showInitialForm();
            presenter.onOtherCountrySelected();
        }
    }

    public void afterIbanTextChanged(Editable iban) {
        new Regex("[0-9a-zA-Z-,.: ]+");
        new Regex("[^0-9a-zA-Z-,.: ]+");
        new Regex("[0-9a-zA-Z ]+");
        new Regex("[^0-9a-zA-Z ]+");
        Regex allowed = new Regex("[0-9a-zA-Z ]+");
        Regex forbidden = new Regex("[^0-9a-zA-Z ]+");
        String input = iban.toString();
        String newIban = null;

        // Keep only letters, digits and spaces
        if (input.length() == 0 || !allowed.matches(input)) {
            newIban = forbidden.replace(input, "");
        }

        if (newIban != null) {
            iban.replace(0, iban.length(), newIban);
            if (newIban.length() <= 42) {
                beneficiaryIbanEditText.setSelection(newIban.length());
            }
        }

        // The presenter sees the text before grouping; a space inserted below fires the watcher
        // again, so the presenter is then given the spaced value too.
        presenter.onIbanChanged(iban.toString());

        // Group the IBAN in blocks of four characters separated by a space
        if ((iban.length() > 0) && ((iban.length() % 5) == 0) && ' ' == iban.charAt(iban.length() - 1)) {
            iban.delete(iban.length() - 1, iban.length());
        }
        // Typing example: "FR761" (length 5, one block) gets a space before its last character,
        // giving "FR76 1". At length 40 (eight blocks) a ninth block is started; at length 45 the
        // nine blocks stop any further spacing.
        if ((iban.length() > 0) && ((iban.length() % 5) == 0)) {
            String[] blocs = TextUtils.split(iban.toString(), String.valueOf(' '));
            if (blocs.length <= 8) {
                iban.insert(iban.length() - 1, String.valueOf(' '));
            }
        }
    }
}
