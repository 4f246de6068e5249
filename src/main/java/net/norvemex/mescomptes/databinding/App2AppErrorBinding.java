/*
 * Holds typed references to the views of the app2app_error_activity layout so callers need not
 * look each one up. The inflate overloads build the view tree and hand its root to bind, which
 * finds all six required children by id. bind either returns a filled instance or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the constructor, so an instance does not change after bind returns.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class App2AppErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView app2AppCloseImageView;

  @NonNull
  public final ImageView app2AppErrorImageView;

  @NonNull
  public final TextView app2AppErrorManuelRedirectionTextView;

  @NonNull
  public final TextView app2AppErrorMessageTextView;

  @NonNull
  public final TextView app2AppErrorTitleTextView;

  @NonNull
  public final ViewFlipper app2AppErrorViewFlipper;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * actually found in the tree.
   */
  public App2AppErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView app2AppCloseImageView, @NonNull ImageView app2AppErrorImageView,
      @NonNull TextView app2AppErrorManuelRedirectionTextView,
      @NonNull TextView app2AppErrorMessageTextView, @NonNull TextView app2AppErrorTitleTextView,
      @NonNull ViewFlipper app2AppErrorViewFlipper) {
    this.rootView = rootView;
    this.app2AppCloseImageView = app2AppCloseImageView;
    this.app2AppErrorImageView = app2AppErrorImageView;
    this.app2AppErrorManuelRedirectionTextView = app2AppErrorManuelRedirectionTextView;
    this.app2AppErrorMessageTextView = app2AppErrorMessageTextView;
    this.app2AppErrorTitleTextView = app2AppErrorTitleTextView;
    this.app2AppErrorViewFlipper = app2AppErrorViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static App2AppErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives a detached tree with no layout parameters from a parent, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static App2AppErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater can still use parent to build layout parameters, and
    // the returned view is the layout's own root, which is what bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.app2app_error_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static App2AppErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app2AppCloseImageView;
      ImageView app2AppCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (app2AppCloseImageView == null) {
        break missingId;
      }

      id = R.id.app2AppErrorImageView;
      ImageView app2AppErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (app2AppErrorImageView == null) {
        break missingId;
      }

      id = R.id.app2AppErrorManuelRedirectionTextView;
      TextView app2AppErrorManuelRedirectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (app2AppErrorManuelRedirectionTextView == null) {
        break missingId;
      }

      id = R.id.app2AppErrorMessageTextView;
      TextView app2AppErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (app2AppErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.app2AppErrorTitleTextView;
      TextView app2AppErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (app2AppErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.app2AppErrorViewFlipper;
      ViewFlipper app2AppErrorViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (app2AppErrorViewFlipper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new App2AppErrorBinding((ConstraintLayout) rootView, app2AppCloseImageView,
          app2AppErrorImageView, app2AppErrorManuelRedirectionTextView, app2AppErrorMessageTextView,
          app2AppErrorTitleTextView, app2AppErrorViewFlipper);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if only
    // the title view were absent, the four earlier checks pass and the message names
    // app2AppErrorTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
