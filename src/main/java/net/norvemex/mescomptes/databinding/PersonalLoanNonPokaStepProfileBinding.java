/*
 * Binds personal_loan_non_poka_step_profile_fragment, a ScrollView-rooted form, to eighteen typed
 * child views. These are dropdown selectors, text inputs each paired with its TextInputLayout,
 * section titles, a continue button and a view flipper. inflate creates the tree and calls bind,
 * which finds every child by ID in a fixed order and throws a NullPointerException naming the
 * first one missing. Every child is required, so a layout change that drops any of these IDs
 * breaks binding. The object only stores the references it was given.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.dropdown.DropdownEditTextView;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class PersonalLoanNonPokaStepProfileBinding implements ViewBinding {

  /**
   * The root of the inflated form, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Project DropdownEditTextView found by an ID ending in SelectionDropdownEditTextView; the other
   * selection fields follow the same pattern.
   */
  @NonNull
  public final DropdownEditTextView accommodationSelection;

  @NonNull
  public final DropdownEditTextView activitiesSelection;

  /**
   * The editable field for the contract end date. Its wrapping layout is held separately in
   * contractEndDateLayout, and both are looked up on their own.
   */
  @NonNull
  public final TextInputEditText contractEndDate;

  /**
   * The TextInputLayout around contractEndDate, kept as its own reference apart from the edit
   * text.
   */
  @NonNull
  public final TextInputLayout contractEndDateLayout;

  /**
   * Start-date counterpart of contractEndDate, paired in the same way with
   * contractStartDateLayout.
   */
  @NonNull
  public final TextInputEditText contractStartDate;

  @NonNull
  public final TextInputLayout contractStartDateLayout;

  @NonNull
  public final DropdownEditTextView contractTypeSelection;

  /**
   * Found by the EmployerNameEditText ID, while its layout uses a different ID that ends in
   * EditTextView.
   */
  @NonNull
  public final TextInputEditText employerName;

  @NonNull
  public final TextInputLayout employerNameLayout;

  @NonNull
  public final DropdownEditTextView familySituationSelection;

  @NonNull
  public final TextView mainTitle;

  /**
   * Typed as a TextInputEditText like the other inputs.
   */
  @NonNull
  public final TextInputEditText numberOfChildren;

  /**
   * A TextInputLayout found by an ID that ends in EditTextView, the same pattern as
   * employerNameLayout.
   */
  @NonNull
  public final TextInputLayout numberOfChildrenLayout;

  @NonNull
  public final TextView personalSituationTitle;

  @NonNull
  public final DropdownEditTextView professionSelection;

  @NonNull
  public final TextView professionalSituationTitle;

  /**
   * Project LoadingButton found by personalLoanNonPokaStepProfileContinueButton, the one ID here
   * with a StepProfile prefix instead of Profile.
   */
  @NonNull
  public final LoadingButton continueButton;

  /**
   * Resolved last in bind, so it is reported only when every other view is present.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Arguments are matched by position, and several neighbours share a type, such as the
   * TextInputEditText and TextInputLayout pairs. Swapping two of them still compiles but fills the
   * wrong fields, so any call must keep this exact order.
   */
  public PersonalLoanNonPokaStepProfileBinding(@NonNull ScrollView rootView,
      @NonNull DropdownEditTextView accommodationSelection,
      @NonNull DropdownEditTextView activitiesSelection,
      @NonNull TextInputEditText contractEndDate, @NonNull TextInputLayout contractEndDateLayout,
      @NonNull TextInputEditText contractStartDate,
      @NonNull TextInputLayout contractStartDateLayout,
      @NonNull DropdownEditTextView contractTypeSelection,
      @NonNull TextInputEditText employerName, @NonNull TextInputLayout employerNameLayout,
      @NonNull DropdownEditTextView familySituationSelection, @NonNull TextView mainTitle,
      @NonNull TextInputEditText numberOfChildren,
      @NonNull TextInputLayout numberOfChildrenLayout, @NonNull TextView personalSituationTitle,
      @NonNull DropdownEditTextView professionSelection,
      @NonNull TextView professionalSituationTitle, @NonNull LoadingButton continueButton,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.accommodationSelection = accommodationSelection;
    this.activitiesSelection = activitiesSelection;
    this.contractEndDate = contractEndDate;
    this.contractEndDateLayout = contractEndDateLayout;
    this.contractStartDate = contractStartDate;
    this.contractStartDateLayout = contractStartDateLayout;
    this.contractTypeSelection = contractTypeSelection;
    this.employerName = employerName;
    this.employerNameLayout = employerNameLayout;
    this.familySituationSelection = familySituationSelection;
    this.mainTitle = mainTitle;
    this.numberOfChildren = numberOfChildren;
    this.numberOfChildrenLayout = numberOfChildrenLayout;
    this.personalSituationTitle = personalSituationTitle;
    this.professionSelection = professionSelection;
    this.professionalSituationTitle = professionalSituationTitle;
    this.continueButton = continueButton;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaStepProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No single-argument inflate exists for this class, so callers always pass a parent, or null,
    // and the attach flag. The inflater never attaches, and a true flag needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_step_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanNonPokaStepProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, each storing its ID in id first. For
    // example, if the contract start-date edit text is found but its layout is not, id holds
    // personalLoanNonPokaProfileContractStartDateInputLayout. The contract type and every view
    // after it are then never searched for.
    missingId: {
      id = R.id.personalLoanNonPokaProfileAccommodationSelectionDropdownEditTextView;
      DropdownEditTextView accommodationSelection = ViewBindings.findChildViewById(rootView, id);
      if (accommodationSelection == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileActivitesSelectionDropdownEditTextView;
      DropdownEditTextView activitiesSelection = ViewBindings.findChildViewById(rootView, id);
      if (activitiesSelection == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileContractEndDateEditText;
      // Each input needs two lookups, the edit text and its layout, and a missing one of the pair
      // is reported on its own.
      TextInputEditText contractEndDate = ViewBindings.findChildViewById(rootView, id);
      if (contractEndDate == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileContractEndDateInputLayout;
      TextInputLayout contractEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractEndDateLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileContractStartDateEditText;
      TextInputEditText contractStartDate = ViewBindings.findChildViewById(rootView, id);
      if (contractStartDate == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileContractStartDateInputLayout;
      TextInputLayout contractStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractStartDateLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileContractTypeSelectionDropdownEditTextView;
      DropdownEditTextView contractTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeSelection == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileEmployerNameEditText;
      TextInputEditText employerName = ViewBindings.findChildViewById(rootView, id);
      if (employerName == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileEmployerNameEditTextView;
      // The ID ends in EditTextView, but the result is assigned to a TextInputLayout and not to an
      // edit text.
      TextInputLayout employerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (employerNameLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileFamilySituationSelectionDropdownEditTextView;
      DropdownEditTextView familySituationSelection = ViewBindings.findChildViewById(rootView, id);
      if (familySituationSelection == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileMainTitleTextView;
      // The three title text views are required like the inputs, even though they only show fixed
      // labels.
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileNumberOfChildrenEditText;
      TextInputEditText numberOfChildren = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChildren == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileNumberOfChildrenEditTextView;
      TextInputLayout numberOfChildrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChildrenLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfilePersonalSituationTitleTextView;
      TextView personalSituationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalSituationTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileProfessionSelectionDropdownEditTextView;
      DropdownEditTextView professionSelection = ViewBindings.findChildViewById(rootView, id);
      if (professionSelection == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaProfileProfessionalSituationTitleTextView;
      TextView professionalSituationTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionalSituationTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepProfileContinueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // The last required lookup; once it succeeds, no break is possible and the binding is built.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The unchecked cast requires a ScrollView root. The remaining arguments follow the
      // constructor's parameter order one for one.
      return new PersonalLoanNonPokaStepProfileBinding((ScrollView) rootView, accommodationSelection,
          activitiesSelection, contractEndDate, contractEndDateLayout, contractStartDate,
          contractStartDateLayout, contractTypeSelection, employerName, employerNameLayout,
          familySituationSelection, mainTitle, numberOfChildren, numberOfChildrenLayout,
          personalSituationTitle, professionSelection, professionalSituationTitle, continueButton,
          viewFlipper);
    }
    // The message names the first ID from the sequence above that was not found, as a
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
