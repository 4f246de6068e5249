/*
 * Binds a LinearLayout root holding a RatingBar and a FrameLayout. bind checks the rating bar id
 * first, then the container, and throws a NullPointerException naming whichever id is found
 * missing first.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class LoginRatingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RatingBar authenticationRatingBar;

  public final FrameLayout loginGridContainer;

  public LoginRatingBinding(LinearLayout rootView, RatingBar authenticationRatingBar,
      FrameLayout loginGridContainer) {
    this.rootView = rootView;
    this.authenticationRatingBar = authenticationRatingBar;
    this.loginGridContainer = loginGridContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate counterpart, so the view passed in must already carry both child ids. A
   * child of the wrong class fails at its assignment with ClassCastException, not through the
   * missing-id path.
   */
  public static LoginRatingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.authenticationRatingBar;
      RatingBar authenticationRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (authenticationRatingBar == null) {
        break missingId;
      }

      id = R.id.loginGridContainer;
      FrameLayout loginGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginGridContainer == null) {
        break missingId;
      }

      return new LoginRatingBinding((LinearLayout) rootView, authenticationRatingBar,
          loginGridContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
