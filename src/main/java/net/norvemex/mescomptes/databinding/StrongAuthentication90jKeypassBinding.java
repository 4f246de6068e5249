/*
 * Binds the activity_strong_authentication_90j_keypass layout, whose root is a ViewFlipper, to
 * typed fields. inflate creates the layout and passes its root to bind. bind searches eight
 * children by id in a fixed order and, if any is missing, throws naming the first absent id. The
 * contentFlipper field is not a child but the root itself, so it and rootView always refer to the
 * same ViewFlipper.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StrongAuthentication90jKeypassBinding implements ViewBinding {

  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ImageView infoImageView;

  /**
   * Declared as a plain View, so any view class under R.id.keyPassBackground satisfies the lookup.
   */
  @NonNull
  public final View keyPassBackground;

  @NonNull
  public final TextView keyPassFirstTextView;

  @NonNull
  public final TextView keyPassHelpTextView;

  @NonNull
  public final TextView keyPassSecondTextView;

  @NonNull
  public final TextView keyPassTitleTextView;

  /**
   * Same object as rootView, assigned by casting the root in bind, so changes made through either
   * field act on one ViewFlipper.
   */
  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public StrongAuthentication90jKeypassBinding(@NonNull ViewFlipper rootView,
      @NonNull ImageView infoImageView, @NonNull View keyPassBackground,
      @NonNull TextView keyPassFirstTextView, @NonNull TextView keyPassHelpTextView,
      @NonNull TextView keyPassSecondTextView, @NonNull TextView keyPassTitleTextView,
      @NonNull ViewFlipper contentFlipper, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.infoImageView = infoImageView;
    this.keyPassBackground = keyPassBackground;
    this.keyPassFirstTextView = keyPassFirstTextView;
    this.keyPassHelpTextView = keyPassHelpTextView;
    this.keyPassSecondTextView = keyPassSecondTextView;
    this.keyPassTitleTextView = keyPassTitleTextView;
    this.contentFlipper = contentFlipper;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongAuthentication90jKeypassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongAuthentication90jKeypassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the ViewFlipper root that bind needs.
    // attachToParent true with a null parent throws at the addView below.
    View root = inflater.inflate(R.layout.activity_strong_authentication_90j_keypass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongAuthentication90jKeypassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing lookup; a complete pass returns from within the block.
    missingId: {
      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.keyPassBackground;
      View keyPassBackground = ViewBindings.findChildViewById(rootView, id);
      if (keyPassBackground == null) {
        break missingId;
      }

      id = R.id.keyPassFirstTextView;
      TextView keyPassFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassFirstTextView == null) {
        break missingId;
      }

      id = R.id.keyPassHelpTextView;
      TextView keyPassHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassHelpTextView == null) {
        break missingId;
      }

      id = R.id.keyPassSecondTextView;
      TextView keyPassSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassSecondTextView == null) {
        break missingId;
      }

      id = R.id.keyPassTitleTextView;
      TextView keyPassTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassTitleTextView == null) {
        break missingId;
      }

      // Placed between lookups but sets no id, because the root is not searched for. A root of
      // another class throws ClassCastException here, after six lookups have already succeeded.
      ViewFlipper contentFlipper = (ViewFlipper) rootView;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new StrongAuthentication90jKeypassBinding((ViewFlipper) rootView, infoImageView,
          keyPassBackground, keyPassFirstTextView, keyPassHelpTextView, keyPassSecondTextView,
          keyPassTitleTextView, contentFlipper, subtitleTextView, titleTextView);
    }
    // Example: with titleTextView missing, seven lookups succeed, id is R.id.titleTextView, and
    // getResourceName supplies the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
