/*
 * Binds the forgotten-password screen: a LinearLayout root holding a toolbar, a ViewFlipper and
 * two included controller layouts, each wrapped by its own binding. bind finds and binds the
 * includes first, then looks up the flipper and toolbar. It throws with the resource name of the
 * first absent view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ForgottenPasswordBinding3 implements ViewBinding {
  public final LinearLayout rootView;

  public final ForgottenPasswordBinding controllerForgottenPasswordChoice;

  public final ForgottenPasswordBinding2 controllerForgottenPasswordMethod;

  public final ViewFlipper forgottenPasswordViewFlipper;

  /**
   * Not a child view: it is the root itself, so it and rootView always refer to the same
   * LinearLayout.
   */
  public final LinearLayout scrollView;

  public final Toolbar toolbar;

  public ForgottenPasswordBinding3(LinearLayout rootView,
      ForgottenPasswordBinding controllerForgottenPasswordChoice,
      ForgottenPasswordBinding2 controllerForgottenPasswordMethod,
      ViewFlipper forgottenPasswordViewFlipper, LinearLayout scrollView, Toolbar toolbar) {
    this.rootView = rootView;
    this.controllerForgottenPasswordChoice = controllerForgottenPasswordChoice;
    this.controllerForgottenPasswordMethod = controllerForgottenPasswordMethod;
    this.forgottenPasswordViewFlipper = forgottenPasswordViewFlipper;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForgottenPasswordBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attachment happens through addView when
   * attachToParent is true, and fails with a null parent.
   */
  public static ForgottenPasswordBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgotten_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is choice include, method include, flipper, toolbar. The exception reports the
   * first of these that is absent.
   */
  public static ForgottenPasswordBinding3 bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.controller_forgotten_password_choice;
      View controllerForgottenPasswordChoice = ViewBindings.findChildViewById(rootView, id);
      if (controllerForgottenPasswordChoice == null) {
        break missingId;
      }
      // Any failure inside ForgottenPasswordBinding.bind propagates from here and stops the
      // remaining lookups.
      ForgottenPasswordBinding binding_controllerForgottenPasswordChoice = ForgottenPasswordBinding.bind(controllerForgottenPasswordChoice);

      id = R.id.controller_forgotten_password_method;
      View controllerForgottenPasswordMethod = ViewBindings.findChildViewById(rootView, id);
      if (controllerForgottenPasswordMethod == null) {
        break missingId;
      }
      ForgottenPasswordBinding2 binding_controllerForgottenPasswordMethod = ForgottenPasswordBinding2.bind(controllerForgottenPasswordMethod);

      id = R.id.forgottenPasswordViewFlipper;
      ViewFlipper forgottenPasswordViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordViewFlipper == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so it cannot be missing and leaves id
      // unchanged.
      LinearLayout scrollView = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again; a differently typed root would already have failed
      // at the scrollView cast above.
      return new ForgottenPasswordBinding3((LinearLayout) rootView,
          binding_controllerForgottenPasswordChoice, binding_controllerForgottenPasswordMethod,
          forgottenPasswordViewFlipper, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
