/*
 * Inflates and binds the first step of a check opposition screen. A ConstraintLayout root holds a
 * title and two parallel groups, signed and virgin, each made of a card layout, an image, a text
 * and a description text. Only the three-argument inflate exists; it always inflates detached
 * before optionally attaching. bind resolves nine ids in a fixed order: the four signed views,
 * then the title, then the four virgin views. It throws naming the first id that is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentCheckOppositionStep1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView signedDescriptionText;

  @NonNull
  public final ImageView signedImage;

  /**
   * This card is found by its own id, and bind does not check that the signed image or texts sit
   * inside it.
   */
  @NonNull
  public final CardView signedLayout;

  @NonNull
  public final TextView signedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView virginDescriptionText;

  @NonNull
  public final ImageView virginImage;

  /**
   * This mirrors signedLayout, and likewise nothing checks which views lie inside it.
   */
  @NonNull
  public final CardView virginLayout;

  @NonNull
  public final TextView virginText;

  public FragmentCheckOppositionStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView signedDescriptionText, @NonNull ImageView signedImage,
      @NonNull CardView signedLayout, @NonNull TextView signedText, @NonNull TextView titleText,
      @NonNull TextView virginDescriptionText, @NonNull ImageView virginImage,
      @NonNull CardView virginLayout, @NonNull TextView virginText) {
    this.rootView = rootView;
    this.signedDescriptionText = signedDescriptionText;
    this.signedImage = signedImage;
    this.signedLayout = signedLayout;
    this.signedText = signedText;
    this.titleText = titleText;
    this.virginDescriptionText = virginDescriptionText;
    this.virginImage = virginImage;
    this.virginLayout = virginLayout;
    this.virginText = virginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOppositionStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attachment is done below so that bind receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.fragment_check_opposition_step1, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOppositionStep1Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    // Lookups run through the signed views, then the title, then the virgin views. If the title
    // and every virgin view are missing, the message names the title's id.
    missingId: {
      id = R.id.signedDescriptionTextView;
      TextView signedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (signedDescriptionText == null) {
        break missingId;
      }

      id = R.id.signedImageView;
      ImageView signedImage = ViewBindings.findChildViewById(rootView, id);
      if (signedImage == null) {
        break missingId;
      }

      id = R.id.signedLayout;
      CardView signedLayout = ViewBindings.findChildViewById(rootView, id);
      if (signedLayout == null) {
        break missingId;
      }

      id = R.id.signedTextView;
      TextView signedText = ViewBindings.findChildViewById(rootView, id);
      if (signedText == null) {
        break missingId;
      }

      // The shared title sits between the two groups in the check order, so it is reported before
      // any virgin view.
      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.virginDescriptionTextView;
      TextView virginDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (virginDescriptionText == null) {
        break missingId;
      }

      id = R.id.virginImageView;
      ImageView virginImage = ViewBindings.findChildViewById(rootView, id);
      if (virginImage == null) {
        break missingId;
      }

      id = R.id.virginLayout;
      CardView virginLayout = ViewBindings.findChildViewById(rootView, id);
      if (virginLayout == null) {
        break missingId;
      }

      id = R.id.virginTextView;
      TextView virginText = ViewBindings.findChildViewById(rootView, id);
      if (virginText == null) {
        break missingId;
      }

      // Every argument has passed its null check by here; the cast still requires the root to be a
      // ConstraintLayout.
      return new FragmentCheckOppositionStep1Binding((ConstraintLayout) rootView,
          signedDescriptionText, signedImage, signedLayout, signedText, titleText,
          virginDescriptionText, virginImage, virginLayout, virginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
