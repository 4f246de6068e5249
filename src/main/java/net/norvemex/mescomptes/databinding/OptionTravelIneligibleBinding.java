/*
 * Binds an already inflated view tree holding a button, a ClickableTextView, an image and two text
 * views under a constraint layout root. Only bind is offered, so callers supply a root they
 * inflated or found themselves. It checks five ids in a fixed order and throws naming the first
 * one absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

public final class OptionTravelIneligibleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Typed as ClickableTextView, so the view found under optionTravelIneligibleContact must be of
   * that class or a subclass.
   */
  @NonNull
  public final ClickableTextView contact;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public OptionTravelIneligibleBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ClickableTextView contact, @NonNull ImageView imageView, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.contact = contact;
    this.imageView = imageView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTravelIneligibleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in the order button, contact, image, message, title; with message and title both
    // missing, the error names optionTravelIneligibleMessage.
    missingId: {
      id = R.id.optionTravelIneligibleButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.optionTravelIneligibleContact;
      // The found view is cast to ClickableTextView on assignment, so a plain TextView with this
      // id throws ClassCastException instead of reaching the missing-id report.
      ClickableTextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.optionTravelIneligibleImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.optionTravelIneligibleMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.optionTravelIneligibleTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new OptionTravelIneligibleBinding((ConstraintLayout) rootView, button, contact,
          imageView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
