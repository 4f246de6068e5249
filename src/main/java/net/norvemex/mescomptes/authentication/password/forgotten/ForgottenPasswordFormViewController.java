/*
 * Drives the forgotten-password form screen: it fills the gender, county, living-country and
 * privileged-phone spinners and builds the birth-country radio buttons from option maps, shows or
 * hides inline field errors, and works out when the validate button may be enabled. The widget
 * fields are public and no method here assigns them, so they must be set before
 * setDropdownOptions, setFormEnabled, clearFieldErrors or updateValidateButton run. Selection
 * indices saved in a PasswordFormState are copied in by the constructor and applied once the
 * options arrive. Errors on text fields show inline and scroll to the earliest failing section,
 * errors on selection fields are only tracked, and submit errors open a dialog.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import app.common.data.model.password.PasswordFormState;
import app.common.domain.entities.account.AccountType;
import app.common.domain.errors.ErrorInfo;
import app.common.domain.services.analytics.AnalyticsTracker;
import app.common.domain.services.device.DeviceHelper;
import app.common.presentation.screens.authentication.password.forgotten.ForgottenPasswordFormView;
import app.common.presentation.screens.authentication.password.forgotten.Navigator;
import app.common.presentation.screens.contact.text.TextFormatter;
import platform.android.impl.presentation.text.TextFormatterImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.norvemex.mescomptes.R;

public class ForgottenPasswordFormViewController implements ForgottenPasswordFormView {
    public final AnalyticsTracker tracker;
    public final TextFormatter formatter;
    public final Activity activity;

    public final DeviceHelper config;
    public final Navigator navigator;

    /**
     * Only read by updateValidateButton; while false the maiden name field may stay empty.
     */
    public boolean maidenNameRequired = false;
    /**
     * Toggled by the birth-country listener, so it is true only while the checked label is France.
     */
    public boolean countiesRequired = true;
    /**
     * Form position of the earliest field that failed in the current validation pass;
     * Integer.MAX_VALUE means no error yet.
     */
    public int firstErrorIndex = Integer.MAX_VALUE;

    public ViewFlipper viewFlipper;
    public Button validateButton;

    /**
     * Positions within each option map's iteration order, applied to the widgets in
     * setDropdownOptions; they stay 0, the first entry, when no saved state is given.
     */
    public int genderIndex;
    public int countyIndex;
    public int livingCountryIndex;
    public int privilegedPhoneIndex;
    public int birthCountryIndex;

    public EditText editTextId;
    public EditText editTextLastName;
    public EditText editTextMaidenName;
    public EditText editTextFirstName;
    public EditText editTextEmail;
    public EditText editTextBirthDate;
    public EditText editTextPhone;
    public RadioGroup radioGroupBirthCountry;

    /**
     * Passed to the formatter to choose which advisor phone number is dialled.
     */
    public AccountType mode = AccountType.PART;
    public View idErrorLayout, lastNameErrorLayout, maidenNameErrorLayout, firstNameErrorLayout, emailErrorLayout;
    public View birthDateErrorLayout, phoneErrorLayout;

    public TextView idErrorTextView, lastNameErrorTextView, maidenNameErrorTextView, firstNameErrorTextView;
    public TextView emailErrorTextView, birthDateErrorTextView, phoneErrorTextView;
    public ScrollView scrollView;

    /**
     * Set by onBirthDateSet or restored from saved state; it stays null until then.
     */
    public Calendar birthDate;
    public String selectedBirthCountry;
    public ImageButton clientNumberHelpIcon;

    public View idLayout, lastNameLayout, maidenLayout, firstNameLayout, emailLayout, birthDateLayout, phoneLayout;
    public TextView countiesTitle;
    public View findAgencyContainerLayout;
    public Spinner spinnerGender;
    public Spinner spinnerCounties;
    public Spinner spinnerLivingCountry;
    public Spinner spinnerPrivilegedPhone;
    public Map<String, CharSequence> genders;
    public Map<String, CharSequence> livingCountries;
    public Map<String, CharSequence> counties;
    public Map<String, CharSequence> privilegedPhones;
    public Map<String, CharSequence> birthCountries;

    public ForgottenPasswordFormViewController(Activity activity,
                                               DeviceHelper config,
                                               Navigator navigator,
                                               PasswordFormState savedFormState,
                                               AnalyticsTracker tracker,
                                               TextFormatter formatter) {

        this.activity = activity;
        this.config = config;
        this.navigator = navigator;
        this.tracker = tracker;
        this.formatter = formatter;
        // Without saved state, birthDate stays null and every index starts at 0.
        if (savedFormState != null) {
            this.birthDate = savedFormState.birthDate;
            this.birthCountryIndex = savedFormState.birthCountryIndex;
            this.livingCountryIndex = savedFormState.livingCountryIndex;
            this.genderIndex = savedFormState.genderIndex;
            this.countyIndex = savedFormState.countyIndex;
            this.privilegedPhoneIndex = savedFormState.privilegedPhoneIndex;
        }
    }

    /**
     * Used for selection-field errors, which have no inline error layout: the error is tracked and
     * its message passed on, and no view changes.
     */
    public final void reportError(ErrorInfo errorInfo) {
        tracker.trackError(errorInfo);
        e1.a.a.d.a(errorInfo.message, new Object[0]);
    }

    @Override
    public void setDropdownOptions(Map<String, CharSequence> counties, Map<String, CharSequence> genders, Map<String, CharSequence> privilegedPhones, Map<String, CharSequence> birthCountries, Map<String, CharSequence> livingCountries) {
        this.counties = counties;
        this.genders = genders;
        this.privilegedPhones = privilegedPhones;
        this.birthCountries = birthCountries;
        this.livingCountries = livingCountries;
        // Each spinner lists its map's values in iteration order, so the saved indices only point
        // at the same entries if each map keeps a stable order.
        fillSpinner(spinnerGender, new ArrayList<>(this.genders.values()));
        fillSpinner(spinnerCounties, new ArrayList<>(this.counties.values()));
        fillSpinner(spinnerLivingCountry, new ArrayList<>(this.livingCountries.values()));
        fillSpinner(spinnerPrivilegedPhone, new ArrayList<>(this.privilegedPhones.values()));

        spinnerGender.setSelection(genderIndex);
        spinnerCounties.setSelection(countyIndex);
        spinnerLivingCountry.setSelection(livingCountryIndex);
        spinnerPrivilegedPhone.setSelection(privilegedPhoneIndex);

        // Clears the buttons from any earlier call so that a second call does not add a duplicate
        // set.
        radioGroupBirthCountry.removeAllViews();
        int i = 0;
        int radiobuttonLeftRightMarginDP = 40;
        for (CharSequence birthCountry : birthCountries.values()) {
            RadioButton radioButton = new RadioButton(this.activity);
            radioButton.setText(birthCountry.toString());
            radioGroupBirthCountry.addView(radioButton, i);
            // The layout params exist only once addView has run, which is why the margin is set
            // after the button is added.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) radioButton.getLayoutParams();
            // Converts 40 dp to pixels for the current screen density; at a density of 2.0 the
            // right margin is 80 px.
            int marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiobuttonLeftRightMarginDP, activity.getResources().getDisplayMetrics());
            lp.setMargins(0, 0, marginRight, 0);
            radioButton.setLayoutParams(lp);
            radioButton.requestLayout();
            i++;
        }
        // Tracks which button is checked, by position and by label, so the county spinner and its
        // title are shown and required only when the checked label is exactly "France"; any other
        // label hides them and drops the requirement.
        radioGroupBirthCountry.setOnCheckedChangeListener(
                (radioGroup, checkedId) -> {
                    RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                    birthCountryIndex = radioGroup.indexOfChild(checkedRadioButton);
                    selectedBirthCountry = checkedRadioButton.getText().toString();
                    if(selectedBirthCountry.equals("France")) {
                        spinnerCounties.setVisibility(View.VISIBLE);
                        countiesTitle.setVisibility(View.VISIBLE);
                        countiesRequired = true;
                    } else {
                        spinnerCounties.setVisibility(View.GONE);
                        countiesTitle.setVisibility(View.GONE);
                        countiesRequired = false;
                    }
                    // Recomputed here because a radio button now counts as selected and the county
                    // requirement may have changed.
                    updateValidateButton();
                });

        // Checking the saved button (the first one by default) fires the listener above, so the
        // county visibility and the validate button state are set before the user does anything.
        // With an empty map there is no child and nothing is checked.
        RadioButton radio = (RadioButton) radioGroupBirthCountry.getChildAt(birthCountryIndex);
        if (radio != null) {
            radio.setChecked(true);
        }
    }

    /**
     * Birth country is a radio choice with no inline error area, so the error is only tracked.
     */
    @Override
    public void onBirthCountryError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    /**
     * Text-field errors show their inline message, then scroll to that field's section unless an
     * earlier section already failed in this pass.
     */
    @Override
    public void onBirthDateError(ErrorInfo errorInfo) {
        showFieldError(birthDateErrorLayout, editTextBirthDate, birthDateErrorTextView, errorInfo);
        scrollToFirstError(editTextBirthDate);
    }

    @Override
    public void onCountyError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void onLastNameError(ErrorInfo errorInfo) {
        showFieldError(lastNameErrorLayout, editTextLastName, lastNameErrorTextView, errorInfo);
        scrollToFirstError(editTextLastName);
    }

    @Override
    public void onLivingCountryError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void onPhoneError(ErrorInfo errorInfo) {
        showFieldError(phoneErrorLayout, editTextPhone, phoneErrorTextView, errorInfo);
        scrollToFirstError(editTextPhone);
    }

    @Override
    public void onFirstNameError(ErrorInfo errorInfo) {
        showFieldError(firstNameErrorLayout, editTextFirstName, firstNameErrorTextView, errorInfo);
        scrollToFirstError(editTextFirstName);
    }

    @Override
    public void onPrivilegedPhoneError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void onIdTypeError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void onGenderError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void onMaidenNameError(ErrorInfo errorInfo) {
        showFieldError(maidenNameErrorLayout, editTextMaidenName, maidenNameErrorTextView, errorInfo);
        scrollToFirstError(editTextMaidenName);
    }

    @Override
    public void onEmailError(ErrorInfo errorInfo) {
        showFieldError(emailErrorLayout, editTextEmail, emailErrorTextView, errorInfo);
        scrollToFirstError(editTextEmail);
    }

    @Override
    public void onNationalityError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void goToStepThree() {
        ((ForgottenPasswordActivity)activity).showStep(3);
    }

    @Override
    public void onTaxResidenceError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void onContactError(ErrorInfo errorInfo) {
        reportError(errorInfo);
    }

    @Override
    public void lockForm() {
        // Nothing in this class re-enables the inputs except a call to setFormEnabled(true).
        setFormEnabled(false);
    }

    /**
     * The validate button is left alone. The radio buttons are switched one by one, which covers
     * the ones built in setDropdownOptions.
     */
    public final void setFormEnabled(boolean isEnabled) {
        editTextId.setEnabled(isEnabled);
        editTextLastName.setEnabled(isEnabled);
        editTextMaidenName.setEnabled(isEnabled);
        editTextFirstName.setEnabled(isEnabled);
        editTextEmail.setEnabled(isEnabled);
        editTextBirthDate.setEnabled(isEnabled);
        editTextPhone.setEnabled(isEnabled);
        spinnerGender.setEnabled(isEnabled);
        spinnerCounties.setEnabled(isEnabled);
        spinnerLivingCountry.setEnabled(isEnabled);
        spinnerPrivilegedPhone.setEnabled(isEnabled);

        for (int i = 0; i < radioGroupBirthCountry.getChildCount(); i++) {
            ((RadioButton) radioGroupBirthCountry.getChildAt(i)).setEnabled(isEnabled);
        }
    }

    @Override
    public void clearFieldErrors() {
        // Resetting to MAX_VALUE lets the next validation pass scroll to its own first error.
        firstErrorIndex = Integer.MAX_VALUE;
        hideFieldError(idErrorLayout, editTextId);
        hideFieldError(lastNameErrorLayout, editTextLastName);
        hideFieldError(maidenNameErrorLayout, editTextMaidenName);
        hideFieldError(firstNameErrorLayout, editTextFirstName);
        hideFieldError(emailErrorLayout, editTextEmail);
        hideFieldError(birthDateErrorLayout, editTextBirthDate);
        hideFieldError(phoneErrorLayout, editTextPhone);
    }

    @Override
    public void bindFindAgencyButton() {
        // The button only opens a dialog saying the feature is unavailable.
        Button openAgenciesButton = activity.findViewById(R.id.forgotten_password_find_agency_button);
        openAgenciesButton.setOnClickListener(
                v -> showErrorDialog(activity.getResources().getString(R.string.error_unavailable_feature))
        );
    }

    @Override
    public void onIdError(ErrorInfo errorInfo) {
        showFieldError(idErrorLayout, editTextId, idErrorTextView, errorInfo);
        scrollToFirstError(editTextId);
    }

    @Override
    public void onSubmitError(ErrorInfo errorInfo) {
        // The button is recomputed from the current input so the user can submit again once the
        // fields still qualify.
        tracker.trackError(errorInfo);
        showErrorDialog(errorInfo.message);
        updateValidateButton();
    }

    @Override
    public void enableValidateButton() {
        // Enables the button without checking any field, unlike updateValidateButton, and restores
        // its label.
        validateButton.setEnabled(true);
        validateButton.setText(R.string.forgotten_password_button_validate);
    }

    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so back presses and outside taps do not close it; the OK button has no
        // listener and only dismisses the dialog.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }



    /**
     * The month is 0-based, as both DatePicker and Calendar use it, and the time of day is the
     * current time from getInstance. Year 1990, month 4, day 7 is displayed as "07/05/1990".
     */
    public void onBirthDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        birthDate = calendar;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        editTextBirthDate.setText(dateFormatter.format(birthDate.getTime()));
    }

    public void onCallAdvisorClicked(DialogInterface dialogInterface, int i) {
        // The tap is tracked before the dialer opens.
        tracker.trackEvent("Bouton").with(AnalyticsTracker.Companion.label("Appeler un conseiller")).send();
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the number in the dialer and places no call. The cast requires
        // the formatter to be a TextFormatterImpl.
        dialIntent.setData(Uri.parse("tel:" + ((TextFormatterImpl) formatter).getAdvisorPhoneNumber(mode)));
        activity.startActivity(dialIntent);
    }

    /**
     * Adds a filter after any existing ones rather than replacing them: the array is copied one
     * slot longer and the new filter goes into the last slot.
     */
    public final void addRegexInputFilter(EditText editText, String pattern) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // An empty source is a deletion, so it is always allowed.
            if (source.equals("")) {
                return source;
            }
            // matches needs the whole inserted text to fit the pattern. With "[0-9]*", typing "5"
            // is kept, while pasting "12a" is dropped entirely because "" is returned.
            if (source.toString().matches(pattern)) {
                return source;
            }
            return "";
        };

        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length+1);
        newFilters[newFilters.length-1] = filter;
        editText.setFilters(newFilters);
    }

    // The field's tag holds its position in the form; scroll to the title of the section holding the first error.
    public final void scrollToFirstError(EditText currentEditText) {
        // The field's tag must hold an integer string, otherwise parsing throws.
        Integer currentError = Integer.valueOf(currentEditText.getTag().toString());
        // firstErrorIndex only decreases until clearFieldErrors resets it, so when several fields
        // fail in one pass the view
        // stays on the earliest section rather than jumping to whichever error arrives last. It
        // starts at Integer.MAX_VALUE so the first error always wins.
        if(currentError < firstErrorIndex) {
            firstErrorIndex = currentError;
            // Positions 0 and 1 scroll to the identifier title, 2 to 8 to personal information, 9
            // to 12 to contact; any other position keeps firstErrorIndex but does not scroll. If a
            // field tagged 3 fails and then one tagged 10 fails, the view stays 20 px above the
            // personal information title.
            if(firstErrorIndex == 0 || firstErrorIndex == 1) {
                int y = activity.findViewById(R.id.forgotten_password_id_title).getTop();
                scrollView.scrollTo(0, y - 20);
            } else if(firstErrorIndex >= 2 && firstErrorIndex <= 8) {
                int y = activity.findViewById(R.id.forgotten_password_perso_info_title).getTop();
                scrollView.scrollTo(0, y - 20);
            } else if(firstErrorIndex >= 9 && firstErrorIndex <= 12) {
                int y = activity.findViewById(R.id.forgotten_password_contact_title).getTop();
                scrollView.scrollTo(0, y - 20);
            }
        }
    }

    /**
     * The closed spinner uses the support layout, while the open dropdown uses the platform
     * layout.
     */
    public final void fillSpinner(Spinner spinner, List<CharSequence> items) {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public final void updateValidateButton() {
        // The identifier needs at least 7 characters, so 6 keeps the button disabled; every other
        // listed text field needs at least one character.
        boolean allFilled = editTextId.getText().length() >= 7 &&
                editTextLastName.getText().length() > 0 &&
                editTextFirstName.getText().length() > 0 &&
                editTextBirthDate.getText().length() > 0 &&
                editTextEmail.getText().length() > 0 &&
                editTextPhone.getText().length() > 0;
        // getSelectedItem returns null when a spinner has no items, for example before
        // setDropdownOptions runs.
        boolean allSelected = spinnerGender.getSelectedItem() != null &&
                spinnerCounties.getSelectedItem() != null &&
                spinnerLivingCountry.getSelectedItem() != null &&
                spinnerPrivilegedPhone.getSelectedItem() != null;
        // -1 is RadioGroup's value for no checked button.
        boolean radioSelected = radioGroupBirthCountry.getCheckedRadioButtonId() != -1;
        boolean enableButton =
                allFilled
                        && allSelected
                        && radioSelected
                        && (!maidenNameRequired || maidenNameRequired && editTextMaidenName.getText().length() > 0)
                        && (!countiesRequired || countiesRequired && spinnerCounties.getSelectedItem() != null);
        validateButton.setEnabled(enableButton);
    }

    /**
     * Reverse lookup over the options: it returns the key of the first entry in iteration order
     * whose value equals the given text, or null if there is none.
     */
    public final String findKeyByValue(Map<String, CharSequence> options, String value) {
        for (Map.Entry<String, CharSequence> entry : options.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public final void showFieldError(View errorLayout, EditText editText, TextView textView, ErrorInfo errorInfo) {
        tracker.trackError(errorInfo);
        // The activated state marks the field as in error so its drawable can style it.
        editText.setActivated(true);
        textView.setText(errorInfo.message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public final void hideFieldError(View errorLayout, EditText editText) {
        // The message text stays in the hidden text view until the next showFieldError replaces
        // it.
        editText.setActivated(false);
        errorLayout.setVisibility(View.GONE);
    }


}
