/*
 * Inflates the livret A conditions-reminder fragment, whose root is a ViewFlipper holding two
 * included layouts. It exposes them as nested RemunerationLimitsBinding and
 * PrecontractualDocumentsBinding objects. bind finds each include by ID and passes it to the
 * matching binding's bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LivretARappelConditionsBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final RemunerationLimitsBinding rappelConditions;

  @NonNull
  public final PrecontractualDocumentsBinding documentsPrecontractuels;

  /**
   * The root ViewFlipper again, taken by cast in bind, so flipper and rootView are the same
   * object.
   */
  @NonNull
  public final ViewFlipper flipper;

  public LivretARappelConditionsBinding(@NonNull ViewFlipper rootView,
      @NonNull RemunerationLimitsBinding rappelConditions,
      @NonNull PrecontractualDocumentsBinding documentsPrecontractuels,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.rappelConditions = rappelConditions;
    this.documentsPrecontractuels = documentsPrecontractuels;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static LivretARappelConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livret_a_fragment_rappel_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivretARappelConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.livretAIncludeRappelConditions;
      // Fetched as a plain View and handed to RemunerationLimitsBinding.bind. That call runs
      // before the documents include is even looked up.
      View rappelConditions = ViewBindings.findChildViewById(rootView, id);
      if (rappelConditions == null) {
        break missingId;
      }
      RemunerationLimitsBinding binding_rappelConditions = RemunerationLimitsBinding.bind(rappelConditions);

      // Checked second, so if both includes are absent the error names
      // livretAIncludeRappelConditions, not this one.
      id = R.id.livretAIncludeRappelConditionsDocumentsPrecontractuels;
      View documentsPrecontractuels = ViewBindings.findChildViewById(rootView, id);
      if (documentsPrecontractuels == null) {
        break missingId;
      }
      PrecontractualDocumentsBinding binding_documentsPrecontractuels = PrecontractualDocumentsBinding.bind(documentsPrecontractuels);

      // Cast rather than looked up, so it cannot cause the missing-ID exception. A root that is
      // not a ViewFlipper throws ClassCastException here instead.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new LivretARappelConditionsBinding((ViewFlipper) rootView, binding_rappelConditions,
          binding_documentsPrecontractuels, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
