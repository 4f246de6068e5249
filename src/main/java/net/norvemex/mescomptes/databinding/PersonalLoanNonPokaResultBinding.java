/*
 * Binds a LinearLayout root to a toolbar, a result ViewFlipper and four included sub-layouts of a
 * personal loan result screen. inflate builds the tree from personal_loan_non_poka_result_activity
 * and passes it to bind. bind looks up six children by id in order. For each include it
 * immediately calls the matching binding class's bind, while the ViewFlipper is kept as found. The
 * first id not found ends the search with a NullPointerException naming it, and the constructor
 * only stores the results.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanNonPokaResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding initToolbar;

  @NonNull
  public final PersonalLoanNonPokaResultButtonsBinding nonPokaResultButtons;

  @NonNull
  public final ViewFlipper resultViewFlipper;

  @NonNull
  public final PersonalLoanRepresentativeSampleBinding representativeSample;

  @NonNull
  public final PersonalLoanResultBinding resultDetails;

  /**
   * Typed PersonalLoanResult rather than a name ending in Binding; bind relies only on its static
   * bind method taking a View.
   */
  @NonNull
  public final PersonalLoanResult resultHeader;

  public PersonalLoanNonPokaResultBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding initToolbar,
      @NonNull PersonalLoanNonPokaResultButtonsBinding nonPokaResultButtons,
      @NonNull ViewFlipper resultViewFlipper,
      @NonNull PersonalLoanRepresentativeSampleBinding representativeSample,
      @NonNull PersonalLoanResultBinding resultDetails, @NonNull PersonalLoanResult resultHeader) {
    this.rootView = rootView;
    this.initToolbar = initToolbar;
    this.nonPokaResultButtons = nonPokaResultButtons;
    this.resultViewFlipper = resultViewFlipper;
    this.representativeSample = representativeSample;
    this.resultDetails = resultDetails;
    this.resultHeader = resultHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanNonPokaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned for bind; parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanNonPokaResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The toolbar is looked up first, so if it is missing, id holds R.id.initToolbar and none of
      // the other views are searched.
      id = R.id.initToolbar;
      View initToolbar = ViewBindings.findChildViewById(rootView, id);
      if (initToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_initToolbar = ToolbarBinding.bind(initToolbar);

      // Local variables keep the long include ids while the fields use short names such as
      // nonPokaResultButtons; the error message shows the id name.
      id = R.id.personalLoanNonPokaResultButtonsInclude;
      View personalLoanNonPokaResultButtonsInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaResultButtonsInclude == null) {
        break missingId;
      }
      PersonalLoanNonPokaResultButtonsBinding binding_nonPokaResultButtons = PersonalLoanNonPokaResultButtonsBinding.bind(personalLoanNonPokaResultButtonsInclude);

      // A plain view rather than an include, so no nested binding is made; a view with this id
      // that is not a ViewFlipper throws a ClassCastException at this assignment.
      id = R.id.personalLoanNonPokaResultViewFlipper;
      ViewFlipper resultViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (resultViewFlipper == null) {
        break missingId;
      }

      id = R.id.personalLoanSimulationRepresentativeSampleInclude;
      View personalLoanSimulationRepresentativeSampleInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSimulationRepresentativeSampleInclude == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so a failure inside one leaves the later
      // includes unsearched.
      PersonalLoanRepresentativeSampleBinding binding_representativeSample = PersonalLoanRepresentativeSampleBinding.bind(personalLoanSimulationRepresentativeSampleInclude);

      id = R.id.personalLoanSimulationResultDetailsInclude;
      View personalLoanSimulationResultDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSimulationResultDetailsInclude == null) {
        break missingId;
      }
      PersonalLoanResultBinding binding_resultDetails = PersonalLoanResultBinding.bind(personalLoanSimulationResultDetailsInclude);

      id = R.id.personalLoanSimulationResultHeaderInclude;
      View personalLoanSimulationResultHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanSimulationResultHeaderInclude == null) {
        break missingId;
      }
      PersonalLoanResult binding_resultHeader = PersonalLoanResult.bind(personalLoanSimulationResultHeaderInclude);

      // The root is cast last, so all six lookups succeed before a root that is not a LinearLayout
      // throws a ClassCastException.
      return new PersonalLoanNonPokaResultBinding((LinearLayout) rootView, binding_initToolbar,
          binding_nonPokaResultButtons, resultViewFlipper, binding_representativeSample,
          binding_resultDetails, binding_resultHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
