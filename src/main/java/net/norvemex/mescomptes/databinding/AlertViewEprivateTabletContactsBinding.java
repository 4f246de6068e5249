/*
 * Binds R.layout.alert_view_eprivate_tablet_contacts, a small layout with a LinearLayout root, two
 * TextViews and an ImageView, to final fields. The inflate overloads create the tree and call
 * bind, which resolves the three children in field order and throws at the first missing id. There
 * are no nested bindings, so each field is the child view itself.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AlertViewEprivateTabletContactsBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView alertContactDetailFullNameTextView;

  @NonNull public final ImageView alertContactDetailImageView;

  @NonNull public final TextView alertContactDetailMailOrPhoneTextView;

  public AlertViewEprivateTabletContactsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertContactDetailFullNameTextView,
      @NonNull ImageView alertContactDetailImageView,
      @NonNull TextView alertContactDetailMailOrPhoneTextView) {
    this.rootView = rootView;
    this.alertContactDetailFullNameTextView = alertContactDetailFullNameTextView;
    this.alertContactDetailImageView = alertContactDetailImageView;
    this.alertContactDetailMailOrPhoneTextView = alertContactDetailMailOrPhoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root then has no parent-derived layout params and
   * is not attached anywhere.
   */
  @NonNull
  public static AlertViewEprivateTabletContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewEprivateTabletContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached so the returned view is the layout root that bind needs.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_view_eprivate_tablet_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewEprivateTabletContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go name text, then image, then mail-or-phone text. The first one that returns null
      // ends the block with id still set to it.
      id = R.id.alertContactDetailFullNameTextView;
      TextView alertContactDetailFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertContactDetailFullNameTextView == null) {
        break missingId;
      }

      id = R.id.alertContactDetailImageView;
      ImageView alertContactDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertContactDetailImageView == null) {
        break missingId;
      }

      id = R.id.alertContactDetailMailOrPhoneTextView;
      TextView alertContactDetailMailOrPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertContactDetailMailOrPhoneTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise a ClassCastException is
      // thrown instead of the missing-view message.
      return new AlertViewEprivateTabletContactsBinding((LinearLayout) rootView,
          alertContactDetailFullNameTextView, alertContactDetailImageView,
          alertContactDetailMailOrPhoneTextView);
    }
    // Example: if only the image is missing, the first lookup passes, the second breaks with id
    // equal to R.id.alertContactDetailImageView, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
