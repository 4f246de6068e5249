/*
 * Binds the activity_no_fee_international_transfer layout, rooted in a ScrollView, and exposes two
 * ImageViews, two TextViews and a Button as final fields. inflate creates the tree and bind
 * resolves the five children by ID, throwing at the first one absent, so a returned binding holds
 * all of them.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/** View Binding giving an access to the elements of the no fee international transfer screen. */
public final class NoFeeInternationalTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so the layout must use that root type.
   */
  @NonNull public final ScrollView rootView;

  @NonNull public final ImageView crossImageView;

  @NonNull public final TextView noFeeText;

  @NonNull public final TextView noFeeTitle;

  @NonNull public final Button understoodButton;

  @NonNull public final ImageView transferImageView;

  /**
   * Takes transferImageView before understoodButton, unlike the field order; positional callers
   * must match this signature.
   */
  public NoFeeInternationalTransferBinding(
          @NonNull ScrollView rootView,
          @NonNull ImageView crossImageView,
          @NonNull TextView noFeeText,
          @NonNull TextView noFeeTitle,
          @NonNull ImageView transferImageView,
          @NonNull Button understoodButton) {
    this.rootView = rootView;
    this.crossImageView = crossImageView;
    this.noFeeText = noFeeText;
    this.noFeeTitle = noFeeTitle;
    this.transferImageView = transferImageView;
    this.understoodButton = understoodButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFeeInternationalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoFeeInternationalTransferBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; parent, if any, only supplies
    // LayoutParams, and attachToParent adds the root below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_fee_international_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoFeeInternationalTransferBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path names the right view.
    int id;
    // A break leaves this block and skips the return, reaching the single throw below.
    missingId:
    {
      id = R.id.crossImageView;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.noFeeText;
      TextView noFeeText = ViewBindings.findChildViewById(rootView, id);
      if (noFeeText == null) {
        break missingId;
      }

      id = R.id.noFeeTitle;
      TextView noFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFeeTitle == null) {
        break missingId;
      }

      id = R.id.transferImageView;
      ImageView transferImageView = ViewBindings.findChildViewById(rootView, id);
      if (transferImageView == null) {
        break missingId;
      }

      id = R.id.understoodButton;
      Button understoodButton = ViewBindings.findChildViewById(rootView, id);
      if (understoodButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ScrollView.
      return new NoFeeInternationalTransferBinding(
              (ScrollView) rootView,
              crossImageView,
              noFeeText,
              noFeeTitle,
              transferImageView,
              understoodButton);
    }
    // For example, a layout lacking understoodButton fails on the fifth lookup, and the message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
