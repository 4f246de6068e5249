/*
 * Binds an error screen laid out in a ConstraintLayout: a contact button, an included toolbar, an
 * image, and title and subtitle text views. inflate, with or without a parent, builds the view
 * tree from its layout resource and hands it to bind. bind finds each child by id in a fixed
 * order, turns the included toolbar's root into a nested ToolbarBinding, and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GenericErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView priseImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public GenericErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button contactButton,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView priseImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.toolbar = toolbar;
    this.priseImage = priseImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livret_a_activity_generic_error, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contactCounselorButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The include's root is looked up as a plain View, and ToolbarBinding.bind then builds the
      // nested binding from it.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining checks, so if a later view is missing,
      // this binding is discarded and the exception names that later id.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.priseImageView;
      ImageView priseImage = ViewBindings.findChildViewById(rootView, id);
      if (priseImage == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GenericErrorBinding((ConstraintLayout) rootView, contactButton, toolbar,
          priseImage, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
