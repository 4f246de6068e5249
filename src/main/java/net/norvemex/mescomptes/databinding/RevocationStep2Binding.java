/*
 * Binds the activity_ag_paylib_revocation_step_2 layout. bind finds a Lottie animation view, two
 * TextViews and a LoadingButton under the ConstraintLayout root and returns them as one binding,
 * or throws a NullPointerException naming the first missing id. LoadingButton is a view class from
 * this app's ui.view package, so the layout must declare a view of that class for the lookup's
 * cast to succeed.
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

public final class RevocationStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bubbleLottieView;

  /**
   * This is bound from R.id.descripption, not from an id named after this field.
   */
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final LoadingButton finishSuccessButton;

  /**
   * This is bound from the id R.id.title.
   */
  @NonNull
  public final TextView titleView;

  public RevocationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bubbleLottieView, @NonNull TextView descriptionView,
      @NonNull LoadingButton finishSuccessButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bubbleLottieView = bubbleLottieView;
    this.descriptionView = descriptionView;
    this.finishSuccessButton = finishSuccessButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevocationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevocationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ag_paylib_revocation_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevocationStep2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bubbleLottieView;
      LottieAnimationView bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }

      id = R.id.descripption;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.finishSuccessButton;
      // The generic lookup result is cast to LoadingButton, so a plain Button under this id throws
      // ClassCastException instead of the missing-view NullPointerException.
      LoadingButton finishSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (finishSuccessButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new RevocationStep2Binding((ConstraintLayout) rootView, bubbleLottieView,
          descriptionView, finishSuccessButton, titleView);
    }
    // id is the failed lookup. With the title absent, id is R.id.title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
