/*
 * Binds the personal loan simulation validation screen: a LinearLayout root, an included toolbar
 * wrapped in its own ToolbarBinding, one optional SwitchCompat and thirteen required views found
 * by id. inflate builds the tree from activity_personal_loan_validate_simulation and hands it to
 * bind. bind checks the include first and then the required views in a fixed order, stopping at
 * the first one that is missing. Each of the three steps is shown through separate number and text
 * TextViews, and step three has an additional complementary TextView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanValidateSimulationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding rather than a View; its root is the include found under R.id.includeToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The only field that may be null; callers must check it before use.
   */
  @Nullable
  public final SwitchCompat advisorCallConsentSwitch;

  @NonNull
  public final Button startSimulationProceedButton;

  @NonNull
  public final TextView validateSimulationConditionTextView;

  @NonNull
  public final LinearLayout validateSimulationConsentLayout;

  @NonNull
  public final ImageView validateSimulationImageView;

  @NonNull
  public final TextView validateSimulationPersonalDataTextView;

  @NonNull
  public final TextView validateSimulationStepOneNumberTextView;

  @NonNull
  public final TextView validateSimulationStepOneTextView;

  @NonNull
  public final TextView validateSimulationStepThreeComplementaryTextView;

  @NonNull
  public final TextView validateSimulationStepThreeNumberTextView;

  @NonNull
  public final TextView validateSimulationStepThreeTextView;

  @NonNull
  public final TextView validateSimulationStepTwoNumberTextView;

  @NonNull
  public final TextView validateSimulationStepTwoTextView;

  @NonNull
  public final TextView validateSimulationTitleTextView;

  /**
   * Stores every reference as given with no checks; only advisorCallConsentSwitch is declared
   * nullable.
   */
  public PersonalLoanValidateSimulationBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @Nullable SwitchCompat advisorCallConsentSwitch,
      @NonNull Button startSimulationProceedButton,
      @NonNull TextView validateSimulationConditionTextView,
      @NonNull LinearLayout validateSimulationConsentLayout,
      @NonNull ImageView validateSimulationImageView,
      @NonNull TextView validateSimulationPersonalDataTextView,
      @NonNull TextView validateSimulationStepOneNumberTextView,
      @NonNull TextView validateSimulationStepOneTextView,
      @NonNull TextView validateSimulationStepThreeComplementaryTextView,
      @NonNull TextView validateSimulationStepThreeNumberTextView,
      @NonNull TextView validateSimulationStepThreeTextView,
      @NonNull TextView validateSimulationStepTwoNumberTextView,
      @NonNull TextView validateSimulationStepTwoTextView,
      @NonNull TextView validateSimulationTitleTextView) {
    this.root = rootView;
    this.toolbarLayout = toolbarLayout;
    this.advisorCallConsentSwitch = advisorCallConsentSwitch;
    this.startSimulationProceedButton = startSimulationProceedButton;
    this.validateSimulationConditionTextView = validateSimulationConditionTextView;
    this.validateSimulationConsentLayout = validateSimulationConsentLayout;
    this.validateSimulationImageView = validateSimulationImageView;
    this.validateSimulationPersonalDataTextView = validateSimulationPersonalDataTextView;
    this.validateSimulationStepOneNumberTextView = validateSimulationStepOneNumberTextView;
    this.validateSimulationStepOneTextView = validateSimulationStepOneTextView;
    this.validateSimulationStepThreeComplementaryTextView = validateSimulationStepThreeComplementaryTextView;
    this.validateSimulationStepThreeNumberTextView = validateSimulationStepThreeNumberTextView;
    this.validateSimulationStepThreeTextView = validateSimulationStepThreeTextView;
    this.validateSimulationStepTwoNumberTextView = validateSimulationStepTwoNumberTextView;
    this.validateSimulationStepTwoTextView = validateSimulationStepTwoTextView;
    this.validateSimulationTitleTextView = validateSimulationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonalLoanValidateSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanValidateSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while returning
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_personal_loan_validate_simulation, parent, false);
    // attachToParent true requires a non-null parent; the root is added before bind runs, so a
    // missing-view exception leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanValidateSimulationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each required lookup, so a break leaves it holding the id that was not
    // found.
    missingId: {
      // The include is looked up first, so a missing toolbar is reported ahead of any other view.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups run; if a later view is missing, this nested binding
      // has already been created and is then dropped.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(includeToolbar);

      // Optional view: not present in every layout variant
      SwitchCompat advisorCallConsentSwitch = ViewBindings.findChildViewById(rootView,
          R.id.personalLoanAdvisorCallConsentPokaSwitch);

      // The switch lookup above neither assigns id nor breaks, so its absence is never an error;
      // until this line id still holds includeToolbar.
      id = R.id.personalLoanStartSimulationProceedButton;
      // The generic result is cast on assignment, so a view with this id that is not a Button
      // throws ClassCastException rather than the missing-view error.
      Button startSimulationProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (startSimulationProceedButton == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationConditionTextView;
      TextView validateSimulationConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationConditionTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationConsentLayout;
      LinearLayout validateSimulationConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationConsentLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationImageView;
      ImageView validateSimulationImageView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationImageView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationPersonalDataTextView;
      TextView validateSimulationPersonalDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationPersonalDataTextView == null) {
        break missingId;
      }

      // The step views are checked in the order one, three, two, so when several are missing, the
      // reported id may not belong to the lowest step.
      id = R.id.personalLoanValidateSimulationStepOneNumberTextView;
      TextView validateSimulationStepOneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationStepOneNumberTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationStepOneTextView;
      TextView validateSimulationStepOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationStepOneTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationStepThreeComplementaryTextView;
      TextView validateSimulationStepThreeComplementaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationStepThreeComplementaryTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationStepThreeNumberTextView;
      TextView validateSimulationStepThreeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationStepThreeNumberTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationStepThreeTextView;
      TextView validateSimulationStepThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationStepThreeTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationStepTwoNumberTextView;
      TextView validateSimulationStepTwoNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationStepTwoNumberTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationStepTwoTextView;
      TextView validateSimulationStepTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationStepTwoTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationTitleTextView;
      TextView validateSimulationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateSimulationTitleTextView == null) {
        break missingId;
      }

      // Reached only when the include and all thirteen required views were found; the switch is
      // passed through as found, possibly null, and the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PersonalLoanValidateSimulationBinding((LinearLayout) rootView, toolbarLayout,
          advisorCallConsentSwitch, startSimulationProceedButton,
          validateSimulationConditionTextView, validateSimulationConsentLayout,
          validateSimulationImageView, validateSimulationPersonalDataTextView,
          validateSimulationStepOneNumberTextView, validateSimulationStepOneTextView,
          validateSimulationStepThreeComplementaryTextView,
          validateSimulationStepThreeNumberTextView, validateSimulationStepThreeTextView,
          validateSimulationStepTwoNumberTextView, validateSimulationStepTwoTextView,
          validateSimulationTitleTextView);
    }
    // Example: if the include and the proceed button are found but the condition text is not, id
    // holds personalLoanValidateSimulationConditionTextView, and the message ends with that name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
