/*
 * Exposes typed references to the views of the activity_eprivate_detail_contact layout, whose root
 * is a LinearLayout: seven text views, an image view, a ViewFlipper and an included toolbar. Both
 * inflate methods end in bind, which looks up the ten children by id in a fixed order; each id
 * matches the field it fills. The toolbar include is found as a plain view and wrapped by
 * ToolbarBinding.bind. A null lookup stops bind and raises a NullPointerException naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EprivateDetailContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like every view field below, filled in bind from the R.id constant with the same name, so
   * renaming a layout id must be matched here and in bind.
   */
  @NonNull
  public final TextView contactDetailCallTextView;

  @NonNull
  public final TextView contactDetailExpertKeywordsTextView;

  @NonNull
  public final ImageView contactDetailExpertPictureImageView;

  @NonNull
  public final TextView contactDetailMakeAppointmentTextView;

  @NonNull
  public final TextView contactDetailSendMailTextView;

  @NonNull
  public final TextView contactDetailSubTitleTextView;

  @NonNull
  public final TextView contactDetailTitleTextView;

  /**
   * Held as a ViewFlipper, so the view with this id in the layout must be a ViewFlipper or a
   * subclass; the generic result of findChildViewById is cast on assignment in bind.
   */
  @NonNull
  public final ViewFlipper contactDetailViewFlipper;

  @NonNull
  public final TextView contactFirstMeetingTextView;

  /**
   * A nested binding built from the view under R.id.includeToolbar; it is the last child resolved,
   * so it is built only after the other nine views were found.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  public EprivateDetailContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactDetailCallTextView,
      @NonNull TextView contactDetailExpertKeywordsTextView,
      @NonNull ImageView contactDetailExpertPictureImageView,
      @NonNull TextView contactDetailMakeAppointmentTextView,
      @NonNull TextView contactDetailSendMailTextView,
      @NonNull TextView contactDetailSubTitleTextView,
      @NonNull TextView contactDetailTitleTextView, @NonNull ViewFlipper contactDetailViewFlipper,
      @NonNull TextView contactFirstMeetingTextView, @NonNull ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.contactDetailCallTextView = contactDetailCallTextView;
    this.contactDetailExpertKeywordsTextView = contactDetailExpertKeywordsTextView;
    this.contactDetailExpertPictureImageView = contactDetailExpertPictureImageView;
    this.contactDetailMakeAppointmentTextView = contactDetailMakeAppointmentTextView;
    this.contactDetailSendMailTextView = contactDetailSendMailTextView;
    this.contactDetailSubTitleTextView = contactDetailSubTitleTextView;
    this.contactDetailTitleTextView = contactDetailTitleTextView;
    this.contactDetailViewFlipper = contactDetailViewFlipper;
    this.contactFirstMeetingTextView = contactFirstMeetingTextView;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EprivateDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: placing getRoot into a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EprivateDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which is what
    // bind must receive; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.activity_eprivate_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EprivateDetailContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from anywhere in this block skips the return and falls to the throw, so the
    // constructor only ever sees non-null views.
    missingId: {
      id = R.id.contactDetailCallTextView;
      TextView contactDetailCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailCallTextView == null) {
        break missingId;
      }

      id = R.id.contactDetailExpertKeywordsTextView;
      TextView contactDetailExpertKeywordsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailExpertKeywordsTextView == null) {
        break missingId;
      }

      id = R.id.contactDetailExpertPictureImageView;
      ImageView contactDetailExpertPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailExpertPictureImageView == null) {
        break missingId;
      }

      id = R.id.contactDetailMakeAppointmentTextView;
      TextView contactDetailMakeAppointmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailMakeAppointmentTextView == null) {
        break missingId;
      }

      id = R.id.contactDetailSendMailTextView;
      TextView contactDetailSendMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailSendMailTextView == null) {
        break missingId;
      }

      id = R.id.contactDetailSubTitleTextView;
      TextView contactDetailSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.contactDetailTitleTextView;
      TextView contactDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.contactDetailViewFlipper;
      ViewFlipper contactDetailViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailViewFlipper == null) {
        break missingId;
      }

      id = R.id.contactFirstMeetingTextView;
      TextView contactFirstMeetingTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactFirstMeetingTextView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only once the include view exists; anything ToolbarBinding.bind throws passes out of
      // this method as is, not through the missing-id message.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // The cast assumes the layout's root is a LinearLayout; the arguments follow the
      // constructor's order, which here matches the lookup order.
      return new EprivateDetailContactBinding((LinearLayout) rootView, contactDetailCallTextView,
          contactDetailExpertKeywordsTextView, contactDetailExpertPictureImageView,
          contactDetailMakeAppointmentTextView, contactDetailSendMailTextView,
          contactDetailSubTitleTextView, contactDetailTitleTextView, contactDetailViewFlipper,
          contactFirstMeetingTextView, binding_includeToolbar);
    }
    // Example: if every view up to contactDetailTitleTextView is found but
    // contactDetailViewFlipper is not, the message names contactDetailViewFlipper. Neither the
    // first-meeting text nor the toolbar is then looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
