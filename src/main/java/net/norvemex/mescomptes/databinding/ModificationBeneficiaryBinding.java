/*
 * Binds the beneficiary-modification screen, rooted at a LinearLayout. It holds a
 * banking-information list, cancel and validate buttons, a label, an IBAN warning, two
 * ViewFlippers and three included sub-layouts. bind resolves children in a fixed order. The six
 * widgets before the includes and the final viewFlipper are required, and a missing one ends
 * binding with an exception naming it. The three includes are optional: when absent their fields
 * are null instead of failing, so callers must check those fields before use.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ModificationBeneficiaryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView beneficiaryModificationBankingInformationRecyclerView;

  public final Button beneficiaryModificationCancelButton;

  public final TextView beneficiaryModificationComplementaryInformationLabel;

  public final LoadingButton beneficiaryModificationValidateButton;

  public final ViewFlipper buttonViewFlipper;

  public final TextView ibanWarning;

  /**
   * Null when the inflated layout has no view with this include's id, because bind leaves it null
   * instead of throwing.
   */
  @Nullable
  public final ComplementaryInformationBinding includeBeneficiaryComplementaryInformation;

  @Nullable
  public final BeneficiaryEditTextBinding includeModificationBeneficiaryInformation;

  @Nullable
  public final ToolbarBinding includeToolbar;

  public final ViewFlipper viewFlipper;

  public ModificationBeneficiaryBinding(LinearLayout rootView,
      RecyclerView beneficiaryModificationBankingInformationRecyclerView,
      Button beneficiaryModificationCancelButton,
      TextView beneficiaryModificationComplementaryInformationLabel,
      LoadingButton beneficiaryModificationValidateButton, ViewFlipper buttonViewFlipper,
      TextView ibanWarning,
      @Nullable ComplementaryInformationBinding includeBeneficiaryComplementaryInformation,
      @Nullable BeneficiaryEditTextBinding includeModificationBeneficiaryInformation,
      @Nullable ToolbarBinding includeToolbar, ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.beneficiaryModificationBankingInformationRecyclerView = beneficiaryModificationBankingInformationRecyclerView;
    this.beneficiaryModificationCancelButton = beneficiaryModificationCancelButton;
    this.beneficiaryModificationComplementaryInformationLabel = beneficiaryModificationComplementaryInformationLabel;
    this.beneficiaryModificationValidateButton = beneficiaryModificationValidateButton;
    this.buttonViewFlipper = buttonViewFlipper;
    this.ibanWarning = ibanWarning;
    this.includeBeneficiaryComplementaryInformation = includeBeneficiaryComplementaryInformation;
    this.includeModificationBeneficiaryInformation = includeModificationBeneficiaryInformation;
    this.includeToolbar = includeToolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModificationBeneficiaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches afterwards with addView, so a true attachToParent
   * needs a non-null parent.
   */
  public static ModificationBeneficiaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modification_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before every lookup, including the optional ones, so after a break it always
   * holds the id of the required view that was absent. For example, a missing viewFlipper reports
   * that view's resource name even though id held include_toolbar just before.
   */
  public static ModificationBeneficiaryBinding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.beneficiaryModificationBankingInformationRecyclerView;
      RecyclerView beneficiaryModificationBankingInformationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryModificationBankingInformationRecyclerView == null) {
        break missingId;
      }

      id = R.id.beneficiaryModificationCancelButton;
      Button beneficiaryModificationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryModificationCancelButton == null) {
        break missingId;
      }

      id = R.id.beneficiaryModificationComplementaryInformationLabel;
      TextView beneficiaryModificationComplementaryInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryModificationComplementaryInformationLabel == null) {
        break missingId;
      }

      id = R.id.beneficiaryModificationValidateButton;
      // A view found with this id must be a LoadingButton; otherwise this assignment throws
      // ClassCastException instead of reaching the missing-view exception.
      LoadingButton beneficiaryModificationValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryModificationValidateButton == null) {
        break missingId;
      }

      id = R.id.buttonViewFlipper;
      ViewFlipper buttonViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewFlipper == null) {
        break missingId;
      }

      id = R.id.ibanWarning;
      TextView ibanWarning = ViewBindings.findChildViewById(rootView, id);
      if (ibanWarning == null) {
        break missingId;
      }

      // Unlike the required views, an absent include does not break out of the block; the nested
      // binding is just left null.
      id = R.id.include_beneficiary_complementary_information;
      View includeBeneficiaryComplementaryInformation = ViewBindings.findChildViewById(rootView, id);
      ComplementaryInformationBinding binding_includeBeneficiaryComplementaryInformation;
      if (includeBeneficiaryComplementaryInformation == null) {
        binding_includeBeneficiaryComplementaryInformation = null;
      } else {
        // The nested bind is called only on a found include, so its own checks run only when the
        // include exists.
        binding_includeBeneficiaryComplementaryInformation = ComplementaryInformationBinding.bind(includeBeneficiaryComplementaryInformation);
      }

      id = R.id.include_modification_beneficiary_information;
      View includeModificationBeneficiaryInformation = ViewBindings.findChildViewById(rootView, id);
      BeneficiaryEditTextBinding binding_includeModificationBeneficiaryInformation;
      if (includeModificationBeneficiaryInformation == null) {
        binding_includeModificationBeneficiaryInformation = null;
      } else {
        binding_includeModificationBeneficiaryInformation = BeneficiaryEditTextBinding.bind(includeModificationBeneficiaryInformation);
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      ToolbarBinding binding_includeToolbar;
      // Same optional pattern: with no include_toolbar view, the includeToolbar field ends up
      // null.
      if (includeToolbar == null) {
        binding_includeToolbar = null;
      } else {
        binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
      }

      // Required again: this lookup goes back to breaking out of the block when the view is
      // missing.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The three include arguments may be null here. Every other argument was checked non-null
      // above.
      return new ModificationBeneficiaryBinding((LinearLayout) rootView,
          beneficiaryModificationBankingInformationRecyclerView, beneficiaryModificationCancelButton,
          beneficiaryModificationComplementaryInformationLabel,
          beneficiaryModificationValidateButton, buttonViewFlipper, ibanWarning,
          binding_includeBeneficiaryComplementaryInformation,
          binding_includeModificationBeneficiaryInformation, binding_includeToolbar, viewFlipper);
    }
    // Uses the resource name of the id that was being looked up when the break happened, so the
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
