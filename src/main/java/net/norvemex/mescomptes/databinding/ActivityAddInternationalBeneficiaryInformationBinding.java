/*
 * Binds the activity_add_international_beneficiary_information layout into one object holding
 * typed, final references to its views. inflate builds the view tree, adds it to the parent if
 * asked, and passes the root to bind. bind looks up each child by id and wraps each included
 * sub-layout in that include's own binding class. It then either builds the instance or throws,
 * naming the first required view it could not find. Three lookups are required: the error frame,
 * the toolbar include and the view flipper. The two guidelines and the three other includes end up
 * null when the layout lacks them.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Reach views inside an include through that include's binding object, not through this class
 * directly.
 */
public final class ActivityAddInternationalBeneficiaryInformationBinding implements ViewBinding {

  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null whenever bind finds no view with R.id.guideline, so check it before use.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline2;

  /**
   * Null when the include is absent; otherwise it wraps the included view through
   * BeneficiaryAddConfirmationBinding.bind.
   */
  @Nullable
  public final BeneficiaryAddConfirmationBinding internationalBeneficiaryAddConfirmMailPostInclude;

  @NonNull
  public final FrameLayout internationalBeneficiaryErrorLayout;

  @NonNull
  public final ToolbarBinding internationalBeneficiaryFormToolbar;

  /**
   * Looked up under R.id.internationalBeneficiaryInformationFormInclude, an id whose name differs
   * from this field, and null when that view is absent.
   */
  @Nullable
  public final InternationalBeneficiaryBinding informationFormInclude;

  /**
   * Looked up under R.id.internationalBeneficiaryKeypassNotEnabledInclude, and null when that view
   * is absent.
   */
  @Nullable
  public final GoToKeypassBinding keypassNotEnabledInclude;

  /**
   * Required, and bound from R.id.internationalBeneficiaryMainViewFlipper rather than an id
   * matching the field name.
   */
  @NonNull
  public final ViewFlipper mainViewFlipper;

  /**
   * Stores the references with no checks, so only bind enforces which arguments may be null;
   * direct callers must respect the annotations themselves.
   */
  public ActivityAddInternationalBeneficiaryInformationBinding(
      @NonNull ConstraintLayout rootView, @Nullable Guideline guideline,
      @Nullable Guideline guideline2,
      @Nullable BeneficiaryAddConfirmationBinding internationalBeneficiaryAddConfirmMailPostInclude,
      @NonNull FrameLayout internationalBeneficiaryErrorLayout,
      @NonNull ToolbarBinding internationalBeneficiaryFormToolbar,
      @Nullable InternationalBeneficiaryBinding informationFormInclude,
      @Nullable GoToKeypassBinding keypassNotEnabledInclude, @NonNull ViewFlipper mainViewFlipper) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.internationalBeneficiaryAddConfirmMailPostInclude = internationalBeneficiaryAddConfirmMailPostInclude;
    this.internationalBeneficiaryErrorLayout = internationalBeneficiaryErrorLayout;
    this.internationalBeneficiaryFormToolbar = internationalBeneficiaryFormToolbar;
    this.informationFormInclude = informationFormInclude;
    this.keypassNotEnabledInclude = keypassNotEnabledInclude;
    this.mainViewFlipper = mainViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInternationalBeneficiaryInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInternationalBeneficiaryInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true would return the
    // parent instead of the layout's own root; here parent only supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_international_beneficiary_information, parent, false);
    // Passing attachToParent true with a null parent fails here, at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInternationalBeneficiaryInformationBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception;
    // the guidelines and the optional includes may be absent.
    int id;
    // A required lookup that returns null breaks out of this labelled block with id still holding
    // that view's id, which skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.guideline;
      // No null check follows, so the next assignment overwrites id, and an absent guideline can
      // never be the id named in the error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.internationalBeneficiaryAddConfirmMailPostInclude;
      View internationalBeneficiaryAddConfirmMailPostInclude = ViewBindings.findChildViewById(rootView, id);
      BeneficiaryAddConfirmationBinding binding_internationalBeneficiaryAddConfirmMailPostInclude;
      // The nested bind runs only when the include was found, so the included layout's own views
      // are checked only in that case.
      if (internationalBeneficiaryAddConfirmMailPostInclude != null) {
        binding_internationalBeneficiaryAddConfirmMailPostInclude = BeneficiaryAddConfirmationBinding.bind(internationalBeneficiaryAddConfirmMailPostInclude);
      } else {
        binding_internationalBeneficiaryAddConfirmMailPostInclude = null;
      }

      id = R.id.internationalBeneficiaryErrorLayout;
      FrameLayout internationalBeneficiaryErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (internationalBeneficiaryErrorLayout == null) {
        // Example: if the error frame is missing, id is still
        // R.id.internationalBeneficiaryErrorLayout at this break, the message names it, and the
        // later views are never looked up.
        break missingId;
      }

      id = R.id.internationalBeneficiaryFormToolbar;
      View internationalBeneficiaryFormToolbar = ViewBindings.findChildViewById(rootView, id);
      if (internationalBeneficiaryFormToolbar == null) {
        break missingId;
      }
      // The toolbar is required, so its nested binding is built without a null branch once the
      // view is found.
      ToolbarBinding binding_internationalBeneficiaryFormToolbar = ToolbarBinding.bind(internationalBeneficiaryFormToolbar);

      id = R.id.internationalBeneficiaryInformationFormInclude;
      View informationFormInclude = ViewBindings.findChildViewById(rootView, id);
      InternationalBeneficiaryBinding binding_informationFormInclude;
      if (informationFormInclude != null) {
        binding_informationFormInclude = InternationalBeneficiaryBinding.bind(informationFormInclude);
      } else {
        binding_informationFormInclude = null;
      }

      id = R.id.internationalBeneficiaryKeypassNotEnabledInclude;
      View keypassNotEnabledInclude = ViewBindings.findChildViewById(rootView, id);
      GoToKeypassBinding binding_keypassNotEnabledInclude;
      if (keypassNotEnabledInclude != null) {
        binding_keypassNotEnabledInclude = GoToKeypassBinding.bind(keypassNotEnabledInclude);
      } else {
        binding_keypassNotEnabledInclude = null;
      }

      id = R.id.internationalBeneficiaryMainViewFlipper;
      ViewFlipper mainViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (mainViewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, for example a
      // root from a different layout.
      return new ActivityAddInternationalBeneficiaryInformationBinding((ConstraintLayout) rootView,
          guideline, guideline2, binding_internationalBeneficiaryAddConfirmMailPostInclude,
          internationalBeneficiaryErrorLayout, binding_internationalBeneficiaryFormToolbar,
          binding_informationFormInclude, binding_keypassNotEnabledInclude, mainViewFlipper);
    }
    // Reached only through a break, so id is the first missing required id; getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
