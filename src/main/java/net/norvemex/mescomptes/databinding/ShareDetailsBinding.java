/*
 * Gives typed access to a share details view rooted at a ConstraintLayout: two images, amount,
 * date and reason texts, four more text labels, and two divider views. bind, its only factory
 * method, looks up eleven children by id in a fixed order and builds the holder from them. If an
 * id cannot be found, it throws a NullPointerException naming the first missing one. Callers reach
 * the views through the fields, so the pairing of ids to fields is set only in bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ShareDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView reasonText;

  /**
   * The ordinal names show only the order in which bind looks up the ids of these four labels.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * The dividers are held as plain Views, so a view of any class under those ids satisfies the
   * lookups.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public ShareDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView logoImage, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView reasonText, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.reasonText = reasonText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, icon first and bottom divider last. When several views
      // are absent, the earliest in this order is the one named in the exception.
      id = R.id.imageView3;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.shareAmountTextView;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.shareDateTextView;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.shareReasonTextView;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Example: with the top divider missing, the first nine lookups succeed and the check breaks
      // out with id set to this divider's id. The bottom divider is then never looked up.
      id = R.id.view;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view3;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only here, after all eleven lookups pass, so a root
      // of another type ends in ClassCastException.
      return new ShareDetailsBinding((ConstraintLayout) rootView, iconImage, logoImage, amountText,
          dateText, reasonText, firstLabel, secondLabel, thirdLabel, fourthLabel, topDivider,
          bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
