/*
 * Binds the hub_contact_popup layout, a ConstraintLayout with three text views and an image view.
 * The short inflate overload creates it detached, and the long one can add it to a parent. Both
 * end in bind, which looks up the four children by id and throws a NullPointerException naming the
 * first absent one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class HubContactPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final TextView titleTextView;

  public HubContactPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTextView,
      @NonNull TextView hoursTextView, @NonNull ImageView pictureImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.hoursTextView = hoursTextView;
    this.pictureImageView = pictureImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the popup root gets no layout params from a parent and is
   * never added to one.
   */
  @NonNull
  public static HubContactPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubContactPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the popup root itself, which bind
    // casts; attaching is done by addView below.
    View root = inflater.inflate(R.layout.hub_contact_popup, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubContactPopupBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      TextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reaching this line means all four ids were found; only then is the root cast to
      // ConstraintLayout, which throws ClassCastException for any other root class.
      return new HubContactPopupBinding((ConstraintLayout) rootView, contentTextView, hoursTextView,
          pictureImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
