/*
 * Binds the second Paylib edit step: a LinearLayout root with title and description texts and a
 * LoadingButton to terminate. inflate builds the view tree and hands it to bind. bind looks up the
 * three children in order and, if any lookup fails, throws an exception naming the first missing
 * one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class PaylibEditStep2Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView descriptionTextView;

  public final LoadingButton terminateButton;

  public final TextView titleTextView;

  public PaylibEditStep2Binding(LinearLayout rootView, TextView descriptionTextView,
      LoadingButton terminateButton, TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.terminateButton = terminateButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached, and no container layout params are applied.
   */
  public static PaylibEditStep2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaylibEditStep2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paylib_edit_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is description, button, title. If both the button and the title are missing, only
   * the button is named.
   */
  public static PaylibEditStep2Binding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      // The view with this id must be a LoadingButton. A different type throws ClassCastException
      // here rather than the missing-view exception.
      LoadingButton terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PaylibEditStep2Binding((LinearLayout) rootView, descriptionTextView,
          terminateButton, titleTextView);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
