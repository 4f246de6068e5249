/*
 * Binds a FrameLayout root to a button and a logo image, both found by id. bind is the only
 * factory, so the root must come from a layout that is already inflated. Both children must exist,
 * or a NullPointerException names the first one that is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GoToKeypassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button goToKeypassButton;

  @NonNull
  public final ImageView keypassLogo;

  public GoToKeypassBinding(@NonNull FrameLayout rootView, @NonNull Button goToKeypassButton,
      @NonNull ImageView keypassLogo) {
    this.rootView = rootView;
    this.goToKeypassButton = goToKeypassButton;
    this.keypassLogo = keypassLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToKeypassBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so if both views are absent the message names
    // goToKeypassButton.
    missingId: {
      id = R.id.goToKeypassButton;
      Button goToKeypassButton = ViewBindings.findChildViewById(rootView, id);
      if (goToKeypassButton == null) {
        break missingId;
      }

      id = R.id.keypassLogoImageView;
      ImageView keypassLogo = ViewBindings.findChildViewById(rootView, id);
      if (keypassLogo == null) {
        break missingId;
      }

      // The FrameLayout cast comes last and throws ClassCastException for any other root type.
      return new GoToKeypassBinding((FrameLayout) rootView, goToKeypassButton, keypassLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
