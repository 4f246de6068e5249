/*
 * Binds an attachment row layout whose root is a ConstraintLayout: bind looks up eight child views
 * by id and either returns a binding holding them all or throws naming the first that is missing.
 * There is no inflate method, so the caller inflates the layout and passes its root.
 */
package fr.lorveto.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ResourceIds;

public final class AttachmentItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView avatarImage;

  public final ImageView iconImage;

  public final TextView titleText;

  public final ImageView statusImage;

  public final TextView subtitleText;

  public final TextView dateText;

  public final ImageView badgeImage;

  public final TextView footerText;

  public AttachmentItemBinding(ConstraintLayout rootView, ImageView avatarImage,
      ImageView iconImage, TextView titleText, ImageView statusImage, TextView subtitleText,
      TextView dateText, ImageView badgeImage, TextView footerText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.statusImage = statusImage;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AttachmentItemBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of this labeled block;
    // the code after the block then turns the last id tried into its resource name. For example,
    // if the avatar and icon are found but the title is not, the message is "Missing required view
    // with ID: " followed by the resource name of attachmentTitleText.
    missingId: {
      id = ResourceIds.attachmentAvatarImage;
      // The found view takes the type of the variable it is assigned to; a view of another class
      // at this id fails with ClassCastException instead of taking the missing-view path.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.attachmentIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.attachmentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.attachmentStatusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ResourceIds.attachmentSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.attachmentDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.attachmentBadgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.attachmentFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all eight children exist.
      return new AttachmentItemBinding((ConstraintLayout) rootView, avatarImage, iconImage,
          titleText, statusImage, subtitleText, dateText, badgeImage, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
