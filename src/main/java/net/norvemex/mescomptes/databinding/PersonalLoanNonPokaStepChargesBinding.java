/*
 * Binds the personal loan charges step layout, rooted in a NestedScrollView. It holds a consent
 * switch, a continue button, a RecyclerView, a title, a total row with its title and amount, a
 * consent layout and a personal data text. inflate passes the new tree to bind, which checks nine
 * IDs in declaration order and throws a NullPointerException naming the first one missing. Every
 * field is final, and bind sets each to a found view. Code holding a bound instance can therefore
 * use any view without null checks.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanNonPokaStepChargesBinding implements ViewBinding {
  /**
   * The scroll view is the tree's root, and every other field lies somewhere inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SwitchCompat personalLoanAdvisorCallConsentNonPokaSwitch;

  @NonNull
  public final Button personalLoanNonPokaStepChargesContinueButton;

  /**
   * Bound as a plain RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView personalLoanNonPokaStepChargesRecyclerView;

  @NonNull
  public final TextView personalLoanNonPokaStepChargesTitle;

  @NonNull
  public final TextView personalLoanNonPokaStepChargesTotalAmount;

  /**
   * The total row container is bound alongside its title and amount texts, giving access to the
   * row as one view as well as to its parts.
   */
  @NonNull
  public final LinearLayout personalLoanNonPokaStepChargesTotalLayout;

  @NonNull
  public final TextView personalLoanNonPokaStepChargesTotalTitle;

  @NonNull
  public final LinearLayout personalLoanValidateSimulationConsentLayout;

  @NonNull
  public final TextView personalLoanValidateSimulationPersonalDataTextView;

  public PersonalLoanNonPokaStepChargesBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat personalLoanAdvisorCallConsentNonPokaSwitch,
      @NonNull Button personalLoanNonPokaStepChargesContinueButton,
      @NonNull RecyclerView personalLoanNonPokaStepChargesRecyclerView,
      @NonNull TextView personalLoanNonPokaStepChargesTitle,
      @NonNull TextView personalLoanNonPokaStepChargesTotalAmount,
      @NonNull LinearLayout personalLoanNonPokaStepChargesTotalLayout,
      @NonNull TextView personalLoanNonPokaStepChargesTotalTitle,
      @NonNull LinearLayout personalLoanValidateSimulationConsentLayout,
      @NonNull TextView personalLoanValidateSimulationPersonalDataTextView) {
    // The constructor copies references without any check; only bind verifies that each view
    // exists.
    this.rootView = rootView;
    this.personalLoanAdvisorCallConsentNonPokaSwitch = personalLoanAdvisorCallConsentNonPokaSwitch;
    this.personalLoanNonPokaStepChargesContinueButton = personalLoanNonPokaStepChargesContinueButton;
    this.personalLoanNonPokaStepChargesRecyclerView = personalLoanNonPokaStepChargesRecyclerView;
    this.personalLoanNonPokaStepChargesTitle = personalLoanNonPokaStepChargesTitle;
    this.personalLoanNonPokaStepChargesTotalAmount = personalLoanNonPokaStepChargesTotalAmount;
    this.personalLoanNonPokaStepChargesTotalLayout = personalLoanNonPokaStepChargesTotalLayout;
    this.personalLoanNonPokaStepChargesTotalTitle = personalLoanNonPokaStepChargesTotalTitle;
    this.personalLoanValidateSimulationConsentLayout = personalLoanValidateSimulationConsentLayout;
    this.personalLoanValidateSimulationPersonalDataTextView = personalLoanValidateSimulationPersonalDataTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaStepChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_step_charges_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanNonPokaStepChargesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This order decides which ID the exception names: if the switch and the button are both
      // missing, only R.id.personalLoanAdvisorCallConsentNonPokaSwitch is reported.
      id = R.id.personalLoanAdvisorCallConsentNonPokaSwitch;
      SwitchCompat personalLoanAdvisorCallConsentNonPokaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanAdvisorCallConsentNonPokaSwitch == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepChargesContinueButton;
      Button personalLoanNonPokaStepChargesContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaStepChargesContinueButton == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepChargesRecyclerView;
      // findChildViewById returns the type the assignment asks for, so a view of another class
      // under this ID raises a ClassCastException at this line rather than a missing-view error.
      RecyclerView personalLoanNonPokaStepChargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaStepChargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepChargesTitle;
      TextView personalLoanNonPokaStepChargesTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaStepChargesTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepChargesTotalAmount;
      TextView personalLoanNonPokaStepChargesTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaStepChargesTotalAmount == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepChargesTotalLayout;
      LinearLayout personalLoanNonPokaStepChargesTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaStepChargesTotalLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepChargesTotalTitle;
      TextView personalLoanNonPokaStepChargesTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaStepChargesTotalTitle == null) {
        break missingId;
      }

      // The two personalLoanValidateSimulation IDs use a different prefix from the step's other
      // IDs but are required in the same way.
      id = R.id.personalLoanValidateSimulationConsentLayout;
      LinearLayout personalLoanValidateSimulationConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanValidateSimulationConsentLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanValidateSimulationPersonalDataTextView;
      TextView personalLoanValidateSimulationPersonalDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanValidateSimulationPersonalDataTextView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new PersonalLoanNonPokaStepChargesBinding((NestedScrollView) rootView,
          personalLoanAdvisorCallConsentNonPokaSwitch, personalLoanNonPokaStepChargesContinueButton,
          personalLoanNonPokaStepChargesRecyclerView, personalLoanNonPokaStepChargesTitle,
          personalLoanNonPokaStepChargesTotalAmount, personalLoanNonPokaStepChargesTotalLayout,
          personalLoanNonPokaStepChargesTotalTitle, personalLoanValidateSimulationConsentLayout,
          personalLoanValidateSimulationPersonalDataTextView);
    }
    // Reached only through a break, so id names the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
