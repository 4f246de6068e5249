/*
 * Binds the personal_loan_activity_insurance_disclaimer layout, rooted in a LinearLayout, to six
 * required children: two text views (one a BulletPointTextView), a view flipper, a button, a
 * checkbox and a nested toolbar binding built from an include. The one-argument inflate delegates
 * with no parent and no attaching, and the three-argument inflate inflates the layout and passes
 * the root to bind. bind resolves every child by id in a fixed order, builds the toolbar binding
 * as soon as its include is found, and throws naming the first missing view, so a returned binding
 * has no null fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.BulletPointTextView;

public final class PersonalLoanInsuranceDisclaimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactCounselorInsuranceDisclaimerTextView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ViewFlipper insuranceDisclaimerViewFlipper;

  @NonNull
  public final BulletPointTextView lessThanSixtyYearsConditionTextView;

  @NonNull
  public final Button personalLoanInsuranceDisclaimerButton;

  @NonNull
  public final CheckBox personalLoanInsuranceDisclaimerCheckBox;

  public PersonalLoanInsuranceDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactCounselorInsuranceDisclaimerTextView,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull ViewFlipper insuranceDisclaimerViewFlipper,
      @NonNull BulletPointTextView lessThanSixtyYearsConditionTextView,
      @NonNull Button personalLoanInsuranceDisclaimerButton,
      @NonNull CheckBox personalLoanInsuranceDisclaimerCheckBox) {
    this.rootView = rootView;
    this.contactCounselorInsuranceDisclaimerTextView = contactCounselorInsuranceDisclaimerTextView;
    this.includeToolbar = includeToolbar;
    this.insuranceDisclaimerViewFlipper = insuranceDisclaimerViewFlipper;
    this.lessThanSixtyYearsConditionTextView = lessThanSixtyYearsConditionTextView;
    this.personalLoanInsuranceDisclaimerButton = personalLoanInsuranceDisclaimerButton;
    this.personalLoanInsuranceDisclaimerCheckBox = personalLoanInsuranceDisclaimerCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanInsuranceDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanInsuranceDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to inflate, because passing
    // true would make inflate return the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.personal_loan_activity_insurance_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanInsuranceDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contactCounselorInsuranceDisclaimerTextView;
      TextView contactCounselorInsuranceDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactCounselorInsuranceDisclaimerTextView == null) {
        break missingId;
      }

      // The include check and ToolbarBinding.bind both run before the view-flipper lookup, so a
      // failure inside the nested bind is reported before any missing later view.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.insuranceDisclaimerViewFlipper;
      ViewFlipper insuranceDisclaimerViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDisclaimerViewFlipper == null) {
        break missingId;
      }

      id = R.id.lessThanSixtyYearsConditionTextView;
      // The generic lookup is cast to BulletPointTextView on assignment; a plain TextView with
      // this id fails with ClassCastException rather than the missing-view message.
      BulletPointTextView lessThanSixtyYearsConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessThanSixtyYearsConditionTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanInsuranceDisclaimerButton;
      Button personalLoanInsuranceDisclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanInsuranceDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.personalLoanInsuranceDisclaimerCheckBox;
      CheckBox personalLoanInsuranceDisclaimerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanInsuranceDisclaimerCheckBox == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested ToolbarBinding passed in place
      // of the raw include view.
      return new PersonalLoanInsuranceDisclaimerBinding((LinearLayout) rootView,
          contactCounselorInsuranceDisclaimerTextView, binding_includeToolbar,
          insuranceDisclaimerViewFlipper, lessThanSixtyYearsConditionTextView,
          personalLoanInsuranceDisclaimerButton, personalLoanInsuranceDisclaimerCheckBox);
    }
    // id still holds the last id assigned before the break; if only the checkbox is missing, the
    // name ends in id/personalLoanInsuranceDisclaimerCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
