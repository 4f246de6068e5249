/*
 * Wraps the activity_add_beneficiary_waiting layout in an object that holds typed references to
 * its views, so callers do not repeat findViewById lookups. inflate builds the view tree and
 * passes its root to bind. bind finds a view flipper and three included sub-layouts by ID, turns
 * each include into its own binding, and throws on the first ID it cannot find. The finished
 * object only stores these references and keeps no other state.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AddBeneficiaryWaitingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the root with the ID beneficiaryAddSepaFranceViewFlipper; callers decide which
   * child it shows.
   */
  @NonNull
  public final ViewFlipper sepaFranceFlipper;

  /**
   * Built by ToolbarBinding.bind from the included toolbar's root view, so its own child views are
   * already resolved.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConfirmationBubbleBinding keypassConfirmation;

  @NonNull
  public final KeypassPendingOperationBinding keypassPendingBody;

  public AddBeneficiaryWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper sepaFranceFlipper, @NonNull ToolbarBinding toolbar,
      @NonNull ConfirmationBubbleBinding keypassConfirmation,
      @NonNull KeypassPendingOperationBinding keypassPendingBody) {
    this.rootView = rootView;
    this.sepaFranceFlipper = sepaFranceFlipper;
    this.toolbar = toolbar;
    this.keypassConfirmation = keypassConfirmation;
    this.keypassPendingBody = keypassPendingBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBeneficiaryWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBeneficiaryWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_beneficiary_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBeneficiaryWaitingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // first missing view in this order, and the views after it are never searched for.
    missingId: {
      id = R.id.beneficiaryAddSepaFranceViewFlipper;
      ViewFlipper sepaFranceFlipper = ViewBindings.findChildViewById(rootView, id);
      if (sepaFranceFlipper == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A nested bind can throw for a view missing inside the include before the remaining IDs
      // here are checked.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.keypassConfirmationInclude;
      View keypassConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (keypassConfirmation == null) {
        break missingId;
      }
      ConfirmationBubbleBinding keypassConfirmationBinding = ConfirmationBubbleBinding.bind(keypassConfirmation);

      id = R.id.keypassPendingBodyInclude;
      View keypassPendingBody = ViewBindings.findChildViewById(rootView, id);
      if (keypassPendingBody == null) {
        break missingId;
      }
      KeypassPendingOperationBinding keypassPendingBodyBinding = KeypassPendingOperationBinding.bind(keypassPendingBody);

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AddBeneficiaryWaitingBinding((ConstraintLayout) rootView, sepaFranceFlipper, toolbar,
          keypassConfirmationBinding, keypassPendingBodyBinding);
    }
    // getResourceName returns the ID as package:type/entry, for example ending in
    // id/includeToolbar when the toolbar include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
