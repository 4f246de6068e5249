/*
 * Wraps the inflated beneficiary-list layout, whose root is a ViewFlipper, in one object with
 * typed references to its recycler view, progress bar, scene root layout and four included
 * sub-layouts. inflate creates the view tree from R.layout.activity_beneficiary_list and hands it
 * to bind. bind looks up each required child by id and binds each included layout through its own
 * binding class. It then either builds the instance or throws when a child is missing. The
 * constructor only stores the references, and getRoot returns the flipper so the caller can set it
 * as content or add it to a parent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryListBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Same object as rootView: bind passes the root, cast to ViewFlipper, for both constructor
   * parameters.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RecyclerView beneficiaryRecyclerView;

  /**
   * Child binding built from the view found under R.id.includeAddBeneficiary; the next three
   * include fields are made the same way from their own ids.
   */
  @NonNull
  public final AddBeneficiaryBinding addBeneficiaryBinding;

  @NonNull
  public final GoToKeypassBinding keypassNotEnabledBinding;

  @NonNull
  public final EmptyStatePaylibBinding emptyStateBinding;

  @NonNull
  public final PaylibQuickAccessBinding quickAccessBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sceneRootLayout;

  public BeneficiaryListBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper flipper,
      @NonNull RecyclerView beneficiaryRecyclerView,
      @NonNull AddBeneficiaryBinding addBeneficiaryBinding,
      @NonNull GoToKeypassBinding keypassNotEnabledBinding,
      @NonNull EmptyStatePaylibBinding emptyStateBinding,
      @NonNull PaylibQuickAccessBinding quickAccessBinding, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout sceneRootLayout) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.beneficiaryRecyclerView = beneficiaryRecyclerView;
    this.addBeneficiaryBinding = addBeneficiaryBinding;
    this.keypassNotEnabledBinding = keypassNotEnabledBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.quickAccessBinding = quickAccessBinding;
    this.progressBar = progressBar;
    this.sceneRootLayout = sceneRootLayout;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // returning the layout's own root rather than the parent, and attachment is then done
    // explicitly below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_beneficiary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ViewFlipper fails here with ClassCastException before any child
      // lookup runs.
      ViewFlipper flipper = (ViewFlipper) rootView;
      id = R.id.beneficiaryRecyclerView;
      RecyclerView beneficiaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.includeAddBeneficiary;
      View includeAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (includeAddBeneficiary == null) {
        break missingId;
      }
      // The included layout is bound at once, so a child missing inside it throws from
      // AddBeneficiaryBinding.bind before the remaining ids of this layout are checked.
      AddBeneficiaryBinding addBeneficiaryBinding = AddBeneficiaryBinding.bind(includeAddBeneficiary);

      id = R.id.includeBeneficiaryKeypassNotEnabled;
      View includeBeneficiaryKeypassNotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (includeBeneficiaryKeypassNotEnabled == null) {
        break missingId;
      }
      GoToKeypassBinding keypassNotEnabledBinding = GoToKeypassBinding.bind(includeBeneficiaryKeypassNotEnabled);

      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      EmptyStatePaylibBinding emptyStateBinding = EmptyStatePaylibBinding.bind(includeEmpty);

      id = R.id.includePaylibQuickAccess;
      View includePaylibQuickAccess = ViewBindings.findChildViewById(rootView, id);
      if (includePaylibQuickAccess == null) {
        break missingId;
      }
      PaylibQuickAccessBinding quickAccessBinding = PaylibQuickAccessBinding.bind(includePaylibQuickAccess);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sceneRootLayout;
      LinearLayout sceneRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneRootLayout == null) {
        break missingId;
      }

      return new BeneficiaryListBinding((ViewFlipper) rootView, flipper, beneficiaryRecyclerView,
          addBeneficiaryBinding, keypassNotEnabledBinding, emptyStateBinding, quickAccessBinding,
          progressBar, sceneRootLayout);
    }
    // Because id is reassigned just before each lookup, it holds the failing id here. If both
    // progressBar and sceneRootLayout were absent, the message names only R.id.progressBar, the
    // one checked first. getResourceName turns the integer into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
