/*
 * Binds the waiting cosignatories list screen: an included toolbar exposed as a ToolbarBinding,
 * containers and labels for pending and already-signed cosignatories, and a view flipper. Both
 * inflate overloads end in bind. bind resolves six children in order, binding the toolbar first.
 * It either returns a holder with no null field or throws a NullPointerException naming the first
 * missing resource.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WaitingConstractCosignatoriesListBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the toolbar sub-layout's binding, not a view; it is filled from R.id.appbar_layout, so
   * the field name and the id differ in form.
   */
  public final ToolbarBinding appbarLayout;

  public final LinearLayout cosignatoriesHavingSignedLinearLayout;

  public final TextView pendingCosignatoriesLabelTextView;

  public final LinearLayout pendingCosignatoriesLinearLayout;

  public final TextView signedCosignatoriesLabelTextView;

  public final ViewFlipper viewFlipper;

  public WaitingConstractCosignatoriesListBinding(LinearLayout rootView,
      ToolbarBinding appbarLayout, LinearLayout cosignatoriesHavingSignedLinearLayout,
      TextView pendingCosignatoriesLabelTextView, LinearLayout pendingCosignatoriesLinearLayout,
      TextView signedCosignatoriesLabelTextView, ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cosignatoriesHavingSignedLinearLayout = cosignatoriesHavingSignedLinearLayout;
    this.pendingCosignatoriesLabelTextView = pendingCosignatoriesLabelTextView;
    this.pendingCosignatoriesLinearLayout = pendingCosignatoriesLinearLayout;
    this.signedCosignatoriesLabelTextView = signedCosignatoriesLabelTextView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WaitingConstractCosignatoriesListBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and no attachment, leaving both
    // to the caller.
    return inflate(inflater, null, false);
  }

  public static WaitingConstractCosignatoriesListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches when requested, and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.activity_waiting_constract_cosignatories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WaitingConstractCosignatoriesListBinding bind(View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // The toolbar is looked up first and bound at once, so its nested bind runs before any other
      // child is checked. An exception inside that bind escapes with its own message. If a later
      // lookup breaks out, the ToolbarBinding built here is discarded.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

      id = R.id.cosignatoriesHavingSignedLinearLayout;
      LinearLayout cosignatoriesHavingSignedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cosignatoriesHavingSignedLinearLayout == null) {
        break missingId;
      }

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

      // If this view is absent, four lookups have already succeeded and the exception names
      // R.id.signedCosignatoriesLabelTextView.
      id = R.id.signedCosignatoriesLabelTextView;
      TextView signedCosignatoriesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (signedCosignatoriesLabelTextView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type fails with
      // ClassCastException even after every lookup has succeeded.
      return new WaitingConstractCosignatoriesListBinding((LinearLayout) rootView, binding_appbarLayout,
          cosignatoriesHavingSignedLinearLayout, pendingCosignatoriesLabelTextView,
          pendingCosignatoriesLinearLayout, signedCosignatoriesLabelTextView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
