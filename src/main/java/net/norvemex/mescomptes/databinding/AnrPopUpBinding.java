/*
 * Holds typed references to the views of the activity_anr_pop_up layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds six required children by ID and hands them, with the root, to the
 * constructor. A missing child ends in a NullPointerException naming its resource, and the binding
 * keeps no state beyond the final view fields set once at construction.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AnrPopUpBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final Button validateButton;

  public AnrPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImageView,
      @NonNull TextView closeTextView, @NonNull ImageView imageView10,
      @NonNull TextView textView81, @NonNull TextView textView82, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.closeTextView = closeTextView;
    this.imageView10 = imageView10;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnrPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnrPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left false here and done below, so the returned view is the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_anr_pop_up, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnrPopUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the error below.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AnrPopUpBinding((ConstraintLayout) rootView, closeImageView, closeTextView,
          imageView10, textView81, textView82, validateButton);
    }
    // Reached only through a break, so id still holds the ID of the first child that was not
    // found; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
