/*
 * Binds the PISP transfer charge-fee screen: a LinearLayout root with a nested toolbar binding and
 * two LinearLayout rows. inflate loads R.layout.activity_pisp_transfer_charge_fee_layout and
 * passes the root to bind. bind resolves the toolbar include first, binds it through
 * ToolbarBinding, then looks up both rows, and throws on the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PispTransferChargeFeeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view with id R.id.toolbarLayout through ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Read from R.id.transferChargeOurLabelLinearLayout, whose name differs from this field.
   * Renaming the id in the layout means updating bind, not the field.
   */
  @NonNull
  public final LinearLayout transferChargeOurLabelLayout;

  /**
   * Likewise read from R.id.transferChargeShaLabelLinearLayout.
   */
  @NonNull
  public final LinearLayout transferChargeShaLabelLayout;

  public PispTransferChargeFeeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout,
      @NonNull LinearLayout transferChargeOurLabelLayout,
      @NonNull LinearLayout transferChargeShaLabelLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.transferChargeOurLabelLayout = transferChargeOurLabelLayout;
    this.transferChargeShaLabelLayout = transferChargeShaLabelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PispTransferChargeFeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PispTransferChargeFeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, and the separate addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pisp_transfer_charge_fee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PispTransferChargeFeeLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from the toolbar binding stops bind before either row is looked up.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // If the Our row is missing, id is R.id.transferChargeOurLabelLinearLayout at the break and
      // the Sha row is never looked up.
      id = R.id.transferChargeOurLabelLinearLayout;
      LinearLayout transferChargeOurLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeOurLabelLayout == null) {
        break missingId;
      }

      id = R.id.transferChargeShaLabelLinearLayout;
      LinearLayout transferChargeShaLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeShaLabelLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PispTransferChargeFeeLayoutBinding((LinearLayout) rootView,
          binding_toolbarLayout, transferChargeOurLabelLayout, transferChargeShaLabelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
