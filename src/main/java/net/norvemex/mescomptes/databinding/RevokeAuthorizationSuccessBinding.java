/*
 * Gives typed access to the three views of the layout
 * R.layout.activity_aggregation_revocation_donnees_et_autorisations_success: a Lottie animation
 * view, a LoadingButton and a text view inside a ConstraintLayout root. inflate, with or without a
 * parent, builds that layout and hands the root to bind. bind requires the animation view, the
 * finish button and the text view in that order, and throws naming the first one that is absent.
 * The button is typed as the app's own LoadingButton, so binding depends on the layout declaring
 * that widget under its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

@SuppressWarnings("ConstantConditions")
public final class RevokeAuthorizationSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bubbleLottieView;

  /**
   * Typed as the app's LoadingButton: if the layout declares a different widget under
   * finishSuccessButton, the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LoadingButton finishSuccessButton;

  @NonNull
  public final TextView revokeAuthorizationDone;

  public RevokeAuthorizationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bubbleLottieView, @NonNull LoadingButton finishSuccessButton,
      @NonNull TextView revokeAuthorizationDone) {
    this.rootView = rootView;
    this.bubbleLottieView = bubbleLottieView;
    this.finishSuccessButton = finishSuccessButton;
    this.revokeAuthorizationDone = revokeAuthorizationDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevokeAuthorizationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevokeAuthorizationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the add below happens only on request, while parent, when
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_aggregation_revocation_donnees_et_autorisations_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevokeAuthorizationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run animation, then button, then text; with both the button and the text missing,
      // the message names finishSuccessButton.
      id = R.id.bubbleLottieView;
      LottieAnimationView bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }

      id = R.id.finishSuccessButton;
      LoadingButton finishSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (finishSuccessButton == null) {
        break missingId;
      }

      id = R.id.revokeAuthorizationDone;
      TextView revokeAuthorizationDone = ViewBindings.findChildViewById(rootView, id);
      if (revokeAuthorizationDone == null) {
        break missingId;
      }

      return new RevokeAuthorizationSuccessBinding((ConstraintLayout) rootView, bubbleLottieView,
          finishSuccessButton, revokeAuthorizationDone);
    }
    // Runs only after a break and reports the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
