/*
 * Holds typed references to the views of the activity_add_french_beneficiary layout, whose root is
 * a LinearLayout. Either inflate overload builds that view tree and hands its root to bind. bind
 * looks up each required child by id, wraps the four included sub-layouts in their own bindings,
 * and passes everything to the constructor. The fields are final and set once, so a binding
 * reflects the tree as it was at bind time. A missing child stops bind with a NullPointerException
 * that names the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityAddFrenchBeneficiaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout beneficiaryErrorLayout;

  /**
   * Wraps the child found under R.id.includeAddFrenchBeneficiaryForm; its inner fields are
   * resolved by BeneficiaryIbanBicBinding.bind while this class's bind runs.
   */
  @NonNull
  public final BeneficiaryIbanBicBinding includeAddFrenchBeneficiaryForm;

  @NonNull
  public final ProgressBar beneficiaryProgressBar;

  @NonNull
  public final ViewFlipper beneficiaryMainViewFlipper;

  /**
   * Filled from R.id.include_beneficiary_keypass_not_enabled, an id spelled with underscores,
   * unlike the field name.
   */
  @NonNull
  public final GoToKeypassBinding includeBeneficiaryKeypassNotEnabled;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final BeneficiaryAddConfirmationBinding layoutBeneficiaryAddConfirmMailpost;

  /**
   * Arguments are positional, and here the view flipper comes before the progress bar, unlike the
   * field order; callers must follow this parameter order.
   */
  public ActivityAddFrenchBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout beneficiaryErrorLayout,
      @NonNull ViewFlipper beneficiaryMainViewFlipper,
      @NonNull ProgressBar beneficiaryProgressBar,
      @NonNull BeneficiaryIbanBicBinding includeAddFrenchBeneficiaryForm,
      @NonNull GoToKeypassBinding includeBeneficiaryKeypassNotEnabled,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull BeneficiaryAddConfirmationBinding layoutBeneficiaryAddConfirmMailpost) {
    this.rootView = rootView;
    this.beneficiaryErrorLayout = beneficiaryErrorLayout;
    this.beneficiaryMainViewFlipper = beneficiaryMainViewFlipper;
    this.beneficiaryProgressBar = beneficiaryProgressBar;
    this.includeAddFrenchBeneficiaryForm = includeAddFrenchBeneficiaryForm;
    this.includeBeneficiaryKeypassNotEnabled = includeBeneficiaryKeypassNotEnabled;
    this.includeToolbar = includeToolbar;
    this.layoutBeneficiaryAddConfirmMailpost = layoutBeneficiaryAddConfirmMailpost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFrenchBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFrenchBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching; attachment happens below only when asked.
    View root = inflater.inflate(R.layout.activity_add_french_beneficiary, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddFrenchBeneficiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup and breaks out on null, so after the block
    // id holds exactly the id that failed; a full pass returns from inside and never reaches the
    // throw.
    missingId: {
      id = R.id.beneficiaryErrorLayout;
      FrameLayout beneficiaryErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryErrorLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryMainViewFlipper;
      ViewFlipper beneficiaryMainViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryMainViewFlipper == null) {
        break missingId;
      }

      id = R.id.beneficiaryProgressBar;
      ProgressBar beneficiaryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryProgressBar == null) {
        break missingId;
      }

      id = R.id.includeAddFrenchBeneficiaryForm;
      View includeAddFrenchBeneficiaryForm = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFrenchBeneficiaryForm == null) {
        break missingId;
      }
      // The nested bind runs before the next top-level lookup, so any failure inside this include
      // surfaces before the later ids here are checked.
      BeneficiaryIbanBicBinding binding_includeAddFrenchBeneficiaryForm = BeneficiaryIbanBicBinding.bind(includeAddFrenchBeneficiaryForm);

      id = R.id.include_beneficiary_keypass_not_enabled;
      View includeBeneficiaryKeypassNotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (includeBeneficiaryKeypassNotEnabled == null) {
        break missingId;
      }
      GoToKeypassBinding binding_includeBeneficiaryKeypassNotEnabled = GoToKeypassBinding.bind(includeBeneficiaryKeypassNotEnabled);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.layout_beneficiary_add_confirm_mailpost;
      View layoutBeneficiaryAddConfirmMailpost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeneficiaryAddConfirmMailpost == null) {
        break missingId;
      }
      BeneficiaryAddConfirmationBinding binding_layoutBeneficiaryAddConfirmMailpost = BeneficiaryAddConfirmationBinding.bind(layoutBeneficiaryAddConfirmMailpost);

      // The cast relies on the layout's root being a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityAddFrenchBeneficiaryBinding((LinearLayout) rootView,
          beneficiaryErrorLayout, beneficiaryMainViewFlipper, beneficiaryProgressBar,
          binding_includeAddFrenchBeneficiaryForm, binding_includeBeneficiaryKeypassNotEnabled,
          binding_includeToolbar, binding_layoutBeneficiaryAddConfirmMailpost);
    }
    // getResourceName turns the numeric id into its package:id/entry form; for example, a missing
    // progress bar gives a message ending in id/beneficiaryProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
