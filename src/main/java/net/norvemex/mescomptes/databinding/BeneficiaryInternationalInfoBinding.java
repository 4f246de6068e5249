/*
 * Binds the activity_add_international_beneficiary_info layout to typed fields for a view flipper,
 * progress bar, proceed button, checkbox and explanatory text, plus an optional close icon and an
 * optional nested toolbar binding. The root is kept as a plain View and never cast, so layout
 * variants may use different root types. The one-argument inflate delegates to the three-argument
 * form with no parent, which inflates the layout and passes its root to bind. bind stores null
 * when either optional view is absent, while the absence of any of the five required views makes
 * it throw.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryInternationalInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Null when the inflated variant has no view with this id; callers must check before use.
   */
  @Nullable
  public final ImageView beneficiaryInternationalInfoCloseButton;

  @NonNull
  public final TextView beneficiaryInternationalInfoNeverFeeExplaination;

  @NonNull
  public final CheckBox beneficiaryInternationalInfoNeverShowAgainCheckBox;

  @NonNull
  public final Button beneficiaryInternationalInfoProceedButton;

  @NonNull
  public final ProgressBar beneficiaryInternationalInfoProgressBar;

  @NonNull
  public final ViewFlipper beneficiaryInternationalInfoViewFlipper;

  /**
   * Null when the include is absent; otherwise a binding built by ToolbarBinding.bind from the
   * included view.
   */
  @Nullable
  public final ToolbarBinding includeToolbar;

  public BeneficiaryInternationalInfoBinding(@NonNull View rootView,
      @Nullable ImageView beneficiaryInternationalInfoCloseButton,
      @NonNull TextView beneficiaryInternationalInfoNeverFeeExplaination,
      @NonNull CheckBox beneficiaryInternationalInfoNeverShowAgainCheckBox,
      @NonNull Button beneficiaryInternationalInfoProceedButton,
      @NonNull ProgressBar beneficiaryInternationalInfoProgressBar,
      @NonNull ViewFlipper beneficiaryInternationalInfoViewFlipper,
      @Nullable ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.beneficiaryInternationalInfoCloseButton = beneficiaryInternationalInfoCloseButton;
    this.beneficiaryInternationalInfoNeverFeeExplaination = beneficiaryInternationalInfoNeverFeeExplaination;
    this.beneficiaryInternationalInfoNeverShowAgainCheckBox = beneficiaryInternationalInfoNeverShowAgainCheckBox;
    this.beneficiaryInternationalInfoProceedButton = beneficiaryInternationalInfoProceedButton;
    this.beneficiaryInternationalInfoProgressBar = beneficiaryInternationalInfoProgressBar;
    this.beneficiaryInternationalInfoViewFlipper = beneficiaryInternationalInfoViewFlipper;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryInternationalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params generated from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryInternationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_international_beneficiary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryInternationalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      id = R.id.beneficiaryInternationalInfoCloseButton;
      // No null check follows, so a missing close button does not break out, and id is simply
      // overwritten by the next assignment.
      ImageView beneficiaryInternationalInfoCloseButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.beneficiaryInternationalInfoNeverFeeExplaination;
      TextView beneficiaryInternationalInfoNeverFeeExplaination = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInternationalInfoNeverFeeExplaination == null) {
        break missingId;
      }

      id = R.id.beneficiaryInternationalInfoNeverShowAgainCheckBox;
      CheckBox beneficiaryInternationalInfoNeverShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInternationalInfoNeverShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.beneficiaryInternationalInfoProceedButton;
      Button beneficiaryInternationalInfoProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInternationalInfoProceedButton == null) {
        break missingId;
      }

      id = R.id.beneficiaryInternationalInfoProgressBar;
      ProgressBar beneficiaryInternationalInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInternationalInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.beneficiaryInternationalInfoViewFlipper;
      ViewFlipper beneficiaryInternationalInfoViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInternationalInfoViewFlipper == null) {
        break missingId;
      }

      // This include id uses an underscore form, unlike the camelCase ids above, and the layout
      // must use exactly this id for the toolbar to be bound.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      // ToolbarBinding.bind runs only on a found view; any exception it throws propagates out of
      // this method unchanged.
      ToolbarBinding binding_includeToolbar = includeToolbar == null ? null : ToolbarBinding.bind(includeToolbar);

      // rootView is passed uncast, so unlike the bindings with a typed root, this step cannot fail
      // with ClassCastException.
      return new BeneficiaryInternationalInfoBinding(rootView,
          beneficiaryInternationalInfoCloseButton, beneficiaryInternationalInfoNeverFeeExplaination,
          beneficiaryInternationalInfoNeverShowAgainCheckBox,
          beneficiaryInternationalInfoProceedButton, beneficiaryInternationalInfoProgressBar,
          beneficiaryInternationalInfoViewFlipper, binding_includeToolbar);
    }
    // Only required views reach here: both optional lookups are followed by a required lookup or
    // by the return, so after a break id never holds an optional view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
