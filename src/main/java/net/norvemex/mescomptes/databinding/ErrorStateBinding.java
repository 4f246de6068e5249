/*
 * Exposes the image, title and description views of an error-state layout whose root is a
 * LinearLayout. bind looks each one up among the root's children, stops at the first one missing
 * and throws with that view's resource name. Otherwise it returns the binding with the root cast
 * to LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ErrorStateBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView errorDescriptionMessageTextview;

  public final ImageView errorImageView;

  public final TextView errorMessageTextview;

  public ErrorStateBinding(LinearLayout rootView,
      TextView errorDescriptionMessageTextview, ImageView errorImageView,
      TextView errorMessageTextview) {
    this.rootView = rootView;
    this.errorDescriptionMessageTextview = errorDescriptionMessageTextview;
    this.errorImageView = errorImageView;
    this.errorMessageTextview = errorMessageTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters only for the error text. With the description and image both absent, the failure
   * names errorDescriptionMessageTextview, the first one tried.
   */
  public static ErrorStateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.errorDescriptionMessageTextview;
      TextView errorDescriptionMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionMessageTextview == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextview;
      TextView errorMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextview == null) {
        break missingId;
      }

      return new ErrorStateBinding((LinearLayout) rootView, errorDescriptionMessageTextview,
          errorImageView, errorMessageTextview);
    }
    // Reached only through the break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
