/*
 * Binds the activty_sign_onboarding layout, a ScrollView root with a close button, three more
 * image views and eight text views. inflate creates the tree, and bind looks up all twelve
 * children by ID: the image views first, then the text views in numeric order. The binding is
 * built only when every child is found. The first missing ID stops the lookups and is reported by
 * resource name in a NullPointerException, so later IDs go unchecked.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds references to the views of the activty_sign_onboarding layout.
 */
public final class SignOnboardingBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind means the layout's top element must be a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView56;

  public SignOnboardingBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull ImageView imageView12, @NonNull ImageView imageView21, @NonNull ImageView imageView6,
      @NonNull TextView textView33, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView textView40,
      @NonNull TextView textView41, @NonNull TextView textView56) {
    // Fields are final and set once here; the constructor does no null checks of its own, relying
    // on bind to pass only views it found.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView12 = imageView12;
    this.imageView21 = imageView21;
    this.imageView6 = imageView6;
    this.textView33 = textView33;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView56 = textView56;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params; with attachToParent true the view is added via
   * parent.addView, which then requires a non-null parent.
   */
  @NonNull
  public static SignOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is spelled activty here, so the layout file must keep that spelling or
    // this reference does not resolve.
    View root = inflater.inflate(R.layout.activty_sign_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignOnboardingBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress; across twelve checks, it is what identifies the one
    // that failed.
    int id;
    missingId: {
      // Order matters for reporting: if both closeButton and textView56 are missing, the message
      // names closeButton.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned non-null views; the cast fails with a
      // ClassCastException if the root is not a ScrollView.
      return new SignOnboardingBinding((ScrollView) rootView, closeButton, imageView12, imageView21,
          imageView6, textView33, textView36, textView37, textView38, textView39, textView40,
          textView41, textView56);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking textView40 yields a message ending in id/textView40.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
