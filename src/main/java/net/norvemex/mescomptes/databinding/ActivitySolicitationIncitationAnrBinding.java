/*
 * Binds the ANR incitation solicitation layout, a ScrollView root with a title, two texts, two
 * images and a LoadingButton, to typed fields. Callers inflate through either inflate method or
 * call bind on an existing root. bind resolves the six children in a fixed order and either
 * returns a complete, immutable binding or throws naming the first ID missing.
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
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ActivitySolicitationIncitationAnrBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView boldTextView;

  @NonNull
  public final ImageView closePopupImageView;

  @NonNull
  public final LoadingButton goToIncitationANR;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  public ActivitySolicitationIncitationAnrBinding(@NonNull ScrollView rootView,
      @NonNull TextView boldTextView, @NonNull ImageView closePopupImageView,
      @NonNull LoadingButton goToIncitationANR, @NonNull ImageView infoImageView,
      @NonNull TextView textTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.boldTextView = boldTextView;
    this.closePopupImageView = closePopupImageView;
    this.goToIncitationANR = goToIncitationANR;
    this.infoImageView = infoImageView;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitationIncitationAnrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitationIncitationAnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately, so the inflater always returns the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_solicitation_incitation_anr, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitationIncitationAnrBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so the code after the block knows which lookup failed. For example,
    // a missing infoImageView stops the search before textTextView and titleTextView.
    missingId: {
      id = R.id.boldTextView;
      TextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      id = R.id.closePopupImageView;
      ImageView closePopupImageView = ViewBindings.findChildViewById(rootView, id);
      if (closePopupImageView == null) {
        break missingId;
      }

      id = R.id.goToIncitationANR;
      // The assignment casts the generic lookup result to LoadingButton, so a view of another type
      // under this ID would throw ClassCastException.
      LoadingButton goToIncitationANR = ViewBindings.findChildViewById(rootView, id);
      if (goToIncitationANR == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.textTextView;
      TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires a ScrollView root, else ClassCastException.
      return new ActivitySolicitationIncitationAnrBinding((ScrollView) rootView, boldTextView,
          closePopupImageView, goToIncitationANR, infoImageView, textTextView, titleTextView);
    }
    // Reports the failing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
