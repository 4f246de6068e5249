/*
 * Connects a forgotten-password form's views to its controller and sends every user action back
 * into that controller's fields and methods. Each text edit or spinner change stores state on the
 * controller and then calls updateValidateButton. The help icon opens a tracked help dialog, and
 * the birth-date field opens a date picker. The validate button maps the displayed labels to codes
 * and hands a ForgottenPasswordRequest to the navigator. The constructor does all the binding, and
 * unbind must run once afterwards to null the controller's view fields and detach every listener
 * the constructor attached.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertController;

import butterknife.Unbinder;

import g.a.d.a.f2.t.ValueFormatter;
import g.a.d.a.y1.g.a.PasswordNavigator;
import g.a.e.a.r.AnalyticsTracker;
import g.a.e.d.m.AccountType;

import java.util.Calendar;

import net.norvemex.mescomptes.R;

import q0.b.a.l;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep this object and call unbind when the
 * views go away.
 */
public class ForgottenPasswordFormViewController_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public ForgottenPasswordFormViewController target;

  /**
   * Each xxxView field keeps the exact view a listener was attached to, because unbind nulls the
   * controller's own fields before it detaches the listeners.
   */
  public View clientNumberHelpIconView;

  public View editTextIdView;

  /**
   * Each watcher instance is kept because removeTextChangedListener needs the same object that was
   * added; a newly created watcher would not be removed.
   */
  public TextWatcher editTextIdWatcher;

  public View editTextLastNameView;

  public TextWatcher editTextLastNameWatcher;

  public View editTextMaidenNameView;

  public TextWatcher editTextMaidenNameWatcher;

  public View editTextFirstNameView;

  public TextWatcher editTextFirstNameWatcher;

  public View editTextBirthDateView;

  public TextWatcher editTextBirthDateWatcher;

  public View editTextEmailView;

  public TextWatcher editTextEmailWatcher;

  public View editTextPhoneView;

  public TextWatcher editTextPhoneWatcher;

  public View spinnerGenderView;

  public View spinnerCountiesView;

  public View spinnerLivingCountryView;

  public View spinnerPrivilegedPhoneView;

  public View validateButtonView;

  /**
   * Every lookup below uses findRequiredView or findRequiredViewAsType, which throw when the id is
   * missing from source or the view has the wrong type, so the layout must contain all of these
   * views; the quoted strings appear only in those error messages.
   */
  public ForgottenPasswordFormViewController_ViewBinding(ForgottenPasswordFormViewController target, View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.forgotten_password_view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.findAgencyContainerLayout = Utils.findRequiredView(source, R.id.findAgencyContainerLayout, "field 'findAgencyContainerLayout'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_scroll_view, "field 'scrollView'", ScrollView.class);
    target.idLayout = Utils.findRequiredView(source, R.id.forgotten_password_id_layout, "field 'idLayout'");
    target.lastNameLayout = Utils.findRequiredView(source, R.id.forgotten_password_lastname_layout, "field 'lastNameLayout'");
    target.maidenLayout = Utils.findRequiredView(source, R.id.forgotten_password_maiden_layout, "field 'maidenLayout'");
    target.firstNameLayout = Utils.findRequiredView(source, R.id.forgotten_password_firstname_layout, "field 'firstNameLayout'");
    target.birthDateLayout = Utils.findRequiredView(source, R.id.forgotten_password_birth_date_layout, "field 'birthDateLayout'");
    target.emailLayout = Utils.findRequiredView(source, R.id.forgotten_password_email_layout, "field 'emailLayout'");
    target.phoneLayout = Utils.findRequiredView(source, R.id.forgotten_password_phone_layout, "field 'phoneLayout'");
    target.idErrorLayout = Utils.findRequiredView(source, R.id.forgotten_password_id_error_layout, "field 'idErrorLayout'");
    target.lastNameErrorLayout = Utils.findRequiredView(source, R.id.forgotten_password_lastname_error_layout, "field 'lastNameErrorLayout'");
    target.maidenNameErrorLayout = Utils.findRequiredView(source, R.id.forgotten_password_maiden_error_layout, "field 'maidenNameErrorLayout'");
    target.firstNameErrorLayout = Utils.findRequiredView(source, R.id.forgotten_password_firstname_error_layout, "field 'firstNameErrorLayout'");
    target.birthDateErrorLayout = Utils.findRequiredView(source, R.id.forgotten_password_birthdate_error_layout, "field 'birthDateErrorLayout'");
    target.emailErrorLayout = Utils.findRequiredView(source, R.id.forgotten_password_email_error_layout, "field 'emailErrorLayout'");
    target.phoneErrorLayout = Utils.findRequiredView(source, R.id.forgotten_password_phone_error_layout, "field 'phoneErrorLayout'");
    // The help icon is bound twice, as a typed field on the controller and as the click source
    // kept in clientNumberHelpIconView.
    view = Utils.findRequiredView(source, R.id.forgotten_password_id_help_icon, "field 'clientNumberHelpIcon' and method 'displayIdHelpDialog'");
    target.clientNumberHelpIcon = Utils.castView(view, R.id.forgotten_password_id_help_icon, "field 'clientNumberHelpIcon'", ImageButton.class);
    clientNumberHelpIconView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
    // click has been handled, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        ForgottenPasswordFormViewController controller = target;
        // Track the tooltip display before showing the help dialog
        AnalyticsTracker.Content content = controller.tracker.forContentType("Tooltip");
        // Event and Hit are inner classes of AnalyticsTracker, so they are created through the
        // tracker instance that produced this content object.
        AnalyticsTracker tracker = content.this$0;
        String contentType = content.contentType;
        AnalyticsTracker.Event event = tracker.new Event(contentType);
        // The page name and the screen name are set to the same path string, so both analytics
        // dimensions report this help screen identically.
        event.pageName = "Connexion/recuperer code secret/aide identifiant";
        event.screenName = "Connexion/recuperer code secret/aide identifiant";
        // The hit is sent before the dialog is built, so the tooltip view is counted even if
        // building the dialog later fails.
        tracker.new Hit(contentType, event).send();
        Activity activity = controller.activity;
        l.a builder = new l.a(activity);
        builder.a(R.string.authentication_textview_dialog_help);
        // Inflated with a null parent and attachToRoot false, using the view flipper's context, so
        // the view stays detached until the dialog places it.
        View dialogView = LayoutInflater.from(controller.viewFlipper.getContext())
            .inflate(R.layout.dialog_forgotten_password_id_help, null, false);
        ImageView hotlineBanner = (ImageView) dialogView.findViewById(R.id.hotlineBannerImageView);
        ValueFormatter formatter = controller.valueFormatter;
        AccountType accountType = controller.accountType;
        // The cast requires valueFormatter to be a DefaultValueFormatter, otherwise a
        // ClassCastException is thrown; the banner image it returns depends on the controller's
        // accountType.
        hotlineBanner.setImageResource(((d.a.a.d.m.DefaultValueFormatter) formatter).getHotlineBanner(accountType));
        // Custom dialog content view
        AlertController.b params = builder.a;
        params.z = dialogView;
        params.y = 0;
        params.E = false;
        // The cancel action only dismisses the dialog and changes no controller state.
        builder.a(R.string.common_cancel, (dialog, which) -> dialog.dismiss());
        // The call action is added only when phoneCapabilities reports that calls are not
        // disabled; it forwards the dialog and the button index to onCallClicked.
        if (!controller.phoneCapabilities.isCallDisabled()) {
          builder.b(R.string.authentication_button_dialog_call, (dialog, which) -> controller.onCallClicked(dialog, which));
        }
        builder.b();
      }
    });
    // The same pattern repeats for every text field: bind the typed field, keep the view, and
    // attach a watcher.
    view = Utils.findRequiredView(source, R.id.forgotten_password_edittext_id, "field 'editTextId' and method 'onEditTextChanged'");
    target.editTextId = Utils.castView(view, R.id.forgotten_password_edittext_id, "field 'editTextId'", EditText.class);
    editTextIdView = view;
    // Only onTextChanged does work. It fires on every edit, typed or set by code, so
    // updateValidateButton runs once per change; for example, typing five characters calls it five
    // times.
    editTextIdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateValidateButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextIdWatcher);
    view = Utils.findRequiredView(source, R.id.forgotten_password_edittext_lastname, "field 'editTextLastName' and method 'onEditTextChanged'");
    target.editTextLastName = Utils.castView(view, R.id.forgotten_password_edittext_lastname, "field 'editTextLastName'", EditText.class);
    editTextLastNameView = view;
    editTextLastNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateValidateButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextLastNameWatcher);
    // The maiden name field stays bound and watched even while the gender spinner hides its
    // layout, so edits to it still refresh the button.
    view = Utils.findRequiredView(source, R.id.forgotten_password_edittext_maidenname, "field 'editTextMaidenName' and method 'onEditTextChanged'");
    target.editTextMaidenName = Utils.castView(view, R.id.forgotten_password_edittext_maidenname, "field 'editTextMaidenName'", EditText.class);
    editTextMaidenNameView = view;
    editTextMaidenNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateValidateButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextMaidenNameWatcher);
    view = Utils.findRequiredView(source, R.id.forgotten_password_edittext_firstname, "field 'editTextFirstName' and method 'onEditTextChanged'");
    target.editTextFirstName = Utils.castView(view, R.id.forgotten_password_edittext_firstname, "field 'editTextFirstName'", EditText.class);
    editTextFirstNameView = view;
    editTextFirstNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateValidateButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextFirstNameWatcher);
    // The birth-date field carries both a click listener and a text watcher, and unbind removes
    // both.
    view = Utils.findRequiredView(source, R.id.forgotten_password_edittext_birth_date, "field 'editTextBirthDate', method 'displayBirthDatePicker', and method 'onEditTextChanged'");
    target.editTextBirthDate = Utils.castView(view, R.id.forgotten_password_edittext_birth_date, "field 'editTextBirthDate'", EditText.class);
    editTextBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        ForgottenPasswordFormViewController controller = target;
        // The controller's previously chosen date is reused, so reopening the picker starts on the
        // last selection.
        Calendar initialDate = controller.birthDate;
        if (initialDate == null) {
          // With no earlier choice, the picker opens on 1 January 1985; Calendar.JANUARY is 0, and
          // DatePickerDialog also counts months from 0, so get(MONTH) returns 0 and the picker
          // shows January.
          initialDate = Calendar.getInstance();
          initialDate.set(1985, Calendar.JANUARY, 1);
        }
        // The chosen values go to onBirthDateSet unchanged, with the month still zero-based;
        // picking March passes month 2.
        DatePickerDialog dialog = new DatePickerDialog(controller.activity,
            (picker, year, month, dayOfMonth) -> controller.onBirthDateSet(picker, year, month, dayOfMonth),
            initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH));
        // A null listener makes the negative button only close the dialog, so cancelling leaves
        // birthDate and the field's text untouched.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, controller.activity.getString(android.R.string.cancel),
            (DialogInterface.OnClickListener) null);
        dialog.show();
      }
    });
    // Any change to the birth-date text, including text written by code rather than typed,
    // refreshes the validate button.
    editTextBirthDateWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateValidateButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextBirthDateWatcher);
    view = Utils.findRequiredView(source, R.id.forgotten_password_edittext_email, "field 'editTextEmail' and method 'onEditTextChanged'");
    target.editTextEmail = Utils.castView(view, R.id.forgotten_password_edittext_email, "field 'editTextEmail'", EditText.class);
    editTextEmailView = view;
    editTextEmailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateValidateButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextEmailWatcher);
    view = Utils.findRequiredView(source, R.id.forgotten_password_edittext_phone, "field 'editTextPhone' and method 'onEditTextChanged'");
    target.editTextPhone = Utils.castView(view, R.id.forgotten_password_edittext_phone, "field 'editTextPhone'", EditText.class);
    editTextPhoneView = view;
    editTextPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateValidateButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextPhoneWatcher);
    // The error text views are bound without listeners; they are only written by the controller.
    target.idErrorTextView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_id_error_text, "field 'idErrorTextView'", TextView.class);
    target.lastNameErrorTextView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_lastname_error_text, "field 'lastNameErrorTextView'", TextView.class);
    target.maidenNameErrorTextView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_maiden_error_text, "field 'maidenNameErrorTextView'", TextView.class);
    target.firstNameErrorTextView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_firstname_error_text, "field 'firstNameErrorTextView'", TextView.class);
    target.birthDateErrorTextView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_birthdate_error_text, "field 'birthDateErrorTextView'", TextView.class);
    target.emailErrorTextView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_email_error_text, "field 'emailErrorTextView'", TextView.class);
    target.phoneErrorTextView = Utils.findRequiredViewAsType(source, R.id.forgotten_password_phone_error_text, "field 'phoneErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgotten_password_spinner_gender, "field 'spinnerGender' and method 'onGenderSpinnerItemSelected'");
    target.spinnerGender = Utils.castView(view, R.id.forgotten_password_spinner_gender, "field 'spinnerGender'", Spinner.class);
    spinnerGenderView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        ForgottenPasswordFormViewController controller = target;
        // The raw position is stored before the visibility decision, whichever item was chosen.
        controller.genderPosition = position;
        // The maiden name field only applies to "Madame"
        if (controller.spinnerGender.getSelectedItem().toString().equals("Madame")) {
          controller.maidenLayout.setVisibility(View.VISIBLE);
          controller.maidenNameShown = true;
        } else {
          controller.maidenLayout.setVisibility(View.GONE);
          controller.maidenNameShown = false;
        }
        // This runs after maidenNameShown is updated, so the button check sees the new visibility.
        controller.updateValidateButton();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The county title is bound without a listener.
    target.countiesTitle = Utils.findRequiredViewAsType(source, R.id.forgotten_password_spinner_birth_county_title, "field 'countiesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgotten_password_spinner_birth_county, "field 'spinnerCounties' and method 'onBirthCountySpinnerItemSelected'");
    target.spinnerCounties = Utils.castView(view, R.id.forgotten_password_spinner_birth_county, "field 'spinnerCounties'", Spinner.class);
    spinnerCountiesView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        ForgottenPasswordFormViewController controller = target;
        // Only the position is stored here; the county label itself is read again from the spinner
        // at submission time.
        controller.countyPosition = position;
        controller.updateValidateButton();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotten_password_spinner_living_country, "field 'spinnerLivingCountry' and method 'onBirthLivingCountryItemSelected'");
    target.spinnerLivingCountry = Utils.castView(view, R.id.forgotten_password_spinner_living_country, "field 'spinnerLivingCountry'", Spinner.class);
    spinnerLivingCountryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        ForgottenPasswordFormViewController controller = target;
        controller.livingCountryPosition = position;
        controller.updateValidateButton();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotten_password_spinner_privileged_phone, "field 'spinnerPrivilegedPhone' and method 'onPrivilegedPhoneItemSelected'");
    target.spinnerPrivilegedPhone = Utils.castView(view, R.id.forgotten_password_spinner_privileged_phone, "field 'spinnerPrivilegedPhone'", Spinner.class);
    spinnerPrivilegedPhoneView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        ForgottenPasswordFormViewController controller = target;
        controller.privilegedPhonePosition = position;
        controller.updateValidateButton();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The radio group gets no listener in this class; at submission the birth country comes from
    // controller.birthCountry, not from this view.
    target.radioGroupBirthCountry = Utils.findRequiredViewAsType(source, R.id.forgotten_password_radio_group_birth_country, "field 'radioGroupBirthCountry'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.forgotten_password_validate_button, "field 'validateButton' and method 'validateForm'");
    target.validateButton = Utils.castView(view, R.id.forgotten_password_validate_button, "field 'validateButton'", Button.class);
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        ForgottenPasswordFormViewController controller = target;
        // Any previously shown errors are hidden before a new attempt.
        controller.displayErrors(false);
        // errorScrollPosition is reset to Integer.MAX_VALUE as the starting value for this
        // validation round.
        controller.errorScrollPosition = Integer.MAX_VALUE;
        // The button is relabelled and disabled before the lookups, so a second tap cannot start
        // another submission while this one runs.
        controller.validateButton.setText(R.string.forgotten_password_validate_button_loading);
        controller.validateButton.setEnabled(false);
        // findCode maps each displayed label to its code in the matching list; every lookup reads
        // the spinner's current label rather than the stored position.
        String genderCode = controller.findCode(controller.genders, controller.spinnerGender.getSelectedItem().toString());
        String birthCountryCode = controller.findCode(controller.birthCountries, controller.birthCountry);
        String countyCode = controller.findCode(controller.counties, controller.spinnerCounties.getSelectedItem().toString());
        String privilegedPhoneCode = controller.findCode(controller.privilegedPhones, controller.spinnerPrivilegedPhone.getSelectedItem().toString());
        String livingCountryCode = controller.findCode(controller.livingCountries, controller.spinnerLivingCountry.getSelectedItem().toString());
        String maidenName = controller.editTextMaidenName.getText().toString();
        // A request is sent only when all five codes are found. If any lookup returns null, no
        // request is made and no error is shown; only the button is restored.
        if (genderCode != null && birthCountryCode != null && countyCode != null && privilegedPhoneCode != null
            && livingCountryCode != null) {
          PasswordNavigator navigator = controller.navigator;
          // Arguments are positional and must keep this order. An empty maiden name becomes null
          // while a non-empty one passes unchanged, and every other text field is passed as-is,
          // including empty strings.
          g.a.b.b.n.d.ForgottenPasswordRequest request = new g.a.b.b.n.d.ForgottenPasswordRequest(
              controller.editTextId.getText().toString(),
              new g.a.b.b.n.LabeledValue(genderCode, controller.spinnerGender.getSelectedItem().toString()),
              controller.editTextLastName.getText().toString(), "".equals(maidenName) ? null : maidenName,
              controller.editTextFirstName.getText().toString(),
              new g.a.b.b.n.LabeledValue(birthCountryCode, controller.birthCountry),
              new g.a.b.b.n.LabeledValue(countyCode, controller.spinnerCounties.getSelectedItem().toString()),
              controller.editTextBirthDate.getText().toString(),
              controller.editTextEmail.getText().toString(),
              new g.a.b.b.n.LabeledValue(privilegedPhoneCode, controller.spinnerPrivilegedPhone.getSelectedItem().toString()),
              controller.editTextPhone.getText().toString(),
              new g.a.b.b.n.LabeledValue(livingCountryCode, controller.spinnerLivingCountry.getSelectedItem().toString()),
              false, false, false);
          // On this path the method leaves the button disabled with its loading label.
          navigator.requestNewPassword(request);
        } else {
          // Restores the original label and re-enables the button, so the user can retry after
          // changing a selection.
          controller.validateButton.setEnabled(true);
          controller.validateButton.setText(R.string.forgotten_password_button_validate);
        }
      }
    });
  }

  /**
   * Reverses everything the constructor did and must be called at most once.
   */
  @Override
  public void unbind() {
    ForgottenPasswordFormViewController target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, so a repeat call fails on the check
    // above.
    this.target = null;

    // Clearing the controller's view fields stops it from holding views after they are released.
    target.viewFlipper = null;
    target.findAgencyContainerLayout = null;
    target.scrollView = null;
    target.idLayout = null;
    target.lastNameLayout = null;
    target.maidenLayout = null;
    target.firstNameLayout = null;
    target.birthDateLayout = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.idErrorLayout = null;
    target.lastNameErrorLayout = null;
    target.maidenNameErrorLayout = null;
    target.firstNameErrorLayout = null;
    target.birthDateErrorLayout = null;
    target.emailErrorLayout = null;
    target.phoneErrorLayout = null;
    target.clientNumberHelpIcon = null;
    target.editTextId = null;
    target.editTextLastName = null;
    target.editTextMaidenName = null;
    target.editTextFirstName = null;
    target.editTextBirthDate = null;
    target.editTextEmail = null;
    target.editTextPhone = null;
    target.idErrorTextView = null;
    target.lastNameErrorTextView = null;
    target.maidenNameErrorTextView = null;
    target.firstNameErrorTextView = null;
    target.birthDateErrorTextView = null;
    target.emailErrorTextView = null;
    target.phoneErrorTextView = null;
    target.spinnerGender = null;
    target.countiesTitle = null;
    target.spinnerCounties = null;
    target.spinnerLivingCountry = null;
    target.spinnerPrivilegedPhone = null;
    target.radioGroupBirthCountry = null;
    target.validateButton = null;

    // Listeners are detached through the saved views, because the matching controller fields were
    // nulled above.
    clientNumberHelpIconView.setOnClickListener(null);
    clientNumberHelpIconView = null;
    ((TextView) editTextIdView).removeTextChangedListener(editTextIdWatcher);
    editTextIdWatcher = null;
    editTextIdView = null;
    ((TextView) editTextLastNameView).removeTextChangedListener(editTextLastNameWatcher);
    editTextLastNameWatcher = null;
    editTextLastNameView = null;
    ((TextView) editTextMaidenNameView).removeTextChangedListener(editTextMaidenNameWatcher);
    editTextMaidenNameWatcher = null;
    editTextMaidenNameView = null;
    ((TextView) editTextFirstNameView).removeTextChangedListener(editTextFirstNameWatcher);
    editTextFirstNameWatcher = null;
    editTextFirstNameView = null;
    // The birth-date view had two listeners attached, so both the click listener and the text
    // watcher are removed.
    editTextBirthDateView.setOnClickListener(null);
    ((TextView) editTextBirthDateView).removeTextChangedListener(editTextBirthDateWatcher);
    editTextBirthDateWatcher = null;
    editTextBirthDateView = null;
    ((TextView) editTextEmailView).removeTextChangedListener(editTextEmailWatcher);
    editTextEmailWatcher = null;
    editTextEmailView = null;
    ((TextView) editTextPhoneView).removeTextChangedListener(editTextPhoneWatcher);
    editTextPhoneWatcher = null;
    editTextPhoneView = null;
    ((AdapterView<?>) spinnerGenderView).setOnItemSelectedListener(null);
    spinnerGenderView = null;
    ((AdapterView<?>) spinnerCountiesView).setOnItemSelectedListener(null);
    spinnerCountiesView = null;
    ((AdapterView<?>) spinnerLivingCountryView).setOnItemSelectedListener(null);
    spinnerLivingCountryView = null;
    ((AdapterView<?>) spinnerPrivilegedPhoneView).setOnItemSelectedListener(null);
    spinnerPrivilegedPhoneView = null;
    // The validate button's click listener is cleared last, and then its saved view is released.
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
