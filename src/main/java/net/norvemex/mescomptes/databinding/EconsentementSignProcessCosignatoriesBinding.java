/*
 * Binds the layout for the cosignatories screen of the signing process: a toolbar section,
 * labelled containers for pending and signed cosignatories, and a ViewFlipper, all under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the six children by id in
 * declaration order and wraps the app bar view in a ToolbarBinding. It returns a binding only when
 * every lookup succeeded; otherwise it throws naming the first missing id. Callers reach the
 * toolbar through appbarLayout rather than through a raw View.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EconsentementSignProcessCosignatoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a view but a nested binding, built from the included app bar view during bind.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  @NonNull
  public final TextView pendingCosignatoriesLabelTextView;

  /**
   * Container for pending entries; bind only finds it and adds nothing, so its content, like that
   * of signedCosignatoriesLinearLayout, comes from callers.
   */
  @NonNull
  public final LinearLayout pendingCosignatoriesLinearLayout;

  @NonNull
  public final TextView signedCosignatoriesLabelTextView;

  @NonNull
  public final LinearLayout signedCosignatoriesLinearLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  public EconsentementSignProcessCosignatoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appbarLayout, @NonNull TextView pendingCosignatoriesLabelTextView,
      @NonNull LinearLayout pendingCosignatoriesLinearLayout,
      @NonNull TextView signedCosignatoriesLabelTextView,
      @NonNull LinearLayout signedCosignatoriesLinearLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.pendingCosignatoriesLabelTextView = pendingCosignatoriesLabelTextView;
    this.pendingCosignatoriesLinearLayout = pendingCosignatoriesLinearLayout;
    this.signedCosignatoriesLabelTextView = signedCosignatoriesLabelTextView;
    this.signedCosignatoriesLinearLayout = signedCosignatoriesLinearLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconsentementSignProcessCosignatoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconsentementSignProcessCosignatoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout root rather than the
    // parent; attachment, when asked for, happens by addView just below.
    View root = inflater.inflate(R.layout.econsentement_v2_sign_process_cosignatories_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconsentementSignProcessCosignatoriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Looked up as a plain View because only ToolbarBinding.bind on the next step needs to
      // interpret it.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

      id = R.id.pendingCosignatoriesLabelTextView;
      TextView pendingCosignatoriesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pendingCosignatoriesLabelTextView == null) {
        break missingId;
      }

      id = R.id.pendingCosignatoriesLinearLayout;
      LinearLayout pendingCosignatoriesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingCosignatoriesLinearLayout == null) {
        break missingId;
      }

      id = R.id.signedCosignatoriesLabelTextView;
      TextView signedCosignatoriesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (signedCosignatoriesLabelTextView == null) {
        break missingId;
      }

      id = R.id.signedCosignatoriesLinearLayout;
      LinearLayout signedCosignatoriesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (signedCosignatoriesLinearLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even after
      // all lookups have passed.
      return new EconsentementSignProcessCosignatoriesBinding((LinearLayout) rootView,
          binding_appbarLayout, pendingCosignatoriesLabelTextView, pendingCosignatoriesLinearLayout,
          signedCosignatoriesLabelTextView, signedCosignatoriesLinearLayout, viewFlipper);
    }
    // E.g. if viewFlipper is absent, id was set to R.id.viewFlipper right before the break, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
