/*
 * Binds a ConstraintLayout screen with a title, a message, an image and a finish button. bind
 * takes a root view inflated elsewhere and finds the four children by id in the order finish,
 * image, message, title, then wraps them. The first one absent stops the search and is reported by
 * resource name in a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaypalIneligibleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.paypalIneligibleFinish; every field here maps to an id with the
   * paypalIneligible prefix rather than to its own name.
   */
  @NonNull
  public final Button finishButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public PaypalIneligibleBinding(@NonNull ConstraintLayout rootView, @NonNull Button finishButton,
      @NonNull ImageView imageView, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.imageView = imageView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalIneligibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paypalIneligibleFinish;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.paypalIneligibleImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.paypalIneligibleMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.paypalIneligibleTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four views are non-null here, matching the NonNull fields; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new PaypalIneligibleBinding((ConstraintLayout) rootView, finishButton, imageView,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
