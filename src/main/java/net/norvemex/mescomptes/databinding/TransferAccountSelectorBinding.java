/*
 * Binds the transfer account selector screen from activity_transfer_account_selector: a
 * ViewFlipper, a RecyclerView, and three included layouts wrapped by their own bindings
 * (add-beneficiary card, keypass-not-enabled block, toolbar). Unlike the flipper-rooted bindings,
 * the root here is a ConstraintLayout and the flipper is a separate child found by id. bind
 * resolves ids in a fixed order, binding each include right after finding it, and throws a
 * NullPointerException naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferAccountSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child of the root found under accountSelectorViewFlipper, not the root itself.
   */
  @NonNull
  public final ViewFlipper accountSelectorViewFlipper;

  @NonNull
  public final TransferAccountAddBeneficiaryBinding addBeneficiaryCard;

  /**
   * Binding of the layout found under includeBeneficiaryKeypassNotEnabled; the field name and the
   * include id differ.
   */
  @NonNull
  public final GoToKeypassBinding keypassNotEnabled;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView transferCreditRecyclerView;

  public TransferAccountSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper accountSelectorViewFlipper,
      @NonNull TransferAccountAddBeneficiaryBinding addBeneficiaryCard,
      @NonNull GoToKeypassBinding keypassNotEnabled, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView transferCreditRecyclerView) {
    this.rootView = rootView;
    this.accountSelectorViewFlipper = accountSelectorViewFlipper;
    this.addBeneficiaryCard = addBeneficiaryCard;
    this.keypassNotEnabled = keypassNotEnabled;
    this.toolbar = toolbar;
    this.transferCreditRecyclerView = transferCreditRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAccountSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, its own layout params are dropped and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferAccountSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_account_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferAccountSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is flipper, add-beneficiary include, keypass include, toolbar include, recycler;
    // if the flipper is present but includeAddBeneficiaryCardView is not, no nested binding is
    // built and the message names that include id.
    missingId: {
      id = R.id.accountSelectorViewFlipper;
      ViewFlipper accountSelectorViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorViewFlipper == null) {
        break missingId;
      }

      id = R.id.includeAddBeneficiaryCardView;
      View includeAddBeneficiaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (includeAddBeneficiaryCardView == null) {
        break missingId;
      }
      TransferAccountAddBeneficiaryBinding addBeneficiaryCard = TransferAccountAddBeneficiaryBinding.bind(includeAddBeneficiaryCardView);

      id = R.id.includeBeneficiaryKeypassNotEnabled;
      View includeBeneficiaryKeypassNotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (includeBeneficiaryKeypassNotEnabled == null) {
        break missingId;
      }
      GoToKeypassBinding keypassNotEnabled = GoToKeypassBinding.bind(includeBeneficiaryKeypassNotEnabled);

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar include id here is toolbarInclude, unlike toolbarLayout in the keypass help
      // binding, so each layout names its toolbar include differently.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarInclude);

      id = R.id.transferCreditRecyclerView;
      RecyclerView transferCreditRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferCreditRecyclerView == null) {
        break missingId;
      }

      // The root is cast here; a root other than ConstraintLayout fails only after all five
      // lookups have succeeded.
      return new TransferAccountSelectorBinding((ConstraintLayout) rootView,
          accountSelectorViewFlipper, addBeneficiaryCard, keypassNotEnabled, toolbar,
          transferCreditRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
